/*
 * Declares the home screen's MVP pair. The view receives home info through updateData and is told
 * when loading ends. The model exposes the home info request as an RxJava Observable.
 */
package com.talnofen.main_qwdd.ui.main;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MainInfoResponse;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface HomeMainContract {

    public interface View extends IView {
        void finishGetListData();
        void updateData(MainInfoResponse mainInfoResponse);
        Activity getActivity();

    }

    public interface Model extends IModel {
        Observable<BaseResponse<MainInfoResponse>> getHomeMainInfo();
    }
}
