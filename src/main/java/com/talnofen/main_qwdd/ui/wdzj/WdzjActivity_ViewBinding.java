/*
 * Connects the activity's view fields to views found under a root view and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * takes any root.
 */
package com.talnofen.main_qwdd.ui.wdzj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WdzjActivity_ViewBinding implements Unbinder {
  private WdzjActivity target;

  @UiThread
  public WdzjActivity_ViewBinding(WdzjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdzjActivity_ViewBinding(WdzjActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted string names the field in the
    // failure message.
    target.recycler_wdzj = Utils.findRequiredViewAsType(source, R.id.recycler_wdzj, "field 'recycler_wdzj'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_myReward = Utils.findRequiredViewAsType(source, R.id.tv_myReward, "field 'tv_myReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WdzjActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_wdzj = null;
    target.refreshLayout = null;
    target.tv_myReward = null;
  }
}
