/*
 * Binds morning reward entries to rows showing the period number, the status text as the title,
 * and the reward amount.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.MorningRewardtemEntity;

public class MorningRewardListAdapter extends BaseQuickAdapter<MorningRewardtemEntity, BaseViewHolder> {

    private Context context;

    public MorningRewardListAdapter(Context context) {
        super(R.layout.item_morningreward_list);
        this.context = context;
    }

    /**
     * Period 12 renders as "12期", and a reward of 3.5 renders as "+3.5". The plus sign is added
     * for every entry, because no flow type is checked.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MorningRewardtemEntity item) {
        ((TextView) helper.getView(R.id.tv_nper)).setText(item.getNper() + "期");
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getStatus());
        ((TextView) helper.getView(R.id.tv_reward)).setText("+" + item.getRewardGoldCoinYuan());
    }
}
