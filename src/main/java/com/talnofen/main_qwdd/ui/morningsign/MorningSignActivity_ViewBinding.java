/*
 * Binds and clears MorningSignActivity's refreshLayout and pav fields. The one-argument
 * constructor searches the window's decor view, so the content view must already be set before it
 * runs.
 */
package com.talnofen.main_qwdd.ui.morningsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.widget.PileAvertView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MorningSignActivity_ViewBinding implements Unbinder {
  private MorningSignActivity target;

  @UiThread
  public MorningSignActivity_ViewBinding(MorningSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningSignActivity_ViewBinding(MorningSignActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Each lookup throws if the id is missing under source or the view has a different class.
    target.pav = Utils.findRequiredViewAsType(source, R.id.pav, "field 'pav'", PileAvertView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields means a second unbind throws instead of running again.
    MorningSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.pav = null;
  }
}
