/*
 * ButterKnife binding that finds the chart view by id, stores it in the activity's field, and
 * clears it on unbind.
 */
package com.talnofen.main_qwdd.ui.exchangerate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.widget.LineChartViewOld;

public class ExchangeRateActivity_ViewBinding implements Unbinder {

  private ExchangeRateActivity target;

  @UiThread
  public ExchangeRateActivity_ViewBinding(ExchangeRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRateActivity_ViewBinding(ExchangeRateActivity target, View source) {
    this.target = target;
    // Throws if line_chart is absent from the layout or is not a LineChartViewOld.
    target.line_chart = Utils
        .findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'",
            LineChartViewOld.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRateActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.line_chart = null;
  }
}
