/*
 * Receives RxJava responses wrapped in BaseResponse and splits each by isSuccess: data goes to the
 * subclass's onHttpSuccess, otherwise code and message go to onHttpFail. Codes 10020, 10021, 10022
 * and 99999 count as an expired login: a snackbar shows, the user info, token and user id keys are
 * removed from default KV storage, and ARouterManager.gotoLoginActivity is called. Other failure
 * codes show a short toast. Thrown errors skip both paths and go to the handler factory cached at
 * construction.
 */
package com.talnofen.main_qwdd.model.api;

import com.blankj.utilcode.util.ToastUtils;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.Constant;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.base.BaseApplication;
import com.support.mvp.utils.ArmsUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

import org.jetbrains.annotations.NotNull;

public abstract class HttpCallbackSubscriber<T> implements Observer<BaseResponse<T>> {
    
    private ErrorHandlerFactory mHandlerFactory;
    
    /**
     * rxErrorHandler must be non-null, since getHandlerFactory is called on it immediately.
     */
    public HttpCallbackSubscriber(RxErrorHandler rxErrorHandler){
        mHandlerFactory = rxErrorHandler.getHandlerFactory();
    }
    
    @Override
    public void onSubscribe(Disposable d) {

    }
    
    @Override
    public void onNext(@NotNull BaseResponse<T> value) {
        if (!value.isSuccess()){
            onHttpFail(value.getCode(), value.getMsg());
        }else {
            onHttpSuccess(value.getData());
        }
    }
    
    public abstract void onHttpSuccess(T data);

    /**
     * 操作失败
     * @param code
     * @param msg
     */
    public void onHttpFail(int code, String msg) {
        if (code == Api.RequestSuccess) {
            ToastUtils.showShort(msg);
        }else if (code == 10020 || code == 10021 || code == 10022 || code == 99999){ //用户身份过期
            ArmsUtils.snackbarText("用户已失效，请重新登录");
            KVStorage.getDefault().remove(Constant.USERINFO);
            KVStorage.getDefault().remove(Constant.TOKEN);
            KVStorage.getDefault().remove(Constant.USERID);
            // Passes the application object because this subscriber holds no Activity.
            ARouterManager.gotoLoginActivity(BaseApplication.getBaseApplication());
        }else{
            ToastUtils.showShort(msg);
        }
    }
    
    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        mHandlerFactory.handleError(t);
    }
    
    @Override
    public void onComplete() {

    }
}
