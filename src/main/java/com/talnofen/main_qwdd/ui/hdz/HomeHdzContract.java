/*
 * Pairs a Model, which returns the home list request as an Observable, with a View. The View
 * receives the HdzInfoResponse and a signal that loading has ended.
 */
package com.talnofen.main_qwdd.ui.hdz;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.HdzInfoResponse;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface HomeHdzContract {
    public interface Model extends IModel {
        Observable<BaseResponse<HdzInfoResponse>> getHomeHdzInfo();
    }
    public interface View extends IView {
        void updateData(HdzInfoResponse data);
        /**
         * The presenter calls this once per request, after success or failure.
         */
        void finishGetListData();
        Activity getActivity();
    }
}
