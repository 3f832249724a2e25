/*
 * Title text view that pads one side after layout so its text is centered on the full screen width
 * rather than on the space the parent gives it. The screen width is read once, when the view is
 * created.
 */
package com.support.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ActionbarTitleView extends TextView {

    private int width = 0;

	public ActionbarTitleView(Context context) {
		super(context);
		init(null, 0);
	}

	public ActionbarTitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	public ActionbarTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	private void init(AttributeSet attrs, int defStyle) {
        width = getContext().getResources().getDisplayMetrics().widthPixels;
	}

    // Pads the text so that it stays centered on the screen width
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(!changed){
            return;
        }
        // For a 1080-pixel screen with left 100 and right 900, 100 < 180, so the left padding
        // becomes 80 and the text spans 180 to 900, centered at 540. Equal margins set no padding.
        if (left > width - right) {
        	 setPadding(0, 0, left + right - width, 0);
        } else if (left < width - right) {
            setPadding(width - right - left, 0, 0, 0);
        }
    }
}
