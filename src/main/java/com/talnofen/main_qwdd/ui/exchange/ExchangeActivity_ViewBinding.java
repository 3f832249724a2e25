/*
 * Wires ExchangeActivity's annotated fields and click methods to views in its layout and undoes
 * that on unbind. The constructor looks up each required view by id, assigns it to the activity
 * field, and attaches debounced click listeners for the rate label and the submit button, keeping
 * those two views so unbind can detach the listeners. unbind may run only once; a second call
 * throws.
 */
package com.talnofen.main_qwdd.ui.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeActivity_ViewBinding implements Unbinder {
    private ExchangeActivity target;

    private View view7f0b028d;
    private View view7f0b0254;

    @UiThread
    public ExchangeActivity_ViewBinding(ExchangeActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is absent or the view has another
        // type; the quoted text names the field in that error.
        target.recycler_exchangetype = Utils.findRequiredViewAsType(source, R.id.recycler_exchangetype, "field 'recycler_exchangetype'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler_exchangelist = Utils.findRequiredViewAsType(source, R.id.recycler_exchangelist, "field 'recycler_exchangelist'", RecyclerView.class);
        // tv_rate is both a field and a click target, so it is found once, then cast and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_rate, "field 'tv_rate' and method 'gotoExchangeRateActivity'");
        target.tv_rate = Utils.castView(view, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        view7f0b028d = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // gotoExchangeRateActivity runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoExchangeRateActivity();
            }
        });
        target.tv_current_amount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tv_current_amount'", TextView.class);
        target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
        target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
        // tv_btn has no field, only a click handler, so it is kept solely in view7f0b0254 for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_btn, "method 'requestExchange'");
        view7f0b0254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.requestExchange();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ExchangeActivity target = this.target;
        // A null target marks bindings already cleared, so a second unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_exchangetype = null;
        target.refreshLayout = null;
        target.recycler_exchangelist = null;
        target.tv_rate = null;
        target.tv_current_amount = null;
        target.tv_rmb = null;
        target.tv_realname = null;

        // Listeners are removed so the views no longer hold references to the activity.
        view7f0b028d.setOnClickListener(null);
        view7f0b028d = null;
        view7f0b0254.setOnClickListener(null);
        view7f0b0254 = null;
    }
}
