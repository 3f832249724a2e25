/*
 * Connects UserInfoEditActivity's view fields and row clicks to its layout. The constructor looks
 * up each required view in the source tree and assigns it to the activity's field, then attaches
 * click listeners to five rows that call the activity's handlers. unbind undoes all of this, and
 * the binding cannot be used again afterwards.
 */
package com.talnofen.main_qwdd.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private UserInfoEditActivity target;

  /**
   * Row views are kept so unbind can remove their listeners.
   */
  private View llRealnameView;

  private View llAvatarView;

  private View llNicknameView;

  private View llGenderView;

  private View llBindwxView;

  @UiThread
  public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is absent or has the
    // wrong type.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    target.tv_bindzfb = Utils.findRequiredViewAsType(source, R.id.tv_bindzfb, "field 'tv_bindzfb'", TextView.class);
    target.tv_bindwx = Utils.findRequiredViewAsType(source, R.id.tv_bindwx, "field 'tv_bindwx'", TextView.class);
    target.iv_realname_arrow = Utils.findRequiredViewAsType(source, R.id.iv_realname_arrow, "field 'iv_realname_arrow'", ImageView.class);
    target.iv_wx_arrow = Utils.findRequiredViewAsType(source, R.id.iv_wx_arrow, "field 'iv_wx_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_realname, "method 'gotoEditRealNameActivity'");
    llRealnameView = view;
    // The debouncing listener ignores a click that comes while a recent one is still being
    // handled, so a fast double tap does not open two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEditRealNameActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'gotoChoosePhoto'");
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoChoosePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'gotoEditNickname'");
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEditNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'gotoSetGender'");
    llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bindwx, "method 'gotoBindWx'");
    llBindwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBindWx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoEditActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references means any later use of these fields sees null.
    target.iv_avatar = null;
    target.tv_nickname = null;
    target.tv_gender = null;
    target.tv_mobile = null;
    target.tv_realname = null;
    target.tv_bindzfb = null;
    target.tv_bindwx = null;
    target.iv_realname_arrow = null;
    target.iv_wx_arrow = null;

    // Each listener is removed before its view reference is dropped, so the rows no longer call
    // into the activity.
    llRealnameView.setOnClickListener(null);
    llRealnameView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    llBindwxView.setOnClickListener(null);
    llBindwxView = null;
  }
}
