/*
 * Supplies the mine tab's three requests: user info, icon configuration and start info. Each
 * method fetches its Retrofit service interface from the repository manager and returns that
 * service's Observable unchanged. Choosing threads, binding to the lifecycle and subscribing are
 * left to the caller, which is HomeMinePresenter.
 */
package com.talnofen.main_qwdd.ui.mine;

import com.talnofen.main_qwdd.model.api.service.MineIconListService;
import com.talnofen.main_qwdd.model.api.service.StartService;
import com.talnofen.main_qwdd.model.api.service.UserInfoService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MineIconInfoResponse;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class HomeMineMode extends BaseModel implements HomeMineContract.Model {

    @Override
    public Observable<BaseResponse<UserInfoEntity>> getUserInfo() {
        // The service is fetched again on every call instead of being kept in a field.
        return mRepositoryManager.obtainRetrofitService(UserInfoService.class).getUserInfo();
    }

    @Override
    public Observable<BaseResponse<MineIconInfoResponse>> getMineIconInfo() {
        return mRepositoryManager.obtainRetrofitService(MineIconListService.class).getMineIconInfo();
    }

    @Override
    public Observable<BaseResponse<StartEntity>> getStartInfo() {
        // The presenter asks for this after logout and saves the result before it refreshes user
        // info.
        return mRepositoryManager.obtainRetrofitService(StartService.class).getStartInfo();
    }
}
