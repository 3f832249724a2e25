/*
 * Defines the two sides of the reward-info screen. The model fetches the wrapped reward data as an
 * Observable. The view receives the unwrapped result and is told when loading has ended.
 */
package com.talnofen.main_qwdd.ui.morningsign;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MorningRewardInfoResponse;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface MorningRewardContract {

    public interface Model extends IModel {
        Observable<BaseResponse<MorningRewardInfoResponse>> getMyRewardInfo();
    }

    public interface View extends IView {
        Activity getActivity();

        void updateData(MorningRewardInfoResponse data);

        /**
         * The presenter calls this after every request finishes, whether it succeeded or failed.
         */
        void finishGetListData();
    }


}
