/*
 * A header LinearLayout whose child views come from layout inflation. onFinishInflate finds two
 * reward TextViews and a clickable TextView by id, so setData must run only after inflation has
 * finished. Tapping tv_mymoney routes through ARouterManager to the Wdzj screen. setData copies
 * the response's total and tomorrow reward strings into the two text views.
 */
package com.talnofen.main_qwdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.entiy.HdzInfoResponse;

public class HdzHeaderView extends LinearLayout {

    private TextView tv_total;
    private TextView tv_tomorrow;
    private TextView tv_mymoney;

    public HdzHeaderView(Context context) {
        this(context, null);
    }

    public HdzHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HdzHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation ends, so these lookups cannot run in the constructor.
        initView();
    }

    private void initView() {
        tv_total = findViewById(R.id.tv_total);
        tv_tomorrow = findViewById(R.id.tv_tomorrow);

        tv_mymoney = findViewById(R.id.tv_mymoney);
        tv_mymoney.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterManager.gotoWdzjActivity(getContext());
            }
        });
    }

    public void setData(HdzInfoResponse data){
        tv_total.setText(data.getTotalRewardYuan());
        tv_tomorrow.setText(data.getTomorrowRewardYuan());
    }
}
