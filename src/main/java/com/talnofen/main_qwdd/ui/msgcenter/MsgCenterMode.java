/*
 * Implements the message-center Model. On each call it asks the repository manager for the
 * MsgCenterService Retrofit interface and returns that interface's request unchanged.
 * getAnnouncement feeds the type-0 tab and getExchangeInfo feeds every other type, and
 * MsgCenterPresenter subscribes to both.
 */
package com.talnofen.main_qwdd.ui.msgcenter;

import com.talnofen.main_qwdd.model.api.service.MsgCenterService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MsgItemEntity;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class MsgCenterMode extends BaseModel implements MsgCenterContract.Model {

    @Override
    public Observable<BaseResponse<ArrayList<MsgItemEntity>>> getAnnouncement() {
        return mRepositoryManager.obtainRetrofitService(MsgCenterService.class).getAnnouncement();
    }

    @Override
    public Observable<BaseResponse<ArrayList<MsgItemEntity>>> getExchangeInfo() {
        return mRepositoryManager.obtainRetrofitService(MsgCenterService.class).getExchangeInfo();
    }
}
