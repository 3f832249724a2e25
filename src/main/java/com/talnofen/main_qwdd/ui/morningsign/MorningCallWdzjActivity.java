/*
 * Shows the "我的战绩" screen: a refreshable list of reward entries plus three summary text fields,
 * all filled from one reward-info request. initData and every pull-to-refresh call
 * MorningRewardPresenter.requsetMyRewardInfo. The presenter hands non-null results to updateData
 * on the main thread and then calls finishGetListData to stop the refresh animation. The view
 * fields are assigned by MorningCallWdzjActivity_ViewBinding, so they hold views only between
 * binding and unbind.
 */
package com.talnofen.main_qwdd.ui.morningsign;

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
import com.talnofen.main_qwdd.adapter.MorningRewardListAdapter;
import com.talnofen.main_qwdd.model.entiy.MorningRewardInfoResponse;
import com.talnofen.main_qwdd.model.entiy.MyRewardtemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.baseui.BaseMvpActivity;

/**
 * 说明:我的战绩
 */

@Route(path = "/main/activity/morningcallwdzj")
public class MorningCallWdzjActivity extends BaseMvpActivity<MorningRewardPresenter> implements MorningRewardContract.View, OnRefreshListener {

    @BindView(R.id.recycler_wdzj)
    RecyclerView recycler_wdzj;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_coinOut)
    TextView tv_coinOut;
    @BindView(R.id.tv_coinIn)
    TextView tv_coinIn;
    @BindView(R.id.tv_days)
    TextView tv_days;

    /**
     * Created once in initView and reused; each later updateData replaces its items instead of
     * building a new adapter.
     */
    private MorningRewardListAdapter myRewardListAdapter;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_morningcall_wdzj;
    }

    @Override
    protected MorningRewardPresenter createPresenter() {
        return new MorningRewardPresenter(this);
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected void initView() {
        setTitle("我的战绩");
        myRewardListAdapter = new MorningRewardListAdapter(this);
        // A RecyclerView without a layout manager lays out no items, so this must be set before
        // data arrives.
        recycler_wdzj.setLayoutManager(new LinearLayoutManager(this));
        recycler_wdzj.setAdapter(myRewardListAdapter);

        // Routes pull-to-refresh gestures to onRefresh below, which repeats the initial request.
        refreshLayout.setOnRefreshListener(this);

        myRewardListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyRewardtemEntity entity = (MyRewardtemEntity) adapter.getItem(position);
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.requsetMyRewardInfo();
    }

    @Override
    public void updateData(MorningRewardInfoResponse data) {

        // The presenter already drops null results, so this guard matters only for other callers.
        if (data == null) {
            myRewardListAdapter.setEmptyView(getEmptyOrErrorView());
            return;
        }

        // Both empty cases return before the summary fields are written, so those keep whatever
        // text they showed before.
        if (data.getItemList() == null || data.getItemList().size() == 0) {
            myRewardListAdapter.setEmptyView(getEmptyOrErrorView());
            return;
        }

        // The three totals are written only when at least one list item exists. For example, a
        // response with totals but an empty item list leaves them unchanged.
        tv_coinOut.setText(data.getTotalRegisterGoldCoinYuan());
        tv_coinIn.setText(data.getTotalRewardGoldCoinYuan());
        tv_days.setText(data.getSignInTotalDays());
        // Replaces the adapter's items with the latest list, so a refresh shows the new result
        // instead of appending to the old one.
        myRewardListAdapter.setNewData(data.getItemList());
    }

    @Override
    public void finishGetListData() {
        // Runs after every request ends, whether it succeeded or failed, including the first load
        // from initData when no refresh was started.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requsetMyRewardInfo();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
