/*
 * Butter Knife binding for BindTelActivity. It looks up the six view fields in the given source,
 * and Utils fails if a required id is missing or has the wrong type. Debounced clicks on the bind
 * button go to login. unbind nulls every field and detaches the click listener, and the activity's
 * views must not be used after that.
 */
package com.talnofen.main_qwdd.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;

public class BindTelActivity_ViewBinding implements Unbinder {
  private BindTelActivity target;

  private View btnBindView;

  @UiThread
  public BindTelActivity_ViewBinding(BindTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTelActivity_ViewBinding(final BindTelActivity target, View source) {
    this.target = target;

    View view;
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_sms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edt_sms'", EditText.class);
    target.btn_sms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btn_sms'", TextView.class);
    // btn_bind is both a field and a click target, so the view is found once, cast for the field,
    // and kept in btnBindView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'login'");
    target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
    btnBindView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable task posted to the main
    // thread runs, so one burst of taps calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // container is found as a plain View because the activity only scrolls it and observes its
    // layout.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.edt_invite = Utils.findRequiredViewAsType(source, R.id.edt_invite, "field 'edt_invite'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTelActivity target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.edt_sms = null;
    target.btn_sms = null;
    target.btn_bind = null;
    target.container = null;
    target.edt_invite = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
