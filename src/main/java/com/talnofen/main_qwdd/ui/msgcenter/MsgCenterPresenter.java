/*
 * Runs the two message-list requests for a MsgSingleFragment. Each method takes one Model
 * Observable, runs the call on the io scheduler, delivers results on the main thread, binds the
 * subscription to the view's lifecycle, and reports back through the View. The methods differ only
 * in which Model call they use. Both end in finishGetListData, so the refresh indicator stops on
 * success, error or disposal.
 */
package com.talnofen.main_qwdd.ui.msgcenter;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.MsgItemEntity;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MsgCenterPresenter  extends BasePresenter<MsgCenterContract.Model, MsgCenterContract.View> {

    public MsgCenterPresenter(MsgCenterContract.View rootView) {
        super(rootView);
    }

    @Override
    public MsgCenterMode createModel() {
        return new MsgCenterMode();
    }

    public void requsetAnnouncement() {
        // The order matters. subscribeOn puts the network call on an io thread, and observeOn
        // moves the later stages there to the main thread, so onHttpSuccess can touch views.
        mModel.getAnnouncement().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(()->{mRootView.finishGetListData();})
                .subscribe(new HttpCallbackSubscriber<ArrayList<MsgItemEntity>>(errorHandler) {
                    @Override
                    public void onHttpSuccess(ArrayList<MsgItemEntity> result) {
                        // A null body is dropped here, so updateData never receives null from this
                        // presenter and the list keeps what it already showed.
                        if (result != null) {
                            mRootView.updateData(result);
                        }
                    }
                });
    }

    public void requsetExchangInform() {
        mModel.getExchangeInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(()->{mRootView.finishGetListData();})
                .subscribe(new HttpCallbackSubscriber<ArrayList<MsgItemEntity>>(errorHandler) {
                    @Override
                    public void onHttpSuccess(ArrayList<MsgItemEntity> result) {
                        // This is the same null check as the announcement request, so the exchange
                        // tab treats a null body the same way.
                        if (result != null) {
                            mRootView.updateData(result);
                        }
                    }
                });
    }
}
