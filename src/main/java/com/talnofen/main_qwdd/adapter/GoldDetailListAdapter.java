/*
 * Binds gold coin ledger entries to rows with a remark, a creation date and a signed amount.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.GoldDetailtemEntity;

public class GoldDetailListAdapter extends BaseQuickAdapter<GoldDetailtemEntity, BaseViewHolder> {

    private Context context;

    public GoldDetailListAdapter(Context context) {
        super(R.layout.item_gold_detail_list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoldDetailtemEntity item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getRemark());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getCreateDate());
        TextView tv_reward = helper.getView(R.id.tv_reward);
        // Only a flowType of "INCOME" gets a plus sign; every other value is shown as a deduction.
        // So "INCOME" with 50 reads "+50", and any other type with 50 reads "-50". flowType must
        // be non-null.
        if (item.getFlowType().equals("INCOME")) {
            tv_reward.setText("+" + item.getGoldCoinYuan());
        } else {
            tv_reward.setText("-" + item.getGoldCoinYuan());
        }
    }
}
