/*
 * Connects MorningCallWdzjActivity's five view fields to views under a given root and clears them
 * again. The one-argument constructor searches the activity window's decor view, so it must run
 * after the content view is set. unbind detaches the fields and may be called only once.
 */
package com.talnofen.main_qwdd.ui.morningsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MorningCallWdzjActivity_ViewBinding implements Unbinder {
  private MorningCallWdzjActivity target;

  @UiThread
  public MorningCallWdzjActivity_ViewBinding(MorningCallWdzjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningCallWdzjActivity_ViewBinding(MorningCallWdzjActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or its view is not of the stated class.
    // The quoted field name appears in that error.
    target.recycler_wdzj = Utils.findRequiredViewAsType(source, R.id.recycler_wdzj, "field 'recycler_wdzj'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_coinOut = Utils.findRequiredViewAsType(source, R.id.tv_coinOut, "field 'tv_coinOut'", TextView.class);
    target.tv_coinIn = Utils.findRequiredViewAsType(source, R.id.tv_coinIn, "field 'tv_coinIn'", TextView.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a second unbind throw IllegalStateException instead
    // of repeating silently.
    MorningCallWdzjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_wdzj = null;
    target.refreshLayout = null;
    target.tv_coinOut = null;
    target.tv_coinIn = null;
    target.tv_days = null;
  }
}
