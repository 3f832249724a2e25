/*
 * Feeds daily forecasts into rows that show the date, day and night conditions, wind, and one
 * segment of a temperature curve. setNewData first scans the whole list for its lowest and highest
 * temperatures and then hands the list to the base adapter, so every row's curve uses the same
 * scale. onBindViewHolder records the data index before the base class calls convert, and convert
 * uses that index to read the previous and next entries for the segment's end points.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.Last15daysCondition;
import com.talnofen.main_qwdd.ui.main.weather.WeatherLineView;
import com.talnofen.main_qwdd.utils.WeatherUtil;

import java.util.List;

public class Weather15DaysListAdapter extends BaseQuickAdapter<Last15daysCondition, BaseViewHolder> {
    private Context context;
    //记录位置
    private int position;
    //15天内的最高温和最低温
    private int mHighestTem;
    private int mLowestTem;

    public Weather15DaysListAdapter(Context context) {
        super(R.layout.item_weather_15days_list);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header rows are subtracted so that the index matches getData(); with one header, adapter
        // position 1 becomes index 0.
        this.position = position - this.getHeaderLayoutCount();
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Last15daysCondition item) {
        ((TextView) holder.getView(R.id.tv_week_day)).setText(item.getWeek());
        ((TextView) holder.getView(R.id.tv_date)).setText(item.getPredictDate());

        ((ImageView) holder.getView(R.id.img_condition_day)).setImageResource(WeatherUtil.getConditionIconRes(item.getConditionIdDay()));
        ((TextView) holder.getView(R.id.tv_condition_day)).setText(item.getConditionDay());

        ((ImageView) holder.getView(R.id.img_condition_night)).setImageResource(WeatherUtil.getConditionIconRes(item.getConditionIdNight()));
        ((TextView) holder.getView(R.id.tv_condition_night)).setText(item.getConditionNight());

        ((TextView) holder.getView(R.id.tv_winddir)).setText(item.getWindDirDay());
        ((TextView) holder.getView(R.id.tv_windlevel)).setText(item.getWindLevelDay() + "级");


        //曲线图
        WeatherLineView mLineView = holder.getView(R.id.lineview);
        // Every row gets the bounds from the last setNewData, so adjacent segments share one
        // vertical scale.
        mLineView.setLowHighestData(mLowestTem, mHighestTem);

        // Slot 0 holds the midpoint with the previous day, slot 1 this day's value, slot 2 the
        // midpoint with the next day.
        int[] nightTemps = new int[3];
        int[] dayTemps = new int[3];
        //中点数据
        nightTemps[1] = Integer.valueOf(item.getTempNight());
        dayTemps[1] = Integer.valueOf(item.getTempDay());
        //选择第一个特殊处理
        if (position <= 0) {
            nightTemps[0] = WeatherLineView.POINT_NO_ASSIT;
            dayTemps[0] = WeatherLineView.POINT_NO_ASSIT;
        } else {
            Last15daysCondition previousWeather = getData().get(position - 1);
            // Integer division truncates toward zero, so a previous night of 11 and this night of
            // 14 give 12, and -3 with -4 give -3.
            nightTemps[0] = (Integer.valueOf(previousWeather.getTempNight()) + Integer.valueOf(item.getTempNight())) / 2;
            dayTemps[0] = (Integer.valueOf(previousWeather.getTempDay()) + Integer.valueOf(item.getTempDay())) / 2;
        }
        //最后一个特殊处理
        if (position >= getData().size() - 1) {
            nightTemps[2] = WeatherLineView.POINT_NO_ASSIT;
            dayTemps[2] = WeatherLineView.POINT_NO_ASSIT;
        } else {
            Last15daysCondition nextWeather = getData().get(position + 1);
            nightTemps[2] = (Integer.valueOf(item.getTempNight()) + Integer.valueOf(nextWeather.getTempNight())) / 2;
            dayTemps[2] = (Integer.valueOf(item.getTempDay()) + Integer.valueOf(nextWeather.getTempDay())) / 2;
        }
        mLineView.setLowHighData(nightTemps, dayTemps);


    }


    @Override
    public void setNewData(@Nullable List<Last15daysCondition> data) {
        getLowAndHighTemp(data);
        super.setNewData(data);
    }


    private void getLowAndHighTemp(List<Last15daysCondition> weekList) {
        // Bounds start inverted so the first reading replaces both, and a null or empty list
        // leaves them at 100 and -100. For days 20 and 25 with nights 10 and 12, the scan ends
        // with low 10 and high 25.
        mLowestTem = 100;
        mHighestTem = -100;
        if (weekList == null) {
            return;
        }
        for (Last15daysCondition week : weekList) {
            // Both temperatures must be numeric text; otherwise Integer.valueOf throws and
            // setNewData stops before the base class receives the list.
            int tem_day = Integer.valueOf(week.getTempDay());
            int tem_night = Integer.valueOf(week.getTempNight());

            if (tem_day > mHighestTem) {
                mHighestTem = tem_day;
            }

            if (tem_night > mHighestTem) {
                mHighestTem = tem_night;
            }

            if (tem_day < mLowestTem) {
                mLowestTem = tem_day;
            }
            if (tem_night < mLowestTem) {
                mLowestTem = tem_night;
            }
        }
    }
}
