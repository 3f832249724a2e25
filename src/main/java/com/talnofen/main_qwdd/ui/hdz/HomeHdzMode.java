/*
 * Gets the Retrofit HomeHdzService from the repository manager inherited from BaseModel and
 * returns its Observable without subscribing. Scheduling is left to HomeHdzPresenter.
 */
package com.talnofen.main_qwdd.ui.hdz;

import com.talnofen.main_qwdd.model.api.service.HomeHdzService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.HdzInfoResponse;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class HomeHdzMode extends BaseModel implements HomeHdzContract.Model {
    @Override
    public Observable<BaseResponse<HdzInfoResponse>> getHomeHdzInfo() {
        // Nothing is sent until the presenter subscribes to the returned stream.
        return mRepositoryManager.obtainRetrofitService(HomeHdzService.class).getHomeHdzInfo();
    }
}
