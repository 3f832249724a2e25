/*
 * Screen where the user turns gold coins into cash. On start and on pull-to-refresh it asks the
 * presenter for the exchange info, and updateData fills the rate labels and two grids: payout
 * methods and amounts. Taps on the grids store the chosen method in type and the chosen amount in
 * code, keeping one item selected per grid. The submit button sends both in a RequestExchangeBody
 * only when both are set, and a successful reply shows a message and opens the exchange list
 * screen.
 */
package com.talnofen.main_qwdd.ui.exchange;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.adapter.ExchangeAmountListAdapter;
import com.talnofen.main_qwdd.adapter.ExchangeTypeListAdapter;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.entiy.ExchangeCashItemEntity;
import com.talnofen.main_qwdd.model.entiy.ExchangeDetailInfo;
import com.talnofen.main_qwdd.model.entiy.ExchangeInfoResponse;
import com.talnofen.main_qwdd.model.entiy.ExchangeTypeItemEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestExchangeBody;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.baseui.BaseMvpActivity;
import com.support.mvp.utils.ArmsUtils;

import java.util.ArrayList;

/**
 * Path under which ARouter opens this activity.
 */
@Route(path = "/main/activity/exchange")
public class ExchangeActivity extends BaseMvpActivity<ExchangePresenter> implements ExchangeContract.View, OnRefreshListener {
    @BindView(R.id.recycler_exchangetype)
    RecyclerView recycler_exchangetype;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_exchangelist)
    RecyclerView recycler_exchangelist;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_current_amount)
    TextView tv_current_amount;
    @BindView(R.id.tv_rmb)
    TextView tv_rmb;
    @BindView(R.id.tv_realname)
    TextView tv_realname;

    private ExchangeTypeListAdapter exchangeTypeListAdapter;
    /**
     * Same list object passed to the adapter, so the click handler can clear the selected flag on
     * every entry; replaced on each updateData.
     */
    private ArrayList<ExchangeTypeItemEntity> exchangeApplyTypeList;
    private ExchangeAmountListAdapter exchangeAmountListAdapter;
    private ArrayList<ExchangeCashItemEntity> exchangeCashList;

    /**
     * Null or empty means no method is chosen, and requestExchange then refuses to send.
     */
    private String type;//提现类型

    /**
     * Null or empty means no amount is chosen; reset to null on each updateData.
     */
    private String code;//提现金额

    @Override
    protected int getLayoutID() {
        return R.layout.activity_exchange;
    }

    @Override
    protected ExchangePresenter createPresenter() {
        return new ExchangePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("金币提现");
        exchangeTypeListAdapter = new ExchangeTypeListAdapter(this);
        recycler_exchangetype.setLayoutManager(new GridLayoutManager(this, 2)); // 2 columns
        recycler_exchangetype.setAdapter(exchangeTypeListAdapter);

        refreshLayout.setOnRefreshListener(this);

        // Only clicks on the item's ll_root view act; other child ids fall through the switch and
        // do nothing.
        exchangeTypeListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ExchangeTypeItemEntity item = (ExchangeTypeItemEntity) adapter.getItem(position);

            if (null == item) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_root:
                    // A method that is not authenticated cannot be selected: the message is shown
                    // and the earlier selection, label and type stay as they were.
                    if (item.isAuth()) {
                        if (item.getType().equals("WX")) {
                            tv_realname.setText("微信账号真实姓名：" + item.getRealName());
                        } else {
                            tv_realname.setText("支付宝账号真实姓名：" + item.getRealName());
                        }

                        // Clearing every flag before marking the tapped item keeps at most one
                        // method selected; notifyDataSetChanged then redraws all cells.
                        for (ExchangeTypeItemEntity entity : exchangeApplyTypeList) {
                            entity.setSelected(false);
                        }
                        item.setSelected(true);
                        exchangeTypeListAdapter.notifyDataSetChanged();

                        this.type = item.getType();
                    } else {
                        ArmsUtils.snackbarText("请先去实名认证");
                    }
                    break;
            }


        });

        exchangeAmountListAdapter = new ExchangeAmountListAdapter(this);
        recycler_exchangelist.setLayoutManager(new GridLayoutManager(this, 3)); // 3 columns
        recycler_exchangelist.setAdapter(exchangeAmountListAdapter);
        exchangeAmountListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ExchangeCashItemEntity item = (ExchangeCashItemEntity) adapter.getItem(position);

            if (null == item) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_root:
                    // An amount the user cannot afford is refused, leaving the previous selection
                    // and code unchanged.
                    if (!item.isAllow()) {
                        ArmsUtils.snackbarText("您的可用金币不足");
                        return;
                    }
                    // Same single-selection pattern as the method grid: clear all, mark the tapped
                    // item, redraw.
                    for (ExchangeCashItemEntity entity : exchangeCashList) {
                        entity.setSelected(false);
                    }
                    item.setSelected(true);
                    exchangeAmountListAdapter.notifyDataSetChanged();

                    this.code = item.getCode();
                    break;
            }


        });


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Same request as onRefresh; finishGetListData stops the refresh indicator when it ends.
        mPresenter.requsetExchangeInfo();
    }

    @Override
    public void updateData(ExchangeInfoResponse response) {
        if (null != response) {
            // For a rate of 10000 the label reads 今日汇率：10000金币=1元，每天00:00更新.
            tv_rate.setText("今日汇率：" + response.getRate() + "金币=1元，每天00:00更新");
            tv_current_amount.setText(response.getGoldCoinYuan());
            tv_rmb.setText("约" + response.getAllowCashYuan() + "元");
            /*可选的提现方式*/
            exchangeApplyTypeList = response.getExchangeApplyTypeList();
            // The first type is preselected only when there is one and it is authenticated; otherwise
            // the label asks the user to choose and no type is kept. The new lists show no amount
            // chosen, so none is kept either.
            if (!exchangeApplyTypeList.isEmpty() && exchangeApplyTypeList.get(0).isAuth()) {
                // The flag is set before setNewData below, so the first cell is drawn already
                // selected.
                exchangeApplyTypeList.get(0).setSelected(true);
                this.type = exchangeApplyTypeList.get(0).getType();
                if (exchangeApplyTypeList.get(0).getType().equals("WX")) {
                    tv_realname.setText("微信账号真实姓名：" + exchangeApplyTypeList.get(0).getRealName());
                } else {
                    tv_realname.setText("支付宝账号真实姓名：" + exchangeApplyTypeList.get(0).getRealName());
                }
            } else {
                tv_realname.setText("请选择提现方式");
                this.type = null;
            }
            // Hands the adapter the same list the click handler later walks, so flags set there
            // show in the grid.
            exchangeTypeListAdapter.setNewData(exchangeApplyTypeList);

            /*可选的金额*/
            exchangeCashList = response.getExchangeCashList();
            this.code = null;

            exchangeAmountListAdapter.setNewData(exchangeCashList);

        }
    }

    @Override
    public void finishGetListData() {
        // Called from the presenter's doFinally, so the indicator stops whether the load succeeded
        // or failed.
        refreshLayout.finishRefresh();
    }

    @Override
    public void exchangeSucess(ExchangeDetailInfo info) {
        ArmsUtils.snackbarText("提现成功！");
        ARouterManager.gotoExchangeListActivity(this);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.requsetExchangeInfo();
    }


    @OnClick(R.id.tv_btn)
    public void requestExchange() {

        // TextUtils.isEmpty treats null and "" alike, so both the cleared and the never-set state
        // block the request.
        if (TextUtils.isEmpty(this.type)) {
            ArmsUtils.snackbarText("请选择提现方式");
            return;
        }
        if (TextUtils.isEmpty(this.code)) {
            ArmsUtils.snackbarText("请选择提现金额");
            return;
        }
        // The constructor takes the amount code first and the method type second.
        RequestExchangeBody body = new RequestExchangeBody(this.code, this.type);

        mPresenter.requsetExchange(body);
    }

    @OnClick(R.id.tv_rate)
    public void gotoExchangeRateActivity() {//今日汇率说明
        ARouterManager.gotoExchangeRateActivity(this);
    }


    /**
     * Meets the contract View's getActivity by returning this activity itself.
     */
    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    protected boolean hasActionBar() {
        return true;
    }
}
