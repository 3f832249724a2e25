/*
 * Supplies reward info by getting the MorningRewardService client from the repository manager
 * inherited from BaseModel.
 */
package com.talnofen.main_qwdd.ui.morningsign;

import com.talnofen.main_qwdd.model.api.service.MorningRewardService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MorningRewardInfoResponse;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class MorningRewardMode extends BaseModel implements MorningRewardContract.Model {

    @Override
    public Observable<BaseResponse<MorningRewardInfoResponse>> getMyRewardInfo() {
        // Nothing is sent here; the returned Observable runs its request when the presenter
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(MorningRewardService.class).getMyRewardInfo();
    }

}
