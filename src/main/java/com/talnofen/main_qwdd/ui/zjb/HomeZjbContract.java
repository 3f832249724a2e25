/*
 * Pairs a model that supplies the info response as an RxJava observable with a view that receives
 * it, is told when a load ends and exposes its activity.
 */
package com.talnofen.main_qwdd.ui.zjb;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.ZjbInfoResponse;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface HomeZjbContract {

    interface View extends IView {
        void updateData(ZjbInfoResponse response);

        void finishGetListData();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseResponse<ZjbInfoResponse>> getHomeZjbInfo();
    }
}
