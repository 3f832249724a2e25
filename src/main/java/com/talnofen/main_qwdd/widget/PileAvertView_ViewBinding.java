/*
 * Connects a PileAvertView to its views. The constructor finds R.id.pile_view under source and
 * stores it in target.pileView as a PileView, and unbind sets that field back to null.
 */
package com.talnofen.main_qwdd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.support.common.widget.PileView;

public class PileAvertView_ViewBinding implements Unbinder {
  private PileAvertView target;

  @UiThread
  public PileAvertView_ViewBinding(PileAvertView target) {
    // The target view itself serves as the root searched for pile_view.
    this(target, target);
  }

  @UiThread
  public PileAvertView_ViewBinding(PileAvertView target, View source) {
    this.target = target;

    target.pileView = Utils.findRequiredViewAsType(source, R.id.pile_view, "field 'pileView'", PileView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PileAvertView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pileView = null;
  }
}
