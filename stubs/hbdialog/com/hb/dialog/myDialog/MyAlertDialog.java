/*
 * Stand-in for MyAlertDialog (com.hb.dialog): a confirmation dialog built by a chain (title,
 * message, positive and negative buttons) over the platform's AlertDialog. Only the members the
 * app calls.
 */
package com.hb.dialog.myDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class MyAlertDialog {

    private final Context context;
    private AlertDialog.Builder builder;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    /** Starts a new dialog. */
    public MyAlertDialog builder() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    /** The listener gets the tapped button; the dialog closes. */
    public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        builder.setPositiveButton(text, forward(listener));
        return this;
    }

    /** The listener gets the tapped button; the dialog closes. */
    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        builder.setNegativeButton(text, forward(listener));
        return this;
    }

    public void show() {
        builder.create().show();
    }

    private static DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };
    }
}
