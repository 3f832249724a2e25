/*
 * Butter Knife binding for InviteActivity. The constructor finds the invite-code text view and
 * routes debounced clicks on the invite image to gotoShare. When no source view is given, the
 * decor view is searched. unbind releases the view references and the listener.
 */
package com.talnofen.main_qwdd.ui.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View ivInviteView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.tv_invitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tv_invitecode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_invite, "method 'gotoShare'");
    ivInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind is rejected because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_invitecode = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivInviteView.setOnClickListener(null);
    ivInviteView = null;
  }
}
