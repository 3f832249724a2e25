/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a pull-to-refresh container
 * whose pulling is done by the support library's SwipeRefreshLayout. Only the members the app
 * calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public SmartRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A pull on the child calls listener.onRefresh with this layout. (The listener type is named
     * in full: the inherited SwipeRefreshLayout.OnRefreshListener shadows its simple name here.)
     */
    @Override
    public RefreshLayout setOnRefreshListener(
            final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
        return this;
    }

    /** Stops the refreshing indicator. */
    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }
}
