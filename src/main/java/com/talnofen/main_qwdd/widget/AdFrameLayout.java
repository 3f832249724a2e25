/*
 * Wraps child views in a FrameLayout whose touch interception depends on MainUtil.isShowAD(),
 * which is read again on every intercept check. While it returns true, normal FrameLayout
 * interception applies. While it returns false, every event is taken from the children: if a
 * gesture is already under way, the children get ACTION_CANCEL and the rest of the gesture goes to
 * this layout's own onTouchEvent.
 */
package com.talnofen.main_qwdd.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.talnofen.main_qwdd.utils.MainUtil;

public class AdFrameLayout extends FrameLayout {

    public AdFrameLayout(@NonNull Context context) {
        super(context);
    }

    public AdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 显示广告
        if (MainUtil.isShowAD()){
            // The default FrameLayout returns false for ordinary touches, so events reach the
            // children as usual.
            return super.onInterceptTouchEvent(ev);
        }
        // 不显示广告
        // 拦截所有触摸事件，子视图不再接收
        return true;
    }
}
