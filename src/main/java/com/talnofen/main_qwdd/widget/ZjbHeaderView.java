/*
 * A header LinearLayout filled from XML. onFinishInflate looks up two coin TextViews, a
 * TextBannerView and a tips row, so setData must run afterwards to fill them from a
 * ZjbInfoResponse. Tapping the tips row opens the login, exchange or real-name editing screen,
 * depending on login state and the stored user's verification flag.
 */
package com.talnofen.main_qwdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.talnofen.main_qwdd.model.entiy.ZjbInfoResponse;
import com.talnofen.main_qwdd.utils.MainUtil;
import com.superluo.textbannerlibrary.TextBannerView;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.utils.ArmsUtils;

public class ZjbHeaderView extends LinearLayout {

    private TextView tv_coin_total;
    private TextView tv_coin_today;
    private TextBannerView tv_tip;
    private LinearLayout ll_tips;

    public ZjbHeaderView(Context context) {
        this(context, null);
    }

    public ZjbHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZjbHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        tv_coin_total = findViewById(R.id.tv_coin_total);
        tv_coin_today = findViewById(R.id.tv_coin_today);
        tv_tip = findViewById(R.id.tv_tip);
        ll_tips = findViewById(R.id.ll_tips);
        ll_tips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user is read from KVStorage under qwdd_userinfo on each tap, so it reflects
                // the latest stored profile. The default passed is null.
                UserInfoEntity user = KVStorage.getDefault().getParcelable("qwdd_userinfo", UserInfoEntity.class, null);
                if (MainUtil.isNeedLogin()){
                    ARouterManager.gotoLoginActivity(getContext());
                }else {
                    // Only the exact lowercase string "true" counts as verified. Any other value
                    // shows a snackbar asking for real-name verification before withdrawal, then
                    // opens the editor.
                    if (user.getRealAuth().equals("true")) {
                        ARouterManager.gotoExchangeActivity(getContext());
                    } else {
                        ArmsUtils.snackbarText("提现请先实名认证");
                        ARouterManager.gotoEditRealNameActivity(getContext());
                    }
                }
            }
        });
    }

    public void setData(ZjbInfoResponse data){
        tv_coin_total.setText(data.getTotalRecordYuan());
        tv_coin_today.setText(data.getAlreadyRecordYuan());
        // The banner receives the response's random exchange flow list as its items.
        tv_tip.setDatas(data.getRandomExchangeFlowList());
    }
}
