package com.velnono.qwxk;

import android.app.Application;

import com.xr.coresdk.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HarnessTest {

    @Test
    public void preferencesKeepWhatSPUtilStoresAndTheResourcesResolve() {
        SPUtil sp = new SPUtil(RuntimeEnvironment.getApplication());
        sp.put("uuid", "u-1");
        sp.put("count", 3);
        assertEquals("u-1", sp.get("uuid", ""));
        assertEquals(3, sp.get("count", 0));
        assertEquals(0x7f0d002e, R.string.app_name);
        assertEquals("趣味小康", RuntimeEnvironment.getApplication().getString(com.support.umeng.R.string.app_name));
    }
}
