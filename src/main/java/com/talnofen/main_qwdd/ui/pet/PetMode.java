/*
 * Implements the pet Model: on each call it gets the PetService Retrofit interface from the
 * repository manager and returns its getPetTaskInfo request for the given code unchanged.
 */
package com.talnofen.main_qwdd.ui.pet;

import com.talnofen.main_qwdd.model.api.service.PetService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.PetTaskInfoResponse;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class PetMode extends BaseModel implements PetContract.Model {

    @Override
    public Observable<BaseResponse<PetTaskInfoResponse>> getPetTaskInfo(String pet_code) {
        return mRepositoryManager.obtainRetrofitService(PetService.class).getPetTaskInfo(pet_code);
    }
}
