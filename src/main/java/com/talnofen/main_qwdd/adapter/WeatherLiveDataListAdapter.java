/*
 * Binds live weather entries to rows that show a name, a status text and an icon loaded through
 * the shared image loader.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.WeatherLiveData;
import com.support.mvp.http.imageloader.ImageLoaderManager;

public class WeatherLiveDataListAdapter extends BaseQuickAdapter<WeatherLiveData, BaseViewHolder> {
    private Context context;

    public WeatherLiveDataListAdapter(Context context) {
        super(R.layout.item_weather_livedata_list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WeatherLiveData item) {
        ImageView mIconImg = helper.getView(R.id.img_icon);
        // The icon value is passed to ImageLoaderManager's displayBackground for the icon view
        // rather than to setImageResource, so loading goes through that loader.
        ImageLoaderManager.getInstance().displayBackground(mIconImg, item.getIcon());

        ((TextView) helper.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) helper.getView(R.id.tv_status)).setText(item.getStatus());
    }
}
