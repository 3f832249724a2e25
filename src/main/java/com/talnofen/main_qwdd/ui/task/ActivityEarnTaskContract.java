/*
 * Contract for a screen with two task-finish actions. The model sends each request with a
 * RequestTaskFinishBody and returns an Observable of BaseResponse<Object>. The view is only told
 * when a request succeeds.
 */
package com.talnofen.main_qwdd.ui.task;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface ActivityEarnTaskContract {
    interface View extends IView {

        void task1Success();

        void task2Success();

    }

    interface Model extends IModel {
        Observable<BaseResponse<Object>> finishTask1(RequestTaskFinishBody entity);

        Observable<BaseResponse<Object>> finishTask2(RequestTaskFinishBody entity);

    }
}
