/*
 * Binds profile-page entries to tiles with a title and an icon loaded by URL through
 * ImageLoaderManager, and only the icon is registered for child clicks.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.MineIconEntity;
import com.support.mvp.http.imageloader.ImageLoaderManager;

public class MineIconListAdapter extends BaseQuickAdapter<MineIconEntity, BaseViewHolder> {

    private Context context;

    public MineIconListAdapter(Context context) {
        super(R.layout.item_mineicon_list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineIconEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());
        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageLoaderManager.getInstance().displayBackground(img_icon, item.getIcon());
        // Tapping the title text does not fire the child-click listener, since only img_icon is
        // registered.
        helper.addOnClickListener(R.id.img_icon);

    }

}
