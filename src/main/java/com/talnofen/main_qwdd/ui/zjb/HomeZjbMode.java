/*
 * Gets HomeZjbService from the inherited repository manager and returns its info observable
 * unchanged, leaving threads, lifecycle and errors to HomeZjbPresenter.
 */
package com.talnofen.main_qwdd.ui.zjb;

import com.talnofen.main_qwdd.model.api.service.HomeZjbService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.ZjbInfoResponse;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class HomeZjbMode extends BaseModel implements HomeZjbContract.Model {
    @Override
    public Observable<BaseResponse<ZjbInfoResponse>> getHomeZjbInfo() {
        return mRepositoryManager.obtainRetrofitService(HomeZjbService.class)
                .getHomeZjbInfo();
    }
}
