/*
 * Connects LoginActivity's annotated fields and click methods to views under a given root. Each
 * field is looked up by id and fails if the view is absent or of the wrong type. The login, QQ and
 * WeChat views get click listeners that call back into the activity. Views carrying listeners are
 * kept so unbind can detach them, and unbind may run only once.
 */
package com.talnofen.main_qwdd.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131427409;

  private View view2131427614;

  private View view2131427613;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_sms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edt_sms'", EditText.class);
    target.btn_sms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btn_sms'", TextView.class);
    // btn_login is both a bound field and a click target, so it is looked up once as a plain view
    // and then cast.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view2131427409 = view;
    // DebouncingOnClickListener filters repeated clicks before calling login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.edt_invite = Utils.findRequiredViewAsType(source, R.id.edt_invite, "field 'edt_invite'", EditText.class);
    target.tv_webs = Utils.findRequiredViewAsType(source, R.id.tv_webs, "field 'tv_webs'", TextView.class);
    target.iv_agreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'iv_agreement'", ImageView.class);
    // The QQ and WeChat views have no field and are kept only here for unbind. Both forward the
    // clicked view so thirdPartLogin can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'thirdPartLogin'");
    view2131427613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdPartLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'thirdPartLogin'");
    view2131427614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdPartLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already cleared and throws, so listeners are never detached
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.edt_sms = null;
    target.btn_sms = null;
    target.btn_login = null;
    target.container = null;
    target.edt_invite = null;
    target.tv_webs = null;
    target.iv_agreement = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131427409.setOnClickListener(null);
    view2131427409 = null;
    view2131427614.setOnClickListener(null);
    view2131427614 = null;
    view2131427613.setOnClickListener(null);
    view2131427613 = null;
  }
}
