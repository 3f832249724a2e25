/*
 * ButterKnife binding that looks up the activity's four views by id, writes them into its fields
 * and later clears them; one instance binds one activity once.
 */
package com.talnofen.main_qwdd.ui.exchangedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeListActivity_ViewBinding implements Unbinder {

  private ExchangeListActivity target;

  @UiThread
  public ExchangeListActivity_ViewBinding(ExchangeListActivity target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeListActivity_ViewBinding(ExchangeListActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.recycler_exchange = Utils
        .findRequiredViewAsType(source, R.id.recycler_exchange, "field 'recycler_exchange'",
            RecyclerView.class);
    target.refreshLayout = Utils
        .findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
            SmartRefreshLayout.class);
    target.tv_ing = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tv_ing'",
        TextView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a second unbind throws rather than running
    // again.
    this.target = null;

    target.recycler_exchange = null;
    target.refreshLayout = null;
    target.tv_ing = null;
    target.tv_finish = null;
  }
}
