package com.talnofen.main_qwdd.ui.splash;

import com.talnofen.main_qwdd.model.Constant;
import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {

    public SplashPresenter(SplashContract.View rootView) {
        super(rootView);
    }

    @Override
    public SplashContract.Model createModel() {
        return new SplashModel();
    }

    /**
     * Fetches the start info and saves it under "qwdd_startinfo", where the home screen, the
     * login screen and MainUtil read it; then loads the user of the session.
     */
    public void requsetGetStartInfo() {
        mModel.getStartInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpCallbackSubscriber<StartEntity>(errorHandler) {
                    @Override
                    public void onHttpSuccess(StartEntity data) {
                        if (null != data) {
                            KVStorage.getDefault().saveParcelable(Constant.STARTINFO, data);
                            requsetGetUserInfo();
                            mRootView.startInfoSaved();
                        }
                    }
                });
    }

    /**
     * Loads the user of the session (the device's guest without a token) and saves it under
     * "qwdd_userinfo", where the login checks read it, as the mine tab does. Not bound to the
     * view's lifecycle: the launcher finishes before the answer comes.
     */
    public void requsetGetUserInfo() {
        mModel.getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpCallbackSubscriber<UserInfoEntity>(errorHandler) {
                    @Override
                    public void onHttpSuccess(UserInfoEntity data) {
                        if (null != data) {
                            KVStorage.getDefault().saveParcelable(Constant.USERINFO, data);
                        }
                    }
                });
    }
}
