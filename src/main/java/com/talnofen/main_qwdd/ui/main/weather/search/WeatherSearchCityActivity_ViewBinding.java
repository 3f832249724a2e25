/*
 * Connects WeatherSearchCityActivity to its layout. It looks up the recycler view and edit text by
 * id, stores them in the activity's fields, and makes the cancel view call cancel() on click.
 * unbind undoes all of this and may run only once.
 */
package com.talnofen.main_qwdd.ui.main.weather.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;

public class WeatherSearchCityActivity_ViewBinding implements Unbinder {
  private WeatherSearchCityActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View view2131427925;

  @UiThread
  public WeatherSearchCityActivity_ViewBinding(WeatherSearchCityActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherSearchCityActivity_ViewBinding(final WeatherSearchCityActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, with the quoted field or method name in the
    // message.
    target.recycler_mycity = Utils.findRequiredViewAsType(source, R.id.recycler_mycity, "field 'recycler_mycity'", RecyclerView.class);
    target.et_cityname = Utils.findRequiredViewAsType(source, R.id.et_cityname, "field 'et_cityname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view2131427925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherSearchCityActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_mycity = null;
    target.et_cityname = null;

    view2131427925.setOnClickListener(null);
    view2131427925 = null;
  }
}
