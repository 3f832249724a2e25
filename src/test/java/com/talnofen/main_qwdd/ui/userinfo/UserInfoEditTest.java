/*
 * Edits a signed-in user's profile through UserInfoEditActivity and checks each change both on
 * screen and in the copy the server holds. The avatar step answers the image picker with a PNG
 * written to the cache directory and compares the bytes the server then serves with that PNG. The
 * nickname, gender and WeChat steps work through dialogs and taps, each waiting until the screen
 * shows the new value. Real name editing runs in a second screen opened from the row's intent: it
 * first refuses an empty name, then saves a typed one, after which the same row routes to a
 * read-only screen.
 */
package com.talnofen.main_qwdd.ui.userinfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.support.common.util.kv.KVStorage;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.velnono.qwxk.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.io.InputStream;

import static com.talnofen.main_qwdd.ui.AccountFlows.install;
import static com.talnofen.main_qwdd.ui.AccountFlows.serverUser;
import static com.talnofen.main_qwdd.ui.AccountFlows.signIn;
import static com.velnono.qwxk.AppTestSupport.shown;
import static com.velnono.qwxk.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen changes avatar, nickname and gender, binds WeChat and sets the real name. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoEditTest {

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if no
        // such view exists.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static UserInfoEntity stored() {
        // Null when no user info is stored, in which case callers such as the avatar wait fail
        // with NullPointerException.
        return KVStorage.getDefault().getParcelable("qwdd_userinfo", UserInfoEntity.class, null);
    }

    /**
     * Searches depth first and returns the first EditText found, or null if there is none, so the
     * nickname dialog's input can be found without knowing its id.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof test is part of the loop condition, so a view that is not a group ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a row of the profile and starts the screen it routes to. */
    private static <A extends Activity> A opened(Activity from, int row, Class<A> screen) {
        ShadowActivity shadow = shadowOf(from);
        // Each call consumes one queued start, and the empty body just drains the queue, so the
        // wait below can only see the start caused by this tap.
        while (shadow.getNextStartedActivity() != null) {
            // what was started before (the picker)
        }
        from.findViewById(row).performClick();
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the activity with the routed intent gives the new screen the same extras the
        // app passed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void profileChangesAreSavedOnTheServerAndShownAgain() throws IOException {
        AppTestSupport.startServer();
        UserInfoEntity user = signIn();
        install("com.tencent.mm");
        ActivityController<UserInfoEditActivity> c = Robolectric.buildActivity(UserInfoEditActivity.class).setup();
        UserInfoEditActivity a = c.get();
        assertEquals(user.getMobile(), text(a, R.id.tv_mobile));
        assertEquals("未认证", text(a, R.id.tv_realname));

        // Avatar: the picker is answered with an image, which is uploaded and then saved.
        a.findViewById(R.id.ll_avatar).performClick();
        // Taking the pending start-for-result gives the request intent, which receiveResult needs
        // later to route the answer back.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 bitmap; PNG is lossless and ignores the quality value, so these bytes are what
        // the server should store.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File image = new File(a.getCacheDir(), "me.png");
        try (OutputStream out = new FileOutputStream(image)) {
            out.write(png.toByteArray());
        }
        // Delivers the result to the activity as if the picker had returned the file's URI.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // A non-empty stored avatar means both the upload and the save have finished.
        waitFor(() -> !stored().getAvatar().isEmpty());
        // Reads the avatar URL from the server's user record and copies its bytes one at a time
        // for an exact comparison.
        try (InputStream served = new URL(serverUser().getAvatar()).openStream()) {
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            for (int b; (b = served.read()) != -1; ) {
                got.write(b);
            }
            assertArrayEquals(png.toByteArray(), got.toByteArray());
        }

        a.findViewById(R.id.ll_nickname).performClick();
        AlertDialog nickname = (AlertDialog) ShadowDialog.getLatestDialog();
        // Sets the nickname text in the dialog's input before the positive button submits it.
        editTextIn(nickname.getWindow().getDecorView()).setText("小康");
        nickname.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "小康".equals(text(a, R.id.tv_nickname)));

        a.findViewById(R.id.ll_gender).performClick();
        // The gender picker is a framework android.app.AlertDialog, not a support one, so
        // ShadowAlertDialog is used to fetch it.
        android.app.AlertDialog gender = ShadowAlertDialog.getLatestAlertDialog();
        // Selects the second item, which the server later records as "WOMAN".
        shadowOf(gender).clickOnItem(1);
        gender.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "女".equals(text(a, R.id.tv_gender)));

        a.findViewById(R.id.ll_bindwx).performClick();
        waitFor(() -> "已绑定".equals(text(a, R.id.tv_bindwx)));
        // Once the account is bound, the row's arrow is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.iv_wx_arrow).getVisibility());

        // Real name: an empty name is refused by the screen, a typed one is saved.
        RealnameEditActivity edit = opened(a, R.id.ll_realname, RealnameEditActivity.class);
        edit.findViewById(R.id.tv_auth).performClick();
        waitFor(() -> shown("请输入您的真实姓名"));
        // The refused empty name never reaches the server, whose real-name count is still "0".
        assertEquals("0", serverUser().getRealNum());
        ((EditText) edit.findViewById(R.id.et_realname)).setText("张三");
        edit.findViewById(R.id.tv_auth).performClick();
        waitFor(edit::isFinishing);
        // Pausing and resuming makes the profile refresh its real-name row when it comes back to
        // the front.
        c.pause().resume();
        assertEquals("已认证", text(a, R.id.tv_realname));
        // With a saved real name the same row now routes to RealnameActivity instead of the edit
        // screen.
        RealnameActivity view = opened(a, R.id.ll_realname, RealnameActivity.class);
        assertEquals("真实姓名：张三", text(view, R.id.tv_realname));

        // Reads the server's own record, so this checks what was persisted, not just what the
        // screen shows.
        UserInfoEntity saved = serverUser();
        assertEquals("小康", saved.getNickname());
        assertEquals("WOMAN", saved.getSex());
        assertEquals("true", saved.getWxAuth());
        assertEquals("张三", saved.getRealName());
        assertTrue(saved.getAvatar().contains("api/system/file/"));
    }
}
