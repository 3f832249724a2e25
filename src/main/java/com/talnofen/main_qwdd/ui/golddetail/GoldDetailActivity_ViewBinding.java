/*
 * Sets GoldDetailActivity's three @BindView fields to the views found by id, and sets them back to
 * null on unbind. The one-argument constructor searches the activity's window decor view.
 * Unbinding is allowed only once.
 */
package com.talnofen.main_qwdd.ui.golddetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the binding as already cleared.
   */
  private GoldDetailActivity target;

  @UiThread
  public GoldDetailActivity_ViewBinding(GoldDetailActivity target) {
    // The whole window decor view is the search root, so binding must happen after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldDetailActivity_ViewBinding(GoldDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class; the
    // field-name text is used in that error message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_myReward = Utils.findRequiredViewAsType(source, R.id.tv_myReward, "field 'tv_myReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be garbage-collected once the activity no longer needs
    // them.
    target.recycler = null;
    target.refreshLayout = null;
    target.tv_myReward = null;
  }
}
