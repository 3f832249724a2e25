/*
 * Runs the gold-detail request for GoldDetailActivity. The model's Observable is subscribed on the
 * IO scheduler, delivered on the main thread and bound to the view's lifecycle.
 * HttpCallbackSubscriber passes the payload to onHttpSuccess and sends errors to errorHandler. The
 * view's finishGetListData runs after each request ends.
 */
package com.talnofen.main_qwdd.ui.golddetail;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.GoldDetailInfoResponse;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoldDetailPresenter extends BasePresenter<GoldDetailContract.Model, GoldDetailContract.View> {

    public GoldDetailPresenter(GoldDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public GoldDetailMode createModel() {
        return new GoldDetailMode();
    }

    public void requsetGoldDetailInfo() {
        mModel.getGoldDetailList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.finishGetListData())
                .subscribe(new HttpCallbackSubscriber<GoldDetailInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess( GoldDetailInfoResponse data) {
                        // A successful response with no payload leaves the list unchanged; only
                        // the refresh indicator stops.
                        if (data != null) {
                            mRootView.updateData(data);
                        }
                    }
                });
    }
}
