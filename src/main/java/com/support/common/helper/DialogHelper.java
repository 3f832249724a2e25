/*
 * Shows a logout confirmation dialog. Only the confirm button gets the caller's listener; cancel
 * just dismisses the dialog.
 */
package com.support.common.helper;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog帮助类
 */
public final class DialogHelper {

    /**
     * Throws, so the class cannot be instantiated, even through reflection.
     */
    private DialogHelper() {
        throw new AssertionError();
    }

    public static void logoutDialog(Context context, DialogInterface.OnClickListener onClickListener){
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setMessage("是否退出登录?")
                .setPositiveButton("确定", onClickListener)
                .setNegativeButton("取消", null);
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
}
