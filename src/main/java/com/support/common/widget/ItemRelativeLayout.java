/*
 * Each of the three constructors calls initView right after the super constructor, so subclasses
 * build their children on every construction path.
 */
package com.support.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 列表项等自定义视图的基类，构造时调用 {@link #initView()}
 */
public abstract class ItemRelativeLayout extends RelativeLayout {

    public ItemRelativeLayout(Context context) {
        super(context);
        initView();
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Runs inside the base constructor, before subclass field initializers, so it must not rely on
     * subclass fields given values in their declarations.
     */
    protected abstract void initView();
}
