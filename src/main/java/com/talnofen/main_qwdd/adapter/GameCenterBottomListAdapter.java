/*
 * Binds game entries to bottom-list rows showing the name, a player count and an icon loaded by
 * URL through ImageLoaderManager.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.GameItemEntity;
import com.support.mvp.http.imageloader.ImageLoaderManager;

public class GameCenterBottomListAdapter extends BaseQuickAdapter<GameItemEntity, BaseViewHolder> {

    private Context context;

    public GameCenterBottomListAdapter(Context context) {
        super(R.layout.item_gamecenter_bottom_list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameItemEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getName());
        TextView tv_subtitle = helper.getView(R.id.tv_subtitle);
        // A pv of 35 renders as "35人在玩", the count followed by the playing-now suffix.
        tv_subtitle.setText(item.getPv() + "人在玩");
        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageLoaderManager.getInstance().displayBackground(img_icon, item.getIcon());
        // Only the button is registered, not the whole row, so the child-click listener receives
        // taps on tv_btn alone.
        helper.addOnClickListener(R.id.tv_btn);

    }

}
