/*
 * Binds saved cities to rows that show the short name, a condition icon and the temperature with a
 * degree sign, and registers the row root for both click and long-click callbacks.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.MyCityEntity;
import com.talnofen.main_qwdd.utils.WeatherUtil;

public class WeatherCityListAdapter extends BaseQuickAdapter<MyCityEntity, BaseViewHolder> {

    private Context context;


    public WeatherCityListAdapter(Context context) {
        super(R.layout.item_weather_mycity_list);
        this.context = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyCityEntity item) {

        ((TextView) helper.getView(R.id.tv_title)).setText(item.getShortName());
        //天气
        ((ImageView) helper.getView(R.id.img_condition)).setImageResource(WeatherUtil.getConditionIconRes(item.getIcon()));
        ((TextView) helper.getView(R.id.tv_temp)).setText(item.getTemp() + "°");
        //点击
        helper.addOnClickListener(R.id.root);
        //长按
        helper.addOnLongClickListener(R.id.root);

    }
}
