/*
 * Shows a gold-coin balance and a flat list of coin flow records in a pull-to-refresh list, loaded
 * through GoldDetailPresenter. initView attaches the adapter and the refresh listener. initData
 * then asks the presenter for the data, which comes back on the main thread through updateData.
 * Each request, whether from initData or from a pull, ends in finishGetListData, which stops the
 * refresh indicator.
 */
package com.talnofen.main_qwdd.ui.golddetail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.adapter.GoldDetailListAdapter;
import com.talnofen.main_qwdd.model.entiy.GoldDetailInfoResponse;
import com.talnofen.main_qwdd.model.entiy.GoldDetailtemEntity;
import com.talnofen.main_qwdd.model.entiy.GoldMonthDetailItemEntity;
import com.talnofen.main_qwdd.model.entiy.MyRewardtemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.baseui.BaseMvpActivity;

import java.util.ArrayList;

/**
 * Registered with ARouter under this path, so other modules can open the screen by this path
 * string instead of by class.
 */
@Route(path = "/main/activity/golddetail")
public class GoldDetailActivity extends BaseMvpActivity<GoldDetailPresenter> implements GoldDetailContract.View, OnRefreshListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_myReward)
    TextView tv_myReward;


    /**
     * Created once in initView and kept; later responses replace its rows instead of building a
     * new adapter.
     */
    private GoldDetailListAdapter goldDetailListAdapter;

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_gold_detail;
    }

    @Override
    protected GoldDetailPresenter createPresenter() {
        return new GoldDetailPresenter(this);
    }


    @Override
    protected void initView() {
        setTitle("金币余额");
        // The adapter must be built and attached here, before initData starts a request, because
        // updateData writes straight into it.
        goldDetailListAdapter = new GoldDetailListAdapter(this);
        //给RecyclerView、设置管理器
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(goldDetailListAdapter);
        // Pull-to-refresh gestures call back into this activity's onRefresh.
        refreshLayout.setOnRefreshListener(this);

        goldDetailListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyRewardtemEntity itemEntity = (MyRewardtemEntity) adapter.getItem(position);

        });
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.requsetGoldDetailInfo();
    }

    @Override
    public void updateData(GoldDetailInfoResponse goldDetailInfoResponse) {
        // A null response, a null month list or an empty month list all lead here. The balance
        // text is not changed and the current rows are not cleared; only the empty view is set.
        if (goldDetailInfoResponse == null || (goldDetailInfoResponse.getMonthGoldCoinFlowList() == null || goldDetailInfoResponse.getMonthGoldCoinFlowList().size() == 0)) {
            goldDetailListAdapter.setEmptyView(getEmptyOrErrorView());
        } else if (goldDetailInfoResponse.getMonthGoldCoinFlowList() != null && goldDetailInfoResponse.getMonthGoldCoinFlowList().size() != 0) {
            // The balance is written only when at least one month group exists. A response that
            // has a balance but an empty month list leaves the old text in place.
            tv_myReward.setText(goldDetailInfoResponse.getAvailableGoldCoinYuan());
            // The flow records of every month group are shown, month after month; setNewData
            // replaces the current rows.
            ArrayList<GoldDetailtemEntity> flowList = new ArrayList<>();
            // addAll needs each month's flow list to be non-null. Example: months holding 3 and 2
            // records give 5 rows, with the first month's 3 rows on top.
            for (GoldMonthDetailItemEntity month : goldDetailInfoResponse.getMonthGoldCoinFlowList()) {
                flowList.addAll(month.getFlowList());
            }
            goldDetailListAdapter.setNewData(flowList);
        } else {
            goldDetailListAdapter.setEmptyView(getEmptyOrErrorView());
        }
    }

    @Override
    public Activity getActivity() {
        // The contract needs an Activity, so the activity returns itself.
        return this;
    }

    @Override
    public void finishGetListData() {
        // The presenter calls this from doFinally, so the indicator stops after success, error or
        // disposal alike.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Sends the same full request as initData; the result replaces the list instead of
        // appending to it.
        mPresenter.requsetGoldDetailInfo();
    }
}
