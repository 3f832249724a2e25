/*
 * Binds activity entries to rows with a title, an icon and a button chosen from the item code,
 * plus a participant count whose number is drawn in orange. A WAIT_REWARD status overrides the
 * code-based button label and background. Taps on the button go to the adapter's child-click
 * listener.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.HdzItemEntity;

public class HdzListAdapter extends BaseQuickAdapter<HdzItemEntity, BaseViewHolder> {

    private Context context;

    public HdzListAdapter(Context context) {
        super(R.layout.item_hdzlist);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HdzItemEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());
        TextView tv_btn = helper.getView(R.id.tv_btn);
        String btnStr = "";
        // Status must be non-null. When it is "WAIT_REWARD" the code is not consulted for the
        // label, so every code shows the same waiting label and background.
        if (item.getStatus().equals("WAIT_REWARD")) {
            tv_btn.setBackgroundResource(R.drawable.task_dailingqu);
            btnStr = "等待领取";
        } else {
            // Each of the five known codes maps to its own label; any other code leaves the button
            // text empty.
            switch (item.getCode()) {
                case "07GEHN":
                    btnStr = "开始饲养";
                    break;
                case "4663VA":
                    btnStr = "马上聚财";
                    break;
                case "WTMSNL":
                    btnStr = "点击分钱";
                    break;
                case "43V11A":
                    btnStr = "聚集能量";
                    break;
                case "BE0EHN":
                    btnStr = "马上发财";
                    break;
                default:
                    btnStr = "";
                    break;
            }
            tv_btn.setBackgroundResource(R.drawable.hdz_item_btn_bg);
        }
        int res = 0;
        // The icon is picked by code whatever the status; for a code outside the five cases, res
        // stays 0.
        switch (item.getCode()) {
            case "07GEHN":
                res = R.mipmap.icon_hdz_pet;
                break;
            case "4663VA":
                res = R.mipmap.icon_hdz_jbp;
                break;
            case "WTMSNL":
                res = R.mipmap.icon_hdz_moneyevery;
                break;
            case "43V11A":
                res = R.mipmap.icon_hdz_jnl;
                break;
            case "BE0EHN":
                res = R.mipmap.icon_hdz_redpackage;
                break;
        }
        tv_btn.setText(btnStr);
        ((ImageView) helper.getView(R.id.img_hdz)).setImageResource(res);

        TextView tv_people_num = helper.getView(R.id.tv_people_num);
        SpannableString spannableString = new SpannableString(item.getPeopleNumber() + "人已参与");
        // The span covers only the number. For a peopleNumber of "256" the text is "256人已参与", and
        // characters 0 to 3 turn #f28839. getPeopleNumber must be non-null, since its length is
        // read.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f28839")), 0, item.getPeopleNumber().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_people_num.setText(spannableString);
        helper.addOnClickListener(R.id.tv_btn);

    }

}
