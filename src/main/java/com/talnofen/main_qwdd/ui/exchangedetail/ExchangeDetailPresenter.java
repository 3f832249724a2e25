/*
 * Presenter that loads the exchange detail through the model and pushes it to the view, then ends
 * the view's loading state once the request is over.
 */
package com.talnofen.main_qwdd.ui.exchangedetail;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.ExchangeDetailInfoResponse;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExchangeDetailPresenter extends
    BasePresenter<ExchangeDetailContract.Model, ExchangeDetailContract.View> {

  public ExchangeDetailPresenter(ExchangeDetailContract.View rootView) {
    super(rootView);
  }

  @Override
  public ExchangeDetailMode createModel() {
    return new ExchangeDetailMode();
  }

  public void requsetExchangeListInfo() {
    // Network work runs on the io scheduler and results arrive on the main thread; doFinally calls
    // finishGetListData after success, error or disposal, so the refresh indicator is stopped in
    // each case.
    mModel.getExchangeListInfo().subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally(() -> {
      mRootView.finishGetListData();
    }).subscribe(new HttpCallbackSubscriber<ExchangeDetailInfoResponse>(errorHandler) {
      @Override
      public void onHttpSuccess(ExchangeDetailInfoResponse result) {
        // A null result is dropped, so from here updateData is only given non-null data.
        if (result != null) {
          mRootView.updateData(result);
        }
      }
    });
  }
}
