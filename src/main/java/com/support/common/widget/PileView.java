/*
 * Lays out visible children in one row from left to right, each shifted back by pileWidth so it
 * overlaps the one before. Later children are drawn on top because ViewGroup draws in child order.
 * onMeasure sums the widths, minus one overlap for every visible child after the first, and takes
 * the tallest child as the height; onLayout places children with the same step. GONE children are
 * skipped in both passes.
 */
package com.support.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 叠放的一排子 View：从左到右排列，后一个压在前一个上面，相邻两个重叠 pileWidth 像素
 */
public class PileView extends ViewGroup {

    /**
     * 相邻子 View 的重叠宽度（像素），默认 10dp
     */
    private int pileWidth;

    public PileView(Context context) {
        this(context, null);
    }

    public PileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp converted to pixels and truncated: density 2.75 gives 27.
        pileWidth = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Three visible 40px children with pileWidth 20 give 40 + 20 + 20 = 80px before
            // padding.
            width += child.getMeasuredWidth() - (shown > 0 ? pileWidth : 0);
            height = Math.max(height, child.getMeasuredHeight());
            shown++;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize uses the spec size for EXACTLY, caps the desired size at the limit for
        // AT_MOST, and keeps it otherwise.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // top is fixed, so shorter children line up at the top padding.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // The same step as onMeasure: with 40px children and a 20px overlap, the lefts are
            // pad, pad+20 and pad+40.
            left += child.getMeasuredWidth() - pileWidth;
        }
    }
}
