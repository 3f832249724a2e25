/*
 * Binds withdrawal records to rows showing an icon, a status label, the creation date and the cash
 * amount, with the status deciding between two icon and label pairs.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.ExchangeDetailItemEntity;

public class ExchangeDetailListAdapter extends BaseQuickAdapter<ExchangeDetailItemEntity, BaseViewHolder> {

    private Context context;

    public ExchangeDetailListAdapter(Context context) {
        super(R.layout.item_exchangedetail_list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExchangeDetailItemEntity item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_amount = helper.getView(R.id.tv_amount);

        // Only the exact status "WAIT_AUDIT" gets the in-progress icon and "提现中". Every other
        // value, including unknown ones, shows the finished icon and "已提现". Status must be
        // non-null because equals is called on it.
        if (item.getStatus().equals("WAIT_AUDIT")) {
            iv_icon.setImageResource(R.mipmap.icon_exchange_list_coin_ing);
            tv_status.setText("提现中");
        } else {
            iv_icon.setImageResource(R.mipmap.icon_exchange_list_coin_finish);
            tv_status.setText("已提现");
        }
        tv_time.setText(item.getCreateDate());
        tv_amount.setText(item.getCashYuan());
    }

}
