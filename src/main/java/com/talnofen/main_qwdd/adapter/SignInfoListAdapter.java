/*
 * Binds sign-in entries to rows that show the day text and a reward, which is either an amount as
 * text or an image, and marks the text selected when the entry is flagged as signed.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.SignItemEntity;

public class SignInfoListAdapter extends BaseQuickAdapter<SignItemEntity, BaseViewHolder> {
    private Context context;


    public SignInfoListAdapter(Context context) {
        super(R.layout.item_sign_info_list);
        this.context = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SignItemEntity item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getDay());

        TextView tvReward = helper.getView(R.id.tv_reward);
        tvReward.setText(item.getGoldCoinYuan());

        ImageView ivReward = helper.getView(R.id.iv_reward);

        // The day must be numeric text, or Integer.valueOf throws NumberFormatException; only day
        // 7 shows the reward image in place of the amount.
        if (Integer.valueOf(item.getDay()) == 7) {
            ivReward.setVisibility(View.VISIBLE);
            tvReward.setVisibility(View.GONE);
        } else {
            ivReward.setVisibility(View.GONE);
            tvReward.setVisibility(View.VISIBLE);

            // Selection is set in both branches so that a recycled row does not keep the previous
            // entry's state.
            if (item.getExistsSign() != null && "true".equals(item.getExistsSign())) {
                tvReward.setSelected(true);
            } else {
                tvReward.setSelected(false);
            }
        }

    }
}
