/*
 * Connects WeatherMyCityActivity's annotated fields and click handler to views in its layout, and
 * undoes that in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each view by id and fails if a required view is missing or of the
 * wrong type.
 */
package com.talnofen.main_qwdd.ui.main.weather.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeatherMyCityActivity_ViewBinding implements Unbinder {
  private WeatherMyCityActivity target;

  /**
   * Kept so that unbind can detach the search row's click listener.
   */
  private View view7f0b010d;

  @UiThread
  public WeatherMyCityActivity_ViewBinding(WeatherMyCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherMyCityActivity_ViewBinding(final WeatherMyCityActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_mycity = Utils.findRequiredViewAsType(source, R.id.recycler_mycity, "field 'recycler_mycity'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'gotoSearch'");
    view7f0b010d = view;
    // The debouncing listener ignores clicks that arrive too soon after one it just handled, so a
    // double tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherMyCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_mycity = null;
    target.refreshLayout = null;

    view7f0b010d.setOnClickListener(null);
    view7f0b010d = null;
  }
}
