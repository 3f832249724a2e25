/*
 * Binds each cash-exchange option to a row showing its yuan amount and approximate gold coin cost.
 * The row gets a highlighted background and a check icon when the item is selected. Taps on the
 * row root are reported through the adapter's child-click listener.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.ExchangeCashItemEntity;

public class ExchangeAmountListAdapter extends BaseQuickAdapter<ExchangeCashItemEntity, BaseViewHolder> {

    private Context context;

    public ExchangeAmountListAdapter(Context context) {
        super(R.layout.item_exchange_amount_list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExchangeCashItemEntity item) {
        TextView tv_rmb = helper.getView(R.id.tv_rmb);
        // For example, a cashYuan of 10 renders as "10元", and a goldCoinYuan of 1000 renders as
        // "约1000金币".
        tv_rmb.setText(item.getCashYuan() + "元");
        TextView tv_gold = helper.getView(R.id.tv_gold);
        tv_gold.setText("约" + item.getGoldCoinYuan() + "金币");
        ImageView iv_icon_selected = helper.getView(R.id.iv_icon_selected);
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        // Both branches set the background and the check-icon visibility, so a recycled row never
        // keeps the previous item's selection look.
        if (item.isSelected()) {
            ll_root.setBackgroundResource(R.drawable.exchang_type_selected_bg);
            iv_icon_selected.setVisibility(View.VISIBLE);
        } else {
            ll_root.setBackgroundResource(R.drawable.exchang_type_normal_bg);
            iv_icon_selected.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.ll_root);
    }

}
