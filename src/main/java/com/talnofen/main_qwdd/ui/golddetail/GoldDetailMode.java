/*
 * Gets the Retrofit GoldDetailService from the repository manager inherited from BaseModel and
 * returns its call as an Observable. Threading is left to the caller.
 */
package com.talnofen.main_qwdd.ui.golddetail;

import com.talnofen.main_qwdd.model.api.service.GoldDetailService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.GoldDetailInfoResponse;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class GoldDetailMode extends BaseModel implements GoldDetailContract.Model {

    @Override
    public Observable<BaseResponse<GoldDetailInfoResponse>> getGoldDetailList() {
        // No request is sent here; the presenter's subscribe starts it, on the scheduler the
        // presenter chooses.
        return  mRepositoryManager.obtainRetrofitService(GoldDetailService.class).getGoldDetailInfo();
    }

}
