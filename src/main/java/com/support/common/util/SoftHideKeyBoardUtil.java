/*
 * Watches layout passes of the activity's content view and treats a drop in the visible window
 * height of more than a quarter of the root view as the soft keyboard opening, showing a given
 * panel then and hiding it 50 ms after the height grows back. assistActivity creates an instance
 * whose only reference is kept by the global layout listener it registers. The first layout
 * records the full content height, and the panel's height is worked out once, from that height, on
 * the first keyboard opening.
 */
package com.support.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时显示面板，软键盘隐藏时隐藏面板
 */

public class SoftHideKeyBoardUtil
{
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always counts as a change and sets the panel's initial
     * visibility.
     */
    private int usableHeightPrevious;
    private int contentHeight;
    private View panel_root;//键盘上方显示的组件,
    private boolean isfirst = true;
    /**
     * -1 marks the panel height as not yet computed; once set it is never recomputed, so later
     * keyboards of a different height reuse the first value.
     */
    private int panel_height = -1;

    public static void assistActivity(Activity activity,View contentRootPanel)
    {
        new SoftHideKeyBoardUtil(activity, contentRootPanel);
    }

    private SoftHideKeyBoardUtil(Activity owner, View contentRootPanel)
    {
        FrameLayout content = owner.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            public void onGlobalLayout()
            {
                if(isfirst){
                    contentHeight = mChildOfContent.getHeight();
                    isfirst = false;
                }
                getResizeHeight();
            }
        });
       this.panel_root = contentRootPanel;
    }

    private void getResizeHeight()
    {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious)
        {
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            // Example: root 2000 px and visible 1200 px give a difference of 800, which is above
            // 2000 / 4 = 500, so the keyboard is taken as open.
            int heightDifference = rootViewHeight - usableHeightNow;
            if (heightDifference > (rootViewHeight / 4))
            { // if more than 1/4 of the screen, its probably a keyboard...

                if(panel_height == -1){
                    if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT){
                        // From KITKAT on the status bar height is also subtracted: content 1900,
                        // visible 1100 and status bar 60 give a panel height of 740.
                        panel_height = contentHeight - usableHeightNow- BarUtils.getStatusBarHeight();
                    }else{
                        panel_height = contentHeight - usableHeightNow;
                    }
                    panel_root.getLayoutParams().height = panel_height;
                }
                panel_root.setVisibility(View.VISIBLE);

            }else{

                //键盘关闭后延迟一段时间再隐藏
                panel_root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        panel_root.setVisibility(View.GONE);
                    }
                }, 50);
            }
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight()
    {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible display frame shrinks when the keyboard covers the window, so bottom minus
        // top is the height still usable by the app.
        return (r.bottom - r.top); // 应用可以显示的高度

    }

}
