/*
 * Connects the mine tab's fragment to its layout. Typed views are looked up in source and written
 * into the fragment's fields. Clickable entries get debouncing listeners that call the fragment's
 * handler methods. Each clickable view is also kept in a private field here so that unbind can
 * detach its listener. Three handlers are reached from two views each: gotoEditUserinfo from the
 * avatar and the edit icon, gotoGoldDetail from ll_gold_balance and one literal-id view, and
 * gotoExchangeDetailList from two literal-id views.
 */
package com.talnofen.main_qwdd.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.widget.AdFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.support.common.widget.NoScrollRecyclerView;

/**
 * Binds the mine tab's views and routes its entries' clicks to the handlers; the five literal ids
 * are pinned in res/values/public.xml to the views they name.
 */
public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null marks the binding as cleared.
   */
  private HomeMineFragment target;

  /**
   * Views that have listeners are kept here because several of them (ll_problem, ll_feedback,
   * iv_copy and the literal-id views) have no field on the fragment, so unbind needs its own
   * references to reach them.
   */
  private View ivAvatarView;
  private View ivEditView;
  private View ivMsgCenterView;
  private View llSettingView;
  private View llSignView;
  private View tvLoginView;
  private View llGoldBalanceView;
  private View view7f0b00f9;
  private View llProblemView;
  private View view7f0b00fa;
  private View view7f0b0104;
  private View llFeedbackView;
  private View view7f0b0101;
  private View view7f0b0103;
  private View ivCopyView;

  @UiThread
  public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
    this.target = target;

    // A single local is reused for every lookup that also attaches a listener.
    View view;
    // findRequiredView throws if the id is missing. castView then throws if the type does not
    // match. The message string names both the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'gotoEditUserinfo'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    ivAvatarView = view;
    // ButterKnife's debouncing listener ignores a repeated click that fires before clicking is
    // re-enabled on the main thread, so a double tap calls the handler once. The listener holds
    // the final target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEditUserinfo();
      }
    });
    // This view calls the same handler as the avatar, so both views open the user info editor.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'gotoEditUserinfo'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEditUserinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg_center, "field 'iv_msg_center' and method 'gotoMsgCenter'");
    target.iv_msg_center = Utils.castView(view, R.id.iv_msg_center, "field 'iv_msg_center'", ImageView.class);
    ivMsgCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMsgCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'gotoSetting'");
    target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetting();
      }
    });
    // These views are display-only: they are bound by type and get no listener.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_icon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rv_icon'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'll_sign' and method 'gotoSign'");
    target.ll_sign = Utils.castView(view, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'gotoLogin'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLogin();
      }
    });
    // ll_invite is bound as a field but gets no listener here. Invite clicks come only from the
    // literal-id view bound further down.
    target.ll_invite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'll_invite'", LinearLayout.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_total_cash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tv_total_cash'", TextView.class);
    target.tv_total_gold = Utils.findRequiredViewAsType(source, R.id.tv_total_gold, "field 'tv_total_gold'", TextView.class);
    // gotoGoldDetail is also reached from the literal-id view bound near the end.
    view = Utils.findRequiredView(source, R.id.ll_gold_balance, "field 'll_gold_balance' and method 'gotoGoldDetail'");
    target.ll_gold_balance = Utils.castView(view, R.id.ll_gold_balance, "field 'll_gold_balance'", LinearLayout.class);
    llGoldBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGoldDetail();
      }
    });
    // This container is typed as AdFrameLayout, and the cast fails at bind time if the layout uses
    // another view type.
    target.express_container = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'express_container'", AdFrameLayout.class);
    // This view is looked up by a numeric id and has no fragment field, so only this binding holds
    // a reference to it.
    view = Utils.findRequiredView(source, 2131427577, "method 'gotoExchange'");
    view7f0b00f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoExchange();
      }
    });
    // ll_problem exists only as a click target, so the fragment cannot reach it through a field.
    view = Utils.findRequiredView(source, R.id.ll_problem, "method 'gotoWebProblems'");
    llProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWebProblems();
      }
    });
    // This view and the next one both call gotoExchangeDetailList.
    view = Utils.findRequiredView(source, 2131427578, "method 'gotoExchangeDetailList'");
    view7f0b00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoExchangeDetailList();
      }
    });
    view = Utils.findRequiredView(source, 2131427588, "method 'gotoExchangeDetailList'");
    view7f0b0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoExchangeDetailList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'gotoFeedback'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFeedback();
      }
    });
    // In this class, the invite action is wired only to this literal-id view.
    view = Utils.findRequiredView(source, 2131427585, "method 'gotoInvite'");
    view7f0b0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoInvite();
      }
    });
    view = Utils.findRequiredView(source, 2131427587, "method 'gotoGoldDetail'");
    view7f0b0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGoldDetail();
      }
    });
    // iv_copy is click-only: the copy handler reads its data from elsewhere on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'copyInviteCode'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyInviteCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMineFragment target = this.target;
    // A second unbind throws, because the target was already nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled first, so the fragment keeps no references to detached
    // views.
    target.iv_avatar = null;
    target.iv_edit = null;
    target.iv_msg_center = null;
    target.ll_setting = null;
    target.tv_nickname = null;
    target.refreshLayout = null;
    target.rv_icon = null;
    target.ll_sign = null;
    target.tv_login = null;
    target.ll_invite = null;
    target.tv_invite = null;
    target.tv_balance = null;
    target.tv_total_cash = null;
    target.tv_total_gold = null;
    target.ll_gold_balance = null;
    target.express_container = null;

    // Each listener captures the fragment, so each one is detached before its reference is
    // dropped. Without this, the views would keep the fragment reachable.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivMsgCenterView.setOnClickListener(null);
    ivMsgCenterView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llGoldBalanceView.setOnClickListener(null);
    llGoldBalanceView = null;
    view7f0b00f9.setOnClickListener(null);
    view7f0b00f9 = null;
    llProblemView.setOnClickListener(null);
    llProblemView = null;
    view7f0b00fa.setOnClickListener(null);
    view7f0b00fa = null;
    view7f0b0104.setOnClickListener(null);
    view7f0b0104 = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    view7f0b0101.setOnClickListener(null);
    view7f0b0101 = null;
    view7f0b0103.setOnClickListener(null);
    view7f0b0103 = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}
