/*
 * Binds payout methods to selectable rows. The type picks the label and logo, the selection flag
 * picks the background and check icon, and row taps go to the adapter's child-click listener.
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
import com.talnofen.main_qwdd.model.entiy.ExchangeTypeItemEntity;

public class ExchangeTypeListAdapter extends BaseQuickAdapter<ExchangeTypeItemEntity, BaseViewHolder> {

    private Context context;

    public ExchangeTypeListAdapter(Context context) {
        super(R.layout.item_exchange_type_list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExchangeTypeItemEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageView iv_icon_selected = helper.getView(R.id.iv_icon_selected);
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        // Only the exact type "WX" shows the WeChat label and icon; any other type, whatever its
        // value, falls to the Alipay pair. getType must not return null.
        if (item.getType().equals("WX")) {
            tv_name.setText("微信支付");
            iv_icon.setImageResource(R.mipmap.icon_wx);
        } else {
            tv_name.setText("支付宝支付");
            iv_icon.setImageResource(R.mipmap.icon_zfb);
        }
        // Both branches write the background and the visibility, so recycled rows drop the
        // previous item's selected state.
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
