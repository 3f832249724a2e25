/*
 * Finds a message list fragment's list and refresh layout in the given root view and stores them
 * in the fragment's fields; unbind clears both fields again.
 */
package com.talnofen.main_qwdd.ui.msgcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnofen.main_qwdd.R;

public class MsgSingleFragment_ViewBinding implements Unbinder {
  private MsgSingleFragment target;

  @UiThread
  public MsgSingleFragment_ViewBinding(MsgSingleFragment target, View source) {
    this.target = target;

    // Both lookups throw at bind time if an id is missing or a view has another type.
    target.recycler_msg = Utils.findRequiredViewAsType(source, R.id.recycler_msg, "field 'recycler_msg'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSingleFragment target = this.target;
    // A null target means this binding was already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_msg = null;
    target.refreshLayout = null;
  }
}
