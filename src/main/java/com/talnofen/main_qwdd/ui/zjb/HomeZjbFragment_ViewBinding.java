/*
 * Fills HomeZjbFragment's two view fields from the inflated root and clears them again on unbind.
 */
package com.talnofen.main_qwdd.ui.zjb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import com.talnofen.main_qwdd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the task tab's refresh layout and task list.
 */
public class HomeZjbFragment_ViewBinding implements Unbinder {
  private HomeZjbFragment target;

  @UiThread
  public HomeZjbFragment_ViewBinding(HomeZjbFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerZjb = Utils.findRequiredViewAsType(source, R.id.recycler_zjb, "field 'recyclerZjb'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeZjbFragment target = this.target;
    // unbind works only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are no longer in use.
    target.refreshLayout = null;
    target.recyclerZjb = null;
  }
}
