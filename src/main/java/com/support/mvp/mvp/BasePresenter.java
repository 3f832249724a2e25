package com.support.mvp.mvp;

import com.support.mvp.base.BaseApplication;
import com.support.mvp.utils.ArmsUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter 基类：mRootView 为传入的 View，mModel 来自 {@link #createModel()}，
 * errorHandler 为全局的 RxErrorHandler
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;
    protected RxErrorHandler errorHandler;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
        this.mModel = createModel();
        this.errorHandler = ArmsUtils.obtainAppComponentFromContext(BaseApplication.getBaseApplication())
                .rxErrorHandler();
    }

    /**
     * 在构造时调用，子类返回自己的 Model；没有 Model 的 Presenter 不必重写
     */
    public M createModel() {
        return null;
    }
}
