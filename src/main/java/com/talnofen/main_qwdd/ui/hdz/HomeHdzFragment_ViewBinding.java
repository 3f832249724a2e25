/*
 * Finds the activities tab's list and refresh layout in the given root view and stores them in the
 * fragment's fields; unbind clears those fields again.
 */
package com.talnofen.main_qwdd.ui.hdz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import com.talnofen.main_qwdd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the activities tab's list and refresh layout.
 */
public class HomeHdzFragment_ViewBinding implements Unbinder {
  private HomeHdzFragment target;

  @UiThread
  public HomeHdzFragment_ViewBinding(HomeHdzFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and its message names the field.
    target.recyclerHdz = Utils.findRequiredViewAsType(source, R.id.recycler_hdz, "field 'recyclerHdz'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHdzFragment target = this.target;
    // The target is nulled as a marker, so a second unbind fails loudly here instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHdz = null;
    target.refreshLayout = null;
  }
}
