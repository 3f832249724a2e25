/*
 * Runs the mine tab's requests and passes their results to the view. Every request runs on the io
 * scheduler, delivers on the main thread and is bound to the view's lifecycle. User info and start
 * info are written to key-value storage before anything else reacts. Start info then chains into a
 * fresh user info request, so the two always arrive in that order. Only the user info request ends
 * the refresh indicator, including when that request comes through requsetGetStartInfo.
 */
package com.talnofen.main_qwdd.ui.mine;

import com.talnofen.main_qwdd.model.Constant;
import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.MineIconInfoResponse;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeMinePresenter extends BasePresenter<HomeMineContract.Model, HomeMineContract.View> {

    public HomeMinePresenter(HomeMineContract.View rootView) {
        super(rootView);
    }

    @Override
    public HomeMineMode createModel() {
        return new HomeMineMode();
    }

    /**
     * 用户信息：保存在 qwdd_userinfo（MainUtil.isNeedLogin 等从这里读），再交给界面
     */
    public void requsetGetUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.finishGetListData())
                .subscribe(new HttpCallbackSubscriber<UserInfoEntity>(errorHandler) {
                    @Override
                    public void onHttpSuccess(UserInfoEntity data) {
                        // Null data is not stored, so the last saved user info stays in storage,
                        // but the view is still called with null.
                        if (data != null) {
                            // The data is saved before the view update, so code that reads storage
                            // during updateUserInfo already sees the new data.
                            KVStorage.getDefault().saveParcelable(Constant.USERINFO, data);
                        }
                        mRootView.updateUserInfo(data);
                    }
                });
    }

    /**
     * 我的页面图标配置
     */
    public void requsetGetMineIcon() {
        mModel.getMineIconInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpCallbackSubscriber<MineIconInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(MineIconInfoResponse data) {
                        mRootView.updateIcons(data);
                    }
                });
    }

    /**
     * 退出登录后：重新获取并保存启动信息，再以游客身份刷新用户信息
     */
    public void requsetGetStartInfo() {
        mModel.getStartInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpCallbackSubscriber<StartEntity>(errorHandler) {
                    @Override
                    public void onHttpSuccess(StartEntity data) {
                        // Null start data is skipped without saving, but user info is still
                        // requested.
                        if (data != null) {
                            KVStorage.getDefault().saveParcelable(Constant.STARTINFO, data);
                        }
                        // This runs only from the success callback, so user info is fetched only
                        // after the start info request has succeeded.
                        requsetGetUserInfo();
                    }
                });
    }
}
