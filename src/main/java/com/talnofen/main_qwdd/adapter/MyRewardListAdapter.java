/*
 * Binds reward entries to rows with a title and a reward amount, both shown exactly as the entity
 * returns them.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.MyRewardtemEntity;

public class MyRewardListAdapter extends BaseQuickAdapter<MyRewardtemEntity, BaseViewHolder> {

    private Context context;

    public MyRewardListAdapter(Context context) {
        super(R.layout.item_myreward_list);
        this.context = context;
    }

    /**
     * Unlike the other reward lists, no sign or unit is added to the reward text here, and no
     * child clicks are registered.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyRewardtemEntity item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_reward)).setText(item.getRewardYuan());
    }
}
