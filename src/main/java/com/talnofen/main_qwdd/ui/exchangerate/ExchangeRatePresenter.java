/*
 * Presenter that fetches the rate list through the model and hands it to the chart view.
 */
package com.talnofen.main_qwdd.ui.exchangerate;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class ExchangeRatePresenter extends
    BasePresenter<ExchangeRateContract.Model, ExchangeRateContract.View> {

  public ExchangeRatePresenter(ExchangeRateContract.View rootView) {
    super(rootView);
  }

  @Override
  public ExchangeRateMode createModel() {
    return new ExchangeRateMode();
  }

  public void getExchangeRate(){
    // The request runs on the io scheduler, delivers on the main thread, is tied to the view's
    // lifecycle, and calls finishGetListData whenever it ends.
    mModel.getExchangeRate().subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally(() -> {
      mRootView.finishGetListData();
    }).subscribe(new HttpCallbackSubscriber<ArrayList<Map<String, Object>>>(errorHandler) {
      @Override
      public void onHttpSuccess(ArrayList<Map<String, Object>> result) {
        // The result goes to the view with no null check, unlike the detail presenter.
        mRootView.updateData(result);
      }
    });
  }
}
