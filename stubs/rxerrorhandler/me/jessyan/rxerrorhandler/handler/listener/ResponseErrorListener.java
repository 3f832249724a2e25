/*
 * Stand-in for RxErrorHandler's ResponseErrorListener (me.jessyan.rxerrorhandler): the app's hook
 * for every error a request ends with.
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
