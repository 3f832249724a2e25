/*
 * Declares the pet-task MVP pair. The Model fetches task info for one code as an RxJava stream.
 * The View takes it through updateData and hears through finishGetListData when a request ends.
 */
package com.talnofen.main_qwdd.ui.pet;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.PetTaskInfoResponse;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface PetContract {

    interface Model extends IModel {

        Observable<BaseResponse<PetTaskInfoResponse>> getPetTaskInfo(String pet_code);
    }

    interface View extends IView {

        void finishGetListData();

        void updateData(PetTaskInfoResponse response);

        Activity getActivity();
    }
}
