/*
 * Binds each main-page item to a single image row, loading its icon URL through
 * ImageLoaderManager.displayBackground.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.MainItemEntity;
import com.support.mvp.http.imageloader.ImageLoaderManager;

public class MainRmhdListAdapter extends BaseQuickAdapter<MainItemEntity, BaseViewHolder> {

    private Context context;

    public MainRmhdListAdapter(Context context) {
        super(R.layout.item_main_rmhd);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MainItemEntity item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoaderManager.getInstance().displayBackground(img, item.getIcon());
        // Registering the image makes it the tap target, so the child-click listener receives
        // clicks with view id img.
        helper.addOnClickListener(R.id.img);
    }

}
