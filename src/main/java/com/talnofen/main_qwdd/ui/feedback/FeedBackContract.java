/*
 * Defines the feedback screen's MVP contract: the model turns the typed text into an observable
 * post, and the view hears when that post succeeds or finishes.
 */
package com.talnofen.main_qwdd.ui.feedback;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface FeedBackContract {

    interface View extends IView {
        void finishGetListData();
        Activity getActivity();
        void updateData();
    }

    interface Model extends IModel {
        Observable<BaseResponse<Object>> postFeedback(String content);
    }
}
