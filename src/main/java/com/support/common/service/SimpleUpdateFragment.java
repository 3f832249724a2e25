/*
 * Builds an AlertDialog from the shared VersionInfo and routes its buttons to the base class
 * update and ignore methods.
 */
package com.support.common.service;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

/**
 * 简单的更新对话框：标题、内容、“立即更新”，非强制更新时还有“忽略此版本”
 */
public class SimpleUpdateFragment extends BaseUpdateDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(mVersionInfo.getTitle())
                .setMessage(mVersionInfo.getContent())
                .setPositiveButton("立即更新", null);
        if (!mVersionInfo.isMustup()) {
            builder.setNegativeButton("忽略此版本", (dialog, which) -> ignore());
        }
        // Buttons exist only once the dialog is shown, so getButton is called from the show
        // listener. Setting the button's own click listener replaces the dialog's auto-dismiss,
        // leaving update() to decide whether to close.
        AlertDialog dialog = builder.create();
        // 强制更新时点击后对话框不关闭
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> update()));
        return dialog;
    }
}
