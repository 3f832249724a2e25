/*
 * Binds the home fragment's views by hand. The constructor looks up each id in the given root view
 * and writes it, cast to its type, into the fragment's matching field; unbind nulls the same
 * fields again. One instance covers one binding: unbind clears its target first, so a second call
 * throws instead of running twice. Each of the thirty lookups here must match a bound field in the
 * fragment, or that field stays null.
 */
package com.talnofen.main_qwdd.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.widget.AdFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first, which is how a repeat call is detected.
   */
  private HomeMainFragment target;

  /**
   * ButterKnife's findRequiredViewAsType throws when an id is missing from source, and the quoted
   * description names the field in that error. A layout lacking any of these views fails here
   * rather than later with a null field.
   */
  @UiThread
  public HomeMainFragment_ViewBinding(HomeMainFragment target, View source) {
    this.target = target;

    target.recycler_main_wzjb = Utils.findRequiredViewAsType(source, R.id.recycler_main_wzjb, "field 'recycler_main_wzjb'", RecyclerView.class);
    target.recycler_main_rmhd = Utils.findRequiredViewAsType(source, R.id.recycler_main_rmhd, "field 'recycler_main_rmhd'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.express_container = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'express_container'", AdFrameLayout.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.ll_5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll_5'", LinearLayout.class);
    target.ll_6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll_6'", LinearLayout.class);
    target.ll_7 = Utils.findRequiredViewAsType(source, R.id.ll_7, "field 'll_7'", LinearLayout.class);
    target.ll_8 = Utils.findRequiredViewAsType(source, R.id.ll_8, "field 'll_8'", LinearLayout.class);
    target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
    target.tv_amount_1 = Utils.findRequiredViewAsType(source, R.id.tv_amount_1, "field 'tv_amount_1'", TextView.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    target.tv_amount_2 = Utils.findRequiredViewAsType(source, R.id.tv_amount_2, "field 'tv_amount_2'", TextView.class);
    target.tv_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tv_title_3'", TextView.class);
    target.tv_amount_3 = Utils.findRequiredViewAsType(source, R.id.tv_amount_3, "field 'tv_amount_3'", TextView.class);
    target.tv_title_4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tv_title_4'", TextView.class);
    target.tv_amount_4 = Utils.findRequiredViewAsType(source, R.id.tv_amount_4, "field 'tv_amount_4'", TextView.class);
    target.tv_title_5 = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tv_title_5'", TextView.class);
    target.tv_amount_5 = Utils.findRequiredViewAsType(source, R.id.tv_amount_5, "field 'tv_amount_5'", TextView.class);
    target.tv_title_6 = Utils.findRequiredViewAsType(source, R.id.tv_title_6, "field 'tv_title_6'", TextView.class);
    target.tv_amount_6 = Utils.findRequiredViewAsType(source, R.id.tv_amount_6, "field 'tv_amount_6'", TextView.class);
    target.tv_title_7 = Utils.findRequiredViewAsType(source, R.id.tv_title_7, "field 'tv_title_7'", TextView.class);
    target.tv_amount_7 = Utils.findRequiredViewAsType(source, R.id.tv_amount_7, "field 'tv_amount_7'", TextView.class);
    target.tv_title_8 = Utils.findRequiredViewAsType(source, R.id.tv_title_8, "field 'tv_title_8'", TextView.class);
    target.tv_amount_8 = Utils.findRequiredViewAsType(source, R.id.tv_amount_8, "field 'tv_amount_8'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released. From here on,
    // any further unbind call hits the IllegalStateException above.
    HomeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the fragment object lives on.
    target.recycler_main_wzjb = null;
    target.recycler_main_rmhd = null;
    target.refreshLayout = null;
    target.express_container = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.ll_5 = null;
    target.ll_6 = null;
    target.ll_7 = null;
    target.ll_8 = null;
    target.tv_title_1 = null;
    target.tv_amount_1 = null;
    target.tv_title_2 = null;
    target.tv_amount_2 = null;
    target.tv_title_3 = null;
    target.tv_amount_3 = null;
    target.tv_title_4 = null;
    target.tv_amount_4 = null;
    target.tv_title_5 = null;
    target.tv_amount_5 = null;
    target.tv_title_6 = null;
    target.tv_amount_6 = null;
    target.tv_title_7 = null;
    target.tv_amount_7 = null;
    target.tv_title_8 = null;
    target.tv_amount_8 = null;
  }
}
