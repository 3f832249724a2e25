/*
 * Contract for a task screen. The model can finish task one, finish task two and request a doubled
 * reward, and the last two return a TaskCompleteEntity. The view receives each successful outcome.
 */
package com.talnofen.main_qwdd.ui.task;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.TaskCompleteEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface TaskContract {
    interface View extends IView {
        void task1Success();

        /**
         * The request body that produced the result is handed back together with it.
         */
        void task2Success(TaskCompleteEntity taskCompleteEntity, RequestTaskFinishBody requestBody);

        void doubleReward(TaskCompleteEntity taskCompleteEntity);

    }

    interface Model extends IModel {
        Observable<BaseResponse<Object>> finishTask1(RequestTaskFinishBody entity);

        Observable<BaseResponse<TaskCompleteEntity>> finishTask2(RequestTaskFinishBody entity);

        Observable<BaseResponse<TaskCompleteEntity>> requsetDouble(RequestTaskFinishBody entity);

    }
}
