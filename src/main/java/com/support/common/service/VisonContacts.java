/*
 * Stores the version name the user chose to skip in the default key-value store, and shows an
 * update dialog for a new version unless that version is the skipped one. update builds a
 * VersionInfo from the server bean through initDatas, passes it to a SimpleUpdateFragment as its
 * arguments, removes any fragment already added under the tag "tag", then adds the new one under
 * that same tag.
 */
package com.support.common.service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.support.common.data.AndroidBean;
import com.support.common.data.VersionInfo;
import com.support.common.util.kv.KVStorage;

public class VisonContacts {
    public final static String DOWNLOAD_PATH = "%1$s/%2$s/download";
    public final static String DIALOG_SDCARD_NULL = "未检测到SD卡";

    //忽略当前版本
    public static void saveIgonreVison(String visonName){
        KVStorage.getDefault().saveString("ignorevison",visonName);
    }

    public static String getIgnore(){


        // Falls back to "1.0" when nothing has been saved, so a bean whose version is exactly
        // "1.0" is treated as ignored until another name is stored.
        return KVStorage.getDefault().getString("ignorevison","1.0");
    }

    public static void update(AndroidBean bean, FragmentActivity context, boolean showIngoreVison){
        AppUtils.getAppVersionCode();

        //未要求显示已忽略的版本时，跳过已忽略的版本
        if(!showIngoreVison && getIgnore().equals(bean.getVersion())) {
            return;
        }

        SimpleUpdateFragment simpleFragment = new SimpleUpdateFragment();
        Bundle args=new Bundle();
        args. putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initDatas(10010,bean));
        simpleFragment.setArguments(args);
        FragmentManager  supportFragmentManager = context.getSupportFragmentManager();
        FragmentTransaction  fragmentTransaction = supportFragmentManager.beginTransaction();

        Fragment fragment = supportFragmentManager.findFragmentByTag("tag");
        // The removal is committed on its own, and a fresh transaction is begun because a
        // committed FragmentTransaction cannot be reused for the add below.
        if(fragment != null){//移除已存在的同名对话框
            fragmentTransaction.remove(fragment).commit();
            fragmentTransaction = supportFragmentManager.beginTransaction();
        }
        fragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, at the cost of the dialog possibly not being restored.
        fragmentTransaction.add(simpleFragment,"tag").commitAllowingStateLoss();
    }


    /**
     * Boolean.valueOf(String) yields true only for "true" in any case, so a null or other is_force
     * value means the update is optional; update always passes viewStyle 10010.
     */
    public static VersionInfo initDatas(int viewStyle,AndroidBean bean) {
        VersionInfo data = new VersionInfo();
        data.setTitle("发现新版本");
        data.setContent("新版本发布了，赶快更新吧");
        data.setMustup(Boolean.valueOf(bean.getIs_force()));
        data.setUrl(bean.getDownload());
        data.setVersion(bean.getVersion());
        data.setViewStyle(viewStyle);
        return data;
    }

}
