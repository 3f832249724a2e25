/*
 * Presenter for the settings screen that only hands its view to BasePresenter and adds no
 * behaviour.
 */
package com.talnofen.main_qwdd.ui.setting;

import com.support.mvp.mvp.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {


    public SettingPresenter(SettingContract.View view) {
        super(view);
    }
}
