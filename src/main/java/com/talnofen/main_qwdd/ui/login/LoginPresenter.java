/*
 * Runs the login flows for the login screen: SMS request, phone-code login, QQ or WeChat
 * authorization followed by a server login, and binding a phone to a third-party account. Each
 * network call uses the same chain: request on io, loading shown on subscribe and hidden on
 * finish, results on main, disposed with the view. On success it stores the token and user id,
 * posts LoginEvent and tells the view. A third-party login that the server answers with code 10101
 * goes to the view's toBindTel, carrying the profile fields kept from authorization.
 */
package com.talnofen.main_qwdd.ui.login;

import android.app.Activity;

import com.talnofen.main_qwdd.event.LoginEvent;
import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.LoginInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestWxLoginBody;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.integration.EventBusManager;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.ArmsUtils;
import com.support.mvp.utils.RxLifecycleUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    /**
     * Activity used by UMShareAPI for install checks and authorization, and for toasts.
     */
    private Activity context;

    /**
     * Platform codes passed by the view; thirdPartLogin treats any value other than WX as QQ.
     */
    public static int QQ = 1;
    public static int WX = 2;


    public LoginPresenter(LoginContract.View rootView, Activity context) {
        super(rootView);
        this.context = context;
    }

    @Override
    public LoginContract.Model createModel() {
        return new LoginModel();
    }

    public void sendSms(String mobile, String type) {
        // Fire-and-forget: success needs no action because the view has already started its
        // countdown, and a failure only shows the server message.
        mModel.sendSms(mobile, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpCallbackSubscriber<Object>(errorHandler) {
                    @Override
                    public void onHttpSuccess(Object data) {
                    }

                    @Override
                    public void onHttpFail(int code, String message) {
                        ArmsUtils.snackbarText(message);
                    }
                });
    }

    public void login(String mobile, int vercode, String plain_code) {
        // retryWhen resubscribes to the request up to 3 times, 2 seconds apart. doOnSubscribe sits
        // below it, so showLoading runs once per login, not once per retry. The second subscribeOn
        // puts that doOnSubscribe on the main thread, while the first keeps the request itself on
        // io.
        mModel.login(mobile, vercode, plain_code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpCallbackSubscriber<LoginInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(LoginInfoResponse loginInfoResponse) {
                        // Token and user id are stored before LoginEvent is posted and the view is
                        // notified, so anything reacting to either can already read them. A null
                        // body is treated as a failure.
                        if (loginInfoResponse != null) {
                            KVStorage.getDefault().saveString("qwdd_token", loginInfoResponse.getToken());
                            KVStorage.getDefault().saveString("user_id", loginInfoResponse.getUserId());
                            EventBusManager.getInstance().post(new LoginEvent(true));
                            mRootView.loginSuccess();
                        }else {
                            ArmsUtils.snackbarText("登录失败，请稍后重试~");
                        }
                    }

                    @Override
                    public void onHttpFail(int code, String message) {
                        ArmsUtils.snackbarText(message);
                    }
                });
    }

    public void thirdPartLogin(int type) {

        SHARE_MEDIA platform = null;
        // The target app must be installed before authorizing; otherwise a toast is shown and
        // nothing else happens.
        if (type == WX) {
            if (UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN)) {
                platform = SHARE_MEDIA.WEIXIN;
            } else {
                ArmsUtils.makeText(context, "请先安装微信！");
                return;
            }
        } else {
            if (UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ)) {
                platform = SHARE_MEDIA.QQ;
            } else {
                ArmsUtils.makeText(context, "请先安装QQ！");
                return;
            }
        }
        // getPlatformInfo authorizes with the chosen app and delivers the user profile in the map
        // that onComplete reads.
        UMShareAPI.get(context).getPlatformInfo(context, platform, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                String openid = map.get("openid");
                String uid = map.get("uid"); // 唯一标识
                String screen_name = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");
                // The platform string comes from the requested type, not from share_media.
                String platformType = type == QQ ? "qq" : "wx";
                thirdPartRequest(platformType, uid, openid, screen_name, gender, iconurl);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                // Authorization errors and cancellation only show a toast; no server request is
                // made.
                ArmsUtils.makeText(context, "授权失败，请稍后重试！");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                ArmsUtils.makeText(context, "取消了");
            }
        });
    }

    /**
     * Only uid and openid reach the server. Name, gender and icon url are captured so that a
     * bind-phone redirect can carry them.
     */
    private void thirdPartRequest(String type, String uid, String openid, String name, String gender, String iconurl) {
        mModel.wxLogin(type, uid, openid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpCallbackSubscriber<LoginInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(LoginInfoResponse loginInfoResponse) {
                        if (loginInfoResponse != null) {
                            KVStorage.getDefault().saveString("qwdd_token", loginInfoResponse.getToken());
                            KVStorage.getDefault().saveString("user_id", loginInfoResponse.getUserId());
                            EventBusManager.getInstance().post(new LoginEvent(true));
                            mRootView.loginSuccess();
                        }else {
                            ArmsUtils.snackbarText("登录失败，请稍后重试~");
                        }
                    }

                    @Override
                    public void onHttpFail(int code, String message) {
                        if (code == 10101) {   //未绑定手机号，跳到绑定界面
                            mRootView.toBindTel(uid, openid, iconurl, name, gender);
                        } else {
                            ArmsUtils.snackbarText(message);
                        }
                    }
                });
    }

    /**
     * The platform argument is not used; only the body is sent. On success this calls
     * bindTelSuccess rather than loginSuccess.
     */
    public void bindTel(String platform, RequestWxLoginBody body) {
        // Same chain and success handling as login, so the token and user id returned by binding
        // are stored under the same keys.
        mModel.bindMobile(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpCallbackSubscriber<LoginInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(LoginInfoResponse loginInfoResponse) {
                        if (loginInfoResponse != null){
                            KVStorage.getDefault().saveString("qwdd_token", loginInfoResponse.getToken());
                            KVStorage.getDefault().saveString("user_id", loginInfoResponse.getUserId());
                            EventBusManager.getInstance().post(new LoginEvent(true));
                            mRootView.bindTelSuccess();
                        }else {
                            ArmsUtils.snackbarText("登录失败，请稍后重试~");
                        }
                    }

                    @Override
                    public void onHttpFail(int code, String message) {
                        ArmsUtils.snackbarText(message);
                    }
                });
    }
}
