/*
 * Model that forwards each contract call to the matching method of the Retrofit TaskFininshService
 * from mRepositoryManager. finishTask1 goes to task1, finishTask2 to task2 and requsetDouble to
 * doubleReward. It adds no state, caching or error handling, and each Observable is returned as
 * the service gives it.
 */
package com.talnofen.main_qwdd.ui.task;

import com.talnofen.main_qwdd.model.api.service.TaskFininshService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.TaskCompleteEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class TaskMode extends BaseModel implements TaskContract.Model {

    @Override
    public Observable<BaseResponse<Object>> finishTask1(RequestTaskFinishBody entity) {
        return mRepositoryManager.obtainRetrofitService(TaskFininshService.class).task1(entity);
    }

    @Override
    public Observable<BaseResponse<TaskCompleteEntity>> finishTask2(RequestTaskFinishBody entity) {
        return mRepositoryManager.obtainRetrofitService(TaskFininshService.class).task2(entity);
    }

    @Override
    public Observable<BaseResponse<TaskCompleteEntity>> requsetDouble(RequestTaskFinishBody entity) {
        // Takes the same RequestTaskFinishBody type as the finish calls. The presenter passes its
        // typed result to the view's doubleReward.
        return mRepositoryManager.obtainRetrofitService(TaskFininshService.class).doubleReward(entity);
    }


}
