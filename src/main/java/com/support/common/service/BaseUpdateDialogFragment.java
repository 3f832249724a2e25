/*
 * Reads the version info from the fragment arguments in onCreate and makes the dialog
 * non-cancellable for a forced update. Subclasses build the dialog and call update or ignore from
 * their buttons.
 */
package com.support.common.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.support.common.data.VersionInfo;

/**
 * 更新对话框基类：参数中 {@link #INTENT_KEY} 下为 {@link VersionInfo}。
 * 强制更新时不可取消；“更新”打开下载地址，“忽略此版本”记下版本后关闭
 */
public abstract class BaseUpdateDialogFragment extends DialogFragment {
    public static final String INTENT_KEY = "update_version_info";

    protected VersionInfo mVersionInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments holding a VersionInfo must be set before the fragment is created; a missing
        // bundle fails here.
        mVersionInfo = (VersionInfo) getArguments().getSerializable(INTENT_KEY);
        setCancelable(!mVersionInfo.isMustup());
    }

    protected void update() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mVersionInfo.getUrl())));
        // After a forced update starts the view intent, the dialog stays up, so the user cannot go
        // on without updating.
        if (!mVersionInfo.isMustup()) {
            dismissAllowingStateLoss();
        }
    }

    protected void ignore() {
        VisonContacts.saveIgonreVison(mVersionInfo.getVersion());
        // Allows closing even after the host has saved its state.
        dismissAllowingStateLoss();
    }
}
