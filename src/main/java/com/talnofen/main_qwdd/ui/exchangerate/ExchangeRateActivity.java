/*
 * Screen that draws a seven-day rate line chart: the presenter fetches a list of label-to-value
 * maps, and updateData turns them into x labels, y values and a padded y range for the chart
 * widget.
 */
package com.talnofen.main_qwdd.ui.exchangerate;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.widget.LineChartViewOld;
import com.support.common.baseui.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Map;

@Route(path = "/main/activity/exchangerate")
public class ExchangeRateActivity extends
    BaseMvpActivity<ExchangeRatePresenter> implements
    ExchangeRateContract.View {

  @BindView(R.id.line_chart)
  LineChartViewOld line_chart;

  @Override
  protected int getLayoutID() {
    return R.layout.activity_exchange_rate;
  }

  @Override
  protected ExchangeRatePresenter createPresenter() {
    return new ExchangeRatePresenter(this);
  }

  @Override
  protected void initView() {
    setTitle("七日汇率");
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    mPresenter.getExchangeRate();
  }

  @Override
  protected boolean hasActionBar() {
    return true;
  }

  @Override
  public void updateData(ArrayList<Map<String, Object>> list) {
    lineChartViewDataLeft(list);
  }

  /**
   * 折线图数据（左轴）
   */
  private void lineChartViewDataLeft(ArrayList<Map<String, Object>> list) {
    // With max starting at 0 and min at 1000000, all-negative data keeps max at 0; an empty list
    // yields the range 2.0 to 999998.0.
    float max = 0;
    float min = 1000000;
    String[] xRawDatas = new String[list.size()];
    float[] yRawDatas = new float[list.size()];
    int i = 0;
    // Index i moves once per map, so a map with several entries leaves its last entry in the slot,
    // though every entry counts for max and min; an empty map leaves a null label and 0.
    for (Map<String, Object> map : list) {
      for (Map.Entry<String, Object> entry : map.entrySet()) {
        xRawDatas[i] = entry.getKey();
        String mapValue = String.valueOf(entry.getValue());
        // Float.valueOf throws NumberFormatException if the value's string is not a number.
        yRawDatas[i] = Float.valueOf(mapValue);
        if (Float.valueOf(mapValue) > max) {
          max = Float.valueOf(mapValue);
        }
        if (Float.valueOf(mapValue) < min) {
          min = Float.valueOf(mapValue);
        }
      }
      i++;
    }
    // The range is padded by 2 on each side: for values 5 and 7 the widget gets "9.0" and "3.0".
    String[] ydata = line_chart
        .getFundWeekYdata((max + 2) + "", (min - 2) + "");
    line_chart.setData(xRawDatas, ydata, yRawDatas);

  }

  @Override
  public void finishGetListData() {

  }

  @Override
  public Activity getActivity() {
    return this;
  }

}
