/*
 * Implements the feedback model: it gets the Retrofit FeedbackService from the repository manager
 * and sends the content wrapped in a RequestFeedbackBody. The returned observable does nothing
 * until the presenter subscribes.
 */
package com.talnofen.main_qwdd.ui.feedback;

import com.talnofen.main_qwdd.model.api.service.FeedbackService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestFeedbackBody;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class FeedbackMode extends BaseModel implements FeedBackContract.Model {
    @Override
    public Observable<BaseResponse<Object>> postFeedback(String content) {
        return mRepositoryManager.obtainRetrofitService(FeedbackService.class).feedback(new RequestFeedbackBody(content));
    }
}
