/*
 * Supplies reward info by getting the reward Retrofit service from the repository manager and
 * returning its request Observable unchanged; the presenter adds threading and error handling.
 */
package com.talnofen.main_qwdd.ui.wdzj;

import com.talnofen.main_qwdd.model.api.service.MyRewardService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MyRewardInfoResponse;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class MyRewardMode extends BaseModel implements MyRewardContract.Model{
    @Override
    public Observable<BaseResponse<MyRewardInfoResponse>> getMyRewardInfo() {
        return mRepositoryManager.obtainRetrofitService(MyRewardService.class).getMyRewardInfo();
    }
}
