/*
 * Builds the download dialog from its five texts, attaches the close listener, and shows it on the
 * activity's FragmentManager under a fixed tag.
 */
package org.cocos2dx.javascript.util;

import android.app.Activity;

import org.cocos2dx.javascript.fragment.DownloadTaskDialogFragment;

/**
 * 对话框工具。
 */
public class XrDialogHelper {

    /** 打开新版本下载对话框。 */
    public static void openDownloadDialog(Activity activity, String version, String title, String size, String remark,
                                          String url, DownloadTaskDialogFragment.BtnClickListener listener) {
        DownloadTaskDialogFragment fragment = DownloadTaskDialogFragment.newInstance(version, title, size, remark, url);
        fragment.setBtnClickListener(listener);
        // Uses the platform getFragmentManager because DownloadTaskDialogFragment extends the
        // platform DialogFragment, not the support one.
        fragment.show(activity.getFragmentManager(), "DownloadTaskDialogFragment");
    }
}
