/*
 * An ItemRelativeLayout item whose overridden initView only writes an error-level log entry, and
 * whose no-argument setData does nothing.
 */
package com.talnofen.main_qwdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.support.common.widget.ItemRelativeLayout;

public class HomeMainTimeView extends ItemRelativeLayout {

    public HomeMainTimeView(Context context) {
        super(context);
    }

    public HomeMainTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMainTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        Log.e("---xia03---","testtest");
    }

    public void setData() {

    }
}
