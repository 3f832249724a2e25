/*
 * Binds city search results to rows that show each city's full name, and registers the row root so
 * the adapter's item child click listener receives taps on a result.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.MyCityEntity;

public class WeatherSearchCityListAdapter extends BaseQuickAdapter<MyCityEntity, BaseViewHolder> {
    private Context context;


    public WeatherSearchCityListAdapter(Context context) {
        super(R.layout.item_weather_searchcity_list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyCityEntity item) {

        ((TextView) helper.getView(R.id.tv_title)).setText(item.getName());
        //点击
        helper.addOnClickListener(R.id.root);

    }
}
