/*
 * Binds SignActivity's views on construction and releases them in unbind. All lookups are
 * required, so a missing id throws at bind time, with the field name in the message. The check-in
 * button gets a debouncing click listener that calls requestSign. That view is kept in tvSignView
 * so unbind can detach the listener.
 */
package com.talnofen.main_qwdd.ui.signeveryday;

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

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Kept only so unbind can remove the click listener after the fields are cleared.
   */
  private View tvSignView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_sign = Utils.findRequiredViewAsType(source, R.id.recycler_sign, "field 'recycler_sign'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_totalsigndays = Utils.findRequiredViewAsType(source, R.id.tv_totalsigndays, "field 'tv_totalsigndays'", TextView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'requestSign'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    tvSignView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, which limits
    // repeated check-in posts from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestSign();
      }
    });
    target.recyclerZjb = Utils.findRequiredViewAsType(source, R.id.recycler_zjb, "field 'recyclerZjb'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // unbind may run only once, because target is nulled on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_sign = null;
    target.refreshLayout = null;
    target.tv_totalsigndays = null;
    target.tv_sign = null;
    target.recyclerZjb = null;

    // Detaching the listener drops its reference to target, whose fields were already nulled
    // above.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
  }
}
