/*
 * Empty view and model contracts that tie the settings screen to the MVP base types.
 */
package com.talnofen.main_qwdd.ui.setting;

import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

public interface SettingContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
