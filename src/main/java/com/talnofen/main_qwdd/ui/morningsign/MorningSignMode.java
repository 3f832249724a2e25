/*
 * Fetches morning-sign info through the MorningSignService client obtained from BaseModel's
 * repository manager.
 */
package com.talnofen.main_qwdd.ui.morningsign;

import com.talnofen.main_qwdd.model.api.service.MorningSignService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MorningSignInfoResponse;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class MorningSignMode extends BaseModel implements MorningSignContract.Model {
    @Override
    public Observable<BaseResponse<MorningSignInfoResponse>> getMorningSignInfo() {
        // Nothing is requested here; the call runs when MorningSignPresenter subscribes.
        return mRepositoryManager.obtainRetrofitService(MorningSignService.class).getMorningSignInfo();
    }
}
