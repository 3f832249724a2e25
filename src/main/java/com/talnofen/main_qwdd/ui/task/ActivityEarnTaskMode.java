/*
 * Model that maps each finish call onto the Retrofit TaskFininshService from mRepositoryManager:
 * finishTask1 goes to activityEarnTask1 and finishTask2 goes to activityEarnTask2.
 */
package com.talnofen.main_qwdd.ui.task;

import com.talnofen.main_qwdd.model.api.service.TaskFininshService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class ActivityEarnTaskMode extends BaseModel implements ActivityEarnTaskContract.Model {

    @Override
    public Observable<BaseResponse<Object>> finishTask1(RequestTaskFinishBody entity) {
        // The service is looked up on every call, not kept in a field, and the body is passed on
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(TaskFininshService.class).activityEarnTask1(entity);
    }

    @Override
    public Observable<BaseResponse<Object>> finishTask2(RequestTaskFinishBody entity) {
        return mRepositoryManager.obtainRetrofitService(TaskFininshService.class).activityEarnTask2(entity);
    }


}
