/*
 * Gives each model the app-wide repository manager, taken from the application's AppComponent when
 * the model is built, so the application must be set up first.
 */
package com.support.mvp.mvp;

import com.support.mvp.base.BaseApplication;
import com.support.mvp.integration.RepositoryManager;
import com.support.mvp.utils.ArmsUtils;

/**
 * Model 基类，通过 mRepositoryManager 取得 Retrofit 服务
 */
public class BaseModel implements IModel {
    protected RepositoryManager mRepositoryManager;

    public BaseModel() {
        this.mRepositoryManager = ArmsUtils.obtainAppComponentFromContext(BaseApplication.getBaseApplication())
                .repositoryManager();
    }
}
