/*
 * Declares the message-center MVP pair. The Model exposes two RxJava streams of message lists. The
 * View takes a list through updateData and is told through finishGetListData when a request ends.
 */
package com.talnofen.main_qwdd.ui.msgcenter;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MsgItemEntity;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface MsgCenterContract {

    interface Model extends IModel {

        Observable<BaseResponse<ArrayList<MsgItemEntity>>> getAnnouncement();

        Observable<BaseResponse<ArrayList<MsgItemEntity>>> getExchangeInfo();
    }

    interface View extends IView {

        void finishGetListData();

        void updateData(ArrayList<MsgItemEntity> list);

        Activity getActivity();
    }
}
