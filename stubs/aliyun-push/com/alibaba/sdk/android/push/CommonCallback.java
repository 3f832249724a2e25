/*
 * Stand-in for the Aliyun push SDK, which no registry serves here: the answer of each push call.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
