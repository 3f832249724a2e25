/*
 * Titleless loading dialog whose nested Builder collects a message and a cancelable flag and
 * applies both when create builds the dialog.
 */
package org.cocos2dx.javascript.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.velnono.qwxk.R;

/**
 * 加载中对话框：转圈与一行提示。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Defaults to true, so back dismisses the dialog unless setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // requestWindowFeature must be called before setContentView; Android throws if it
            // comes after.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_loading);
            ((TextView) dialog.findViewById(R.id.loading_message)).setText(message);
            dialog.setCancelable(cancelable);
            // Each call builds a new dialog and does not show it; the caller calls show.
            return dialog;
        }
    }
}
