/*
 * Feeds hourly readings into rows that show the hour, a condition icon and text, wind, and one
 * segment of a temperature curve. setNewData finds the lowest and highest temperatures across all
 * readings before the base adapter shows them. onBindViewHolder stores the data index, which
 * convert then uses to read the neighbouring readings.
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
import com.talnofen.main_qwdd.model.entiy.WeatherCondition;
import com.talnofen.main_qwdd.ui.main.weather.Weather24HoursLineView;
import com.talnofen.main_qwdd.ui.main.weather.WeatherLineView;
import com.talnofen.main_qwdd.utils.WeatherUtil;

import java.util.List;

public class Weather24hoursListAdapter extends BaseQuickAdapter<WeatherCondition, BaseViewHolder> {
    private Context context;
    //记录位置
    private int position;
    //24小时内的最高温和最低温
    private int mHighestTem;
    private int mLowestTem;


    public Weather24hoursListAdapter(Context context) {
        super(R.layout.item_weather_24hours_list);
        this.context = context;

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The header count is removed so the index can be used directly with getData().
        this.position = position - this.getHeaderLayoutCount();
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WeatherCondition item) {

        ((ImageView) holder.getView(R.id.img_condition_night)).setImageResource(WeatherUtil.getConditionIconRes(item.getIconDay()));
        ((TextView) holder.getView(R.id.tv_condition_night)).setText(item.getCondition());

        ((TextView) holder.getView(R.id.tv_winddir)).setText(item.getWindDir());
        ((TextView) holder.getView(R.id.tv_windlevel)).setText(item.getWindLevel() + "级");

        ((TextView) holder.getView(R.id.tv_hour)).setText(item.getHour());

        //曲线图
        Weather24HoursLineView mLineView = holder.getView(R.id.lineview);
        mLineView.setLowHighestData(mLowestTem, mHighestTem);

        // Slot 0 is the midpoint with the previous hour, slot 1 is this hour's temperature and
        // slot 2 is the midpoint with the next hour; rows at either end use the no-assist marker
        // where a neighbour is missing.
        int[] temps = new int[3];
        //中点数据
        temps[1] = Integer.valueOf(item.getTemp());

        //选择第一个特殊处理
        if (position <= 0) {
            temps[0] = WeatherLineView.POINT_NO_ASSIT;
        } else {
            WeatherCondition previousWeather = getData().get(position - 1);
            // For 18 and 21 the midpoint is 39 / 2 = 19, because integer division drops the
            // fraction.
            temps[0] = (Integer.valueOf(previousWeather.getTemp()) + Integer.valueOf(item.getTemp())) / 2;
        }
        //最后一个特殊处理
        if (position >= getData().size() - 1) {
            temps[2] = WeatherLineView.POINT_NO_ASSIT;
        } else {
            WeatherCondition nextWeather = getData().get(position + 1);
            temps[2] = (Integer.valueOf(item.getTemp()) + Integer.valueOf(nextWeather.getTemp())) / 2;
        }

        mLineView.setLowHighData(temps);
    }

    @Override
    public void setNewData(@Nullable List<WeatherCondition> data) {
        getLowAndHighTemp(data);
        super.setNewData(data);
    }

    private void getLowAndHighTemp(List<WeatherCondition> weekList) {
        // Starting at 100 and -100 lets the first reading set both bounds, and a null or empty
        // list leaves them there. Readings 18, 21 and 16 give low 16 and high 21.
        mLowestTem = 100;
        mHighestTem = -100;
        if (weekList == null) {
            return;
        }
        for (WeatherCondition week : weekList) {
            int tem = Integer.valueOf(week.getTemp());

            if (tem > mHighestTem) {
                mHighestTem = tem;
            }

            if (tem < mLowestTem) {
                mLowestTem = tem;
            }

        }
    }
}
