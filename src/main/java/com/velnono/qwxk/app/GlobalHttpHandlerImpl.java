/*
 * Hooks into every HTTP call made through the framework's GlobalHttpHandler. Before a request, it
 * rebuilds the request with app, device, location and token headers; after a response, it passes
 * the response back unchanged. Header values are read fresh on each request, so a new token or
 * location applies to the next call without rebuilding the client.
 */
package com.velnono.qwxk.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.talnofen.main_qwdd.model.AppConstant;
import com.talnofen.main_qwdd.utils.MainUtil;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.base.BaseApplication;
import com.support.mvp.http.GlobalHttpHandler;
import com.support.mvp.http.log.RequestInterceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ================================================
 * 展示 {@link GlobalHttpHandler#onHttpResultResponse} 的使用
 *
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 这里可以先客户端一步拿到每一次http请求的结果,可以解析成json,做一些操作,
     * 比如说根据返回的msg是token过期，重新获取或清理token的本地保存
     * @param httpResult
     * @param chain
     * @param response
     * @return
     */
    @Override
    @NonNull
    public Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        // Only a non-empty body string leads to the content-type check; either way, the same
        // response object goes back to the chain.
        if (!TextUtils.isEmpty(httpResult)) {
            RequestInterceptor.isJson(response.body().contentType());
        }
        return response;
    }

    /**
     * 这里可以在请求服务器之前拿到request,做一些操作比如给request添加header
     *
     * @param chain
     * @param request 请求参数
     * @return
     */
    @Override
    @NonNull
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        // Starts from chain.request() and returns a new Request. addHeader appends, so a header
        // already on the request is kept next to these values rather than replaced. Latitude and
        // longitude are whatever was last stored in AppConstant. The token is read from KVStorage
        // key qwdd_token on each call, with an empty string when nothing is stored there.
        return chain.request()
                .newBuilder()
                .addHeader("appVersion", String.valueOf(AppUtils.getAppVersionName()))//应用程序版本名
                .addHeader("channel", MainUtil.getUmengChannel(BaseApplication.getBaseApplication()))//渠道号
                .addHeader("latitude", String.valueOf(AppConstant.latitude))//纬度
                .addHeader("longitude", String.valueOf(AppConstant.longitude))//经度
                .addHeader("mac", DeviceUtils.getMacAddress())//设备的MAC地址
                .addHeader("mobileUnique", DeviceUtils.getUniqueDeviceId())//设备的唯一标识
                .addHeader("packageName", AppUtils.getAppPackageName())//应用程序包名
                .addHeader("phModel", DeviceUtils.getModel())//设备型号
                .addHeader("phSys", "1")//设备系统
                .addHeader("phSysVersion", DeviceUtils.getSDKVersionName())//设备系统版本
                .addHeader("source", "")//来源
                .addHeader("token", KVStorage.getDefault().getString("qwdd_token", ""))//token
                .build();
    }
}
