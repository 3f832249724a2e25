/*
 * Binds SettingActivity's view fields to views in its window and clears them again in unbind.
 * Every lookup is optional, so a layout without one of these ids leaves that field null instead of
 * throwing. No click listeners are attached here, because the activity sets them itself in
 * initView.
 */
package com.talnofen.main_qwdd.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.ll_about = Utils.findOptionalViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    target.ll_falv = Utils.findOptionalViewAsType(source, R.id.ll_falv, "field 'll_falv'", LinearLayout.class);
    target.ll_xinshou = Utils.findOptionalViewAsType(source, R.id.ll_xinshou, "field 'll_xinshou'", LinearLayout.class);
    target.vison_ll = Utils.findOptionalViewAsType(source, R.id.vison_ll, "field 'vison_ll'", LinearLayout.class);
    target.clear_catch = Utils.findOptionalViewAsType(source, R.id.clear_catch, "field 'clear_catch'", LinearLayout.class);
    target.login_out = Utils.findOptionalViewAsType(source, R.id.login_out, "field 'login_out'", TextView.class);
    target.vison_tv = Utils.findOptionalViewAsType(source, R.id.vison_tv, "field 'vison_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // unbind may run only once, because target is nulled on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this activity's references to its views.
    target.ll_about = null;
    target.ll_falv = null;
    target.ll_xinshou = null;
    target.vison_ll = null;
    target.clear_catch = null;
    target.login_out = null;
    target.vison_tv = null;
  }
}
