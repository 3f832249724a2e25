package com.talnofen.main_qwdd.ui.userinfo;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.UploadFileResponse;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestBindWxBody;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestEditUserInfoBody;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 * Runs the profile-edit requests and passes their results to the view. All four methods use the
 * same pipeline: the request runs on the IO scheduler, results are delivered on the main thread,
 * the subscription is tied to the view's lifecycle, and errors go to errorHandler through
 * HttpCallbackSubscriber. The three requests that return a profile save it under "qwdd_userinfo"
 * and then call updateData. The upload only forwards its response, so the stored avatar changes
 * only after the follow-up edit succeeds.
 */
public class UserinfoEditPresenter extends BasePresenter<UserinfoEditContract.Model, UserinfoEditContract.View> {

    public UserinfoEditPresenter(UserinfoEditContract.View rootView) {
        super(rootView);
    }

    @Override
    public UserinfoEditMode createModel() {
        // Supplies the model the base class keeps as mModel.
        return new UserinfoEditMode();
    }

    /**
     * Used for avatar, nickname and gender edits; each sends only the fields its caller set.
     */
    public void requsetEditUserinfo(RequestEditUserInfoBody body) {
        mModel.postEditUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                })
                .subscribe(new HttpCallbackSubscriber<UserInfoEntity>(errorHandler) {
                    @Override
                    public void onHttpSuccess(UserInfoEntity entity) {
                        // A successful response with no profile is ignored, so neither storage nor
                        // the screen changes.
                        if (null != entity) {
                            // Saved before the view is updated, so onResume and later clicks read
                            // the same profile that is now shown.
                            KVStorage.getDefault().saveParcelable("qwdd_userinfo", entity);
                            mRootView.updateData(entity);
                        }
                    }
                });
    }

    /**
     * Same flow as the edit request, with a real name as the only input.
     */
    public void requsetUpdateRealname(String realname) {
        mModel.postUpdateRealname(realname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                })
                .subscribe(new HttpCallbackSubscriber<UserInfoEntity>(errorHandler) {
                    @Override
                    public void onHttpSuccess(UserInfoEntity entity) {
                        if (null != entity) {
                            KVStorage.getDefault().saveParcelable("qwdd_userinfo", entity);
                            mRootView.updateData(entity);
                        }
                    }
                });
    }

    public void uploadFile(MultipartBody.Part file) {
        mModel.uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                })
                .subscribe(new HttpCallbackSubscriber<UploadFileResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(UploadFileResponse response) {
                        // Nothing is stored here; the activity turns the response into an avatar
                        // edit.
                        if (null != response) {
                            mRootView.uploadSucess(response);
                        }
                    }
                });
    }

    /**
     * On success the returned profile replaces the stored one, so the WeChat row shows as bound.
     */
    public void requsetBindWx(RequestBindWxBody body) {
        mModel.bindWx(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                })
                .subscribe(new HttpCallbackSubscriber<UserInfoEntity>(errorHandler) {
                    @Override
                    public void onHttpSuccess(UserInfoEntity entity) {
                        if (null != entity) {
                            KVStorage.getDefault().saveParcelable("qwdd_userinfo", entity);
                            mRootView.updateData(entity);
                        }
                    }
                });
    }

}
