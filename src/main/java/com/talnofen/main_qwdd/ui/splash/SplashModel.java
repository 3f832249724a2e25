/*
 * Supplies SplashPresenter's two calls by asking the inherited repository manager for a Retrofit
 * service and returning its Observable as is; threading and subscription are left to the
 * presenter, and nothing is cached here.
 */
package com.talnofen.main_qwdd.ui.splash;

import com.talnofen.main_qwdd.model.api.service.StartService;
import com.talnofen.main_qwdd.model.api.service.UserInfoService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class SplashModel extends BaseModel implements SplashContract.Model {
    @Override
    public Observable<BaseResponse<StartEntity>> getStartInfo() {
        return mRepositoryManager.obtainRetrofitService(StartService.class).getStartInfo();
    }

    @Override
    public Observable<BaseResponse<UserInfoEntity>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserInfoService.class).getUserInfo();
    }
}
