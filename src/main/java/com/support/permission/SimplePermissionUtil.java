/*
 * Offers ready-made ways to show the permission dialog. Each one narrows down to
 * showPermissionDialog, which applies one fixed color scheme and button text to a
 * SimplePermission.Builder and starts the request. The variants differ only in dialog style, in
 * the value passed as the re-request count, and in whether the dialog can be cancelled.
 */
package com.support.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SimplePermissionUtil {

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 显示单个权限描述弹框
     * @param context
     * @param permissionReq
     * @param callback
     */
    public static void showSingleNormalPermissionDialog(Context context, PermissionReq permissionReq, PermissionCallback callback){
        // The type defaults to 0.
        showSingleNormalPermissionDialog(context, 0, permissionReq, callback);
    }
    public static void showSingleNormalPermissionDialog(Context context, int type, PermissionReq permissionReq, PermissionCallback callback){
        // Wraps the single request in an ArrayList, which the builder may shorten in place, so
        // callers need not supply a mutable list.
        List<PermissionReq> permissionReqList = new ArrayList<>();
        permissionReqList.add(permissionReq);
        showNormalPermissionDialog(context, type, permissionReqList, callback);
    }

    /**
     * 显示启动页权限描述弹框
     * @param context
     * @param permissionReqList
     * @param callback
     */
    public static void showLaunchPermissionDialog(Context context, List<PermissionReq> permissionReqList, PermissionCallback callback){
        // Launch variant: style 0, a re-request count of Integer.MAX_VALUE, and not cancelable.
        // The normal dialogs use style 1 and can be cancelled.
        showPermissionDialog(context, 0, Integer.MAX_VALUE, false, permissionReqList, callback);
    }

    /**
     * 显示权限描述弹框
     * @param context
     * @param permissionReqList 需要的权限
     * @param callback
     */
    public static void showNormalPermissionDialog(Context context, List<PermissionReq> permissionReqList, PermissionCallback callback){
        showNormalPermissionDialog(context, 0, permissionReqList, callback);
    }
    public static void showNormalPermissionDialog(Context context, int type, List<PermissionReq> permissionReqList, PermissionCallback callback){
        // Style 1 is fixed here, and type becomes the builder's re-request count.
        showPermissionDialog(context, 1, type, permissionReqList, callback);
    }

    public static void showPermissionDialog(Context context, int dialogStyle, int type, List<PermissionReq> permissionReqList, final PermissionCallback callback){
        showPermissionDialog(context, dialogStyle, type, true, permissionReqList, callback);
    }
    /**
     * Every setter runs before requestPermission, because the builder copies its settings into the
     * intent only at that call.
     */
    public static void showPermissionDialog(Context context, int dialogStyle, int type, boolean cancelable, List<PermissionReq> permissionReqList, final PermissionCallback callback){
        SimplePermission.with(context)
                .dialogStyle(dialogStyle)
                .titleColor(Color.parseColor("#181818"))
                .desColor(Color.parseColor("#666666"))
                .buttonColor(Color.parseColor("#49C9C9"))
                .buttonTextColor(Color.WHITE)
                .buttonText("下一步")
                .setCancelable(cancelable)
                .reRequestPermissiomCount(type)
                .requestPermission(permissionReqList, callback);
    }

    /**
     * 获取扩展内容
     * @param reRequestPermissiomCount
     * @return
     */
    private static String getContentExtend(int reRequestPermissiomCount){
        // Maps a count of 0 to typeid=1 and a count of 1 to typeid=2; any other count, negative
        // ones included, gives an empty string.
        if(reRequestPermissiomCount == 0){
            return "typeid=1";
        } else if(reRequestPermissiomCount == 1){
            return "typeid=2";
        }

        return "";
    }
}
