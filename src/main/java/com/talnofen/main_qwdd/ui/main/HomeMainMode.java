/*
 * Supplies home info by asking the repository manager inherited from BaseModel for the
 * HomeMainService Retrofit interface, then returning its getHomeMainInfo Observable with nothing
 * cached or transformed.
 */
package com.talnofen.main_qwdd.ui.main;

import com.talnofen.main_qwdd.model.api.service.HomeMainService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MainInfoResponse;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class HomeMainMode extends BaseModel implements HomeMainContract.Model {


    @Override
    public Observable<BaseResponse<MainInfoResponse>> getHomeMainInfo() {
        return mRepositoryManager.obtainRetrofitService(HomeMainService.class).getHomeMainInfo();
    }
}
