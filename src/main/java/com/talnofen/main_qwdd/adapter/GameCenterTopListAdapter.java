/*
 * Binds game entries to top-list tiles with a name, a player count and an icon, loading the icon
 * image through ImageLoaderManager.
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

public class GameCenterTopListAdapter extends BaseQuickAdapter<GameItemEntity, BaseViewHolder> {

    private Context context;

    public GameCenterTopListAdapter(Context context) {
        super(R.layout.item_gamecenter_top_list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameItemEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getName());
        TextView tv_count = helper.getView(R.id.tv_count);
        // Uses the same format as the bottom list, the pv value followed by "人在玩", so 120 becomes
        // "120人在玩".
        tv_count.setText(item.getPv() + "人在玩");
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageLoaderManager.getInstance().displayBackground(iv_icon, item.getIcon());
        // The icon itself is the tap target here, so clicks reach the child-click listener with
        // view id iv_icon.
        helper.addOnClickListener(R.id.iv_icon);
    }

}
