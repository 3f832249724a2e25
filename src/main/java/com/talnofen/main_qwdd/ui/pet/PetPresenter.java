/*
 * Fetches pet-task info for PetActivity. The request runs on the io scheduler and results arrive
 * on the main thread. The subscription is bound to the view's lifecycle, and finishGetListData
 * runs once it ends, whatever the outcome.
 */
package com.talnofen.main_qwdd.ui.pet;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.PetTaskInfoResponse;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PetPresenter extends BasePresenter<PetContract.Model, PetContract.View> {
    public PetPresenter(PetContract.View rootView) {
        super(rootView);
    }

    @Override
    public PetMode createModel() {
        return new PetMode();
    }

    public void requsetPetTaskInfo(String task_code){
        mModel.getPetTaskInfo(task_code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(()->{mRootView.finishGetListData();})
                .subscribe(new HttpCallbackSubscriber<PetTaskInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(PetTaskInfoResponse result) {
                        // A null body is dropped, so the activity's null branch in updateData is
                        // never reached from here and the list keeps its previous contents.
                        if (result != null) {
                            mRootView.updateData(result);
                        }
                    }
                });
    }

}
