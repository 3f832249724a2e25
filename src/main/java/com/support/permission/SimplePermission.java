/*
 * Checks and requests Android runtime permissions, with a Builder that collects the look of an
 * explanatory dialog and then hands the still-missing permissions to PermissionActivity. A
 * requestPermission call first removes every permission that is already granted. It then converts
 * what remains into PermissionItem objects, stores the callback through the static
 * PermissionActivity.setCallBack, and starts the activity with the styling and the item list as
 * intent extras. No activity starts when the device is below Android 6.0, when the input is empty,
 * or when nothing is left after filtering; callback.onFinish then runs at once on the calling
 * thread.
 */
package com.support.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class SimplePermission {

    /**
     * 获取权限Builder
     */
    public static Builder with(Context context){
        // A new Builder on every call, so dialog settings never carry over from one request to the
        // next.
        return new Builder(context);
    }

    /**
     * True only when the permission is currently granted to this app.
     */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, String[] permission,  int requestCode){
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }

    /**
     * 是否需要显示权限申请说明
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission){
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Holds the dialog settings given through the chained setters. They are copied into intent
     * extras only when requestPermission runs, so every setter must be called before it.
     */
    public static class Builder{
        private final Context mContext;
        /**
         * Int settings that are never set stay 0 and are sent as 0; mButtonText stays null.
         */
        private int mDialogStyle;
        private int mTitleColor;
        private int mDesColor;
        /**
         * The only setting with a non-zero default, so dialogs can be cancelled unless
         * setCancelable(false) is called.
         */
        private boolean mCancelable = true;
        private int mButtonColor;
        private int mButtonTextColor;
        private String mButtonText;
        /**
         * Sent as data_rerequest_count; SimplePermissionUtil fills it with its type argument, or
         * with Integer.MAX_VALUE for the launch dialog.
         */
        private int mReRequestPermissiomCount;

        public Builder(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * 请求权限，已授予的权限会从列表中移除
         * @param permissionReqs       权限定义
         * @param callback          回调结果方法
         */
        public void requestPermission(List<PermissionReq> permissionReqs, PermissionCallback callback){
            // Below API 23 permissions are granted at install time, so there is nothing to ask. A
            // null or empty list also finishes at once; with a null callback nothing is reported
            // at all.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionReqs==null || permissionReqs.isEmpty()){
                if(callback != null){
                    callback.onFinish();
                }
                return;
            }

            // Removes granted entries from the caller's own list through the iterator, so the list
            // must be mutable. An unmodifiable list throws UnsupportedOperationException at the
            // first granted entry, and the caller sees the shortened list afterwards.
            ListIterator<PermissionReq> permissionReqListIterator = permissionReqs.listIterator();
            while (permissionReqListIterator.hasNext()){
                PermissionReq permissionReq = permissionReqListIterator.next();
                if(checkPermission(mContext, permissionReq.getId())){
                    permissionReqListIterator.remove();
                }
            }

            // Example: with CAMERA and RECORD_AUDIO where only CAMERA is granted, just
            // RECORD_AUDIO is left and the activity starts with one item. If both were granted,
            // the callback finishes instead.
            if(permissionReqs.size() > 0){
                startActivity(permissionReqs, callback);
            } else {
                if(callback != null){
                    callback.onFinish();
                }
            }
        }

        /**
         * Also accepts ready-made PermissionItem entries. Both lists are filtered in place and
         * then merged, with the caller's items placed ahead of the enum-based ones.
         */
        public void requestPermission(List<PermissionReq> permissionReqs, List<PermissionItem> permissionItems, PermissionCallback callback){
            boolean isPermissionReqsEmpty = (permissionReqs == null || permissionReqs.isEmpty());
            boolean isPermissionItemsEmpty = (permissionItems == null || permissionItems.isEmpty());

            // The request goes ahead if either list has entries. The two flags are computed before
            // filtering, so they describe the input, not what survives it.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (isPermissionReqsEmpty && isPermissionItemsEmpty)){
                if(callback != null){
                    callback.onFinish();
                }
                return;
            }

            if(!isPermissionItemsEmpty){
                ListIterator<PermissionItem> permissionItemListIterator = permissionItems.listIterator();
                while (permissionItemListIterator.hasNext()){
                    PermissionItem permissionItem = permissionItemListIterator.next();
                    String permission = permissionItem.permission;
                    // Items with no permission string are dropped along with granted ones, so no
                    // entry reaches the activity without something to check.
                    if(TextUtils.isEmpty(permission) || checkPermission(mContext, permission)){
                        permissionItemListIterator.remove();
                    }
                }
            }
            if(!isPermissionReqsEmpty){
                ListIterator<PermissionReq> permissionReqListIterator = permissionReqs.listIterator();
                while (permissionReqListIterator.hasNext()){
                    PermissionReq permissionReq = permissionReqListIterator.next();
                    if(checkPermission(mContext, permissionReq.getId())){
                        permissionReqListIterator.remove();
                    }
                }
            }

            // Example: items [granted A, ungranted B] and reqs [ungranted CAMERA] give the list
            // [B, item built from CAMERA].
            List<PermissionItem> permissionItemList = new ArrayList<>();
            if(permissionItems != null && !permissionItems.isEmpty()){
                for (PermissionItem permissionItem:permissionItems){
                    // Fills in a missing name or icon with library defaults. This writes into the
                    // caller's PermissionItem objects, since addAll below adds those same objects.
                    if(TextUtils.isEmpty(permissionItem.permissionName)){
                        permissionItem.permissionName = mContext.getString(R.string.permission_other);
                    }
                    // An icon resource of 0 means none was given, because 0 is never a valid
                    // resource id.
                    if(permissionItem.permissionIconRes == 0){
                        permissionItem.permissionIconRes = R.drawable.permission_ic_default;
                    }
                }
                permissionItemList.addAll(permissionItems);
            }
            if(permissionReqs != null && !permissionReqs.isEmpty()){
                for (PermissionReq permissionReq:permissionReqs){
                    permissionItemList.add(new PermissionItem(permissionReq.getId(), mContext.getString(permissionReq.getDesc()), permissionReq.getResourceId()));
                }
            }

            // Filtering can empty both lists even when the input was not empty, so this check, not
            // the earlier one, decides whether the dialog is shown.
            if(permissionItemList.size() > 0){
                // The callback is handed over through a static setter rather than the intent, so
                // it is set before the activity starts.
                PermissionActivity.setCallBack(callback);

                Intent intent = new Intent(mContext, PermissionActivity.class);
                // These extras match the ones put in startActivity; keep both places in step when
                // adding or renaming a key.
                intent.putExtra("data_dialog_style", mDialogStyle);
                intent.putExtra("data_title_color", mTitleColor);
                intent.putExtra("data_des_color", mDesColor);
                intent.putExtra("data_cancelable", mCancelable);
                intent.putExtra("data_button_color", mButtonColor);
                intent.putExtra("data_button_text_color", mButtonTextColor);
                intent.putExtra("data_button_text", mButtonText);
                intent.putExtra("data_rerequest_count", mReRequestPermissiomCount);
                // The cast selects the Serializable overload of putExtra; ArrayList implements
                // Serializable.
                intent.putExtra("data_permissionres", (Serializable) permissionItemList);
                // Needed because mContext may be an Application or another non-Activity context,
                // and such a context cannot start an activity without a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {
                if(callback != null){
                    callback.onFinish();
                }
            }
        }

        /**
         * Intent builder for the enum-only path; each description is resolved from its resource id
         * here, at request time.
         */
        private void startActivity(List<PermissionReq> permissionReqs, PermissionCallback callback){
            PermissionActivity.setCallBack(callback);
            Intent intent = new Intent(mContext, PermissionActivity.class);
            intent.putExtra("data_dialog_style", mDialogStyle);
            intent.putExtra("data_title_color", mTitleColor);
            intent.putExtra("data_des_color", mDesColor);
            intent.putExtra("data_cancelable", mCancelable);
            intent.putExtra("data_button_color", mButtonColor);
            intent.putExtra("data_button_text_color", mButtonTextColor);
            intent.putExtra("data_button_text", mButtonText);
            intent.putExtra("data_rerequest_count", mReRequestPermissiomCount);
            List<PermissionItem> permissionItems = new ArrayList<>();
            for (PermissionReq permissionReq:permissionReqs){
                permissionItems.add(new PermissionItem(permissionReq.getId(), mContext.getString(permissionReq.getDesc()), permissionReq.getResourceId()));
            }
            intent.putExtra("data_permissionres", (Serializable) permissionItems);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

        /**
         * 浮层样式
         */
        public Builder dialogStyle(int dialogStyle) {
            mDialogStyle = dialogStyle;
            return this;
        }

        /**
         * Title颜色
         */
        public Builder titleColor(int titleColor) {
            this.mTitleColor = titleColor;
            return this;
        }

        /**
         * 引导提示语颜色
         */
        public Builder desColor(int desColor) {
            this.mDesColor = desColor;
            return this;
        }

        /**
         * 是否可以取消
         */
        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        /**
         * 按钮颜色
         */
        public Builder buttonColor(int buttonColor) {
            this.mButtonColor = buttonColor;
            return this;
        }

        /**
         * 按钮文字颜色
         */
        public Builder buttonTextColor(int buttonTextColor) {
            this.mButtonTextColor = buttonTextColor;
            return this;
        }

        /**
         * 按钮文字描述
         */
        public Builder buttonText(String buttonText) {
            this.mButtonText = buttonText;
            return this;
        }

        /**
         * 设置二次请求弹框的次数
         */
        public Builder reRequestPermissiomCount(int reRequestPermissiomCount) {
            // Stored as is and sent in data_rerequest_count; no range check is made here.
            this.mReRequestPermissiomCount = reRequestPermissiomCount;
            return this;
        }

    }

}
