/*
 * Shows the reward list screen. Views are bound by layout id, and the presenter is created and
 * asked for data once at start and again on each pull-to-refresh. Results arrive in updateData,
 * which fills the total text and the adapter or shows an empty view, and finishGetListData then
 * stops the refresh indicator.
 */
package com.talnofen.main_qwdd.ui.wdzj;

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
import com.talnofen.main_qwdd.adapter.MyRewardListAdapter;
import com.talnofen.main_qwdd.model.entiy.MyRewardInfoResponse;
import com.talnofen.main_qwdd.model.entiy.MyRewardtemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.baseui.BaseMvpActivity;

/**
 * 我的战绩
 */
@Route(path = "/main/activity/wdzj")
public class WdzjActivity extends BaseMvpActivity<MyRewardPresenter> implements MyRewardContract.View, OnRefreshListener {

    @BindView(R.id.recycler_wdzj)
    RecyclerView recycler_wdzj;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyRewardListAdapter myRewardListAdapter;
    @BindView(R.id.tv_myReward)
    TextView tv_myReward;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wdzj;
    }

    @Override
    protected MyRewardPresenter createPresenter() {
        return new MyRewardPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("我的战绩");
        // The adapter must exist before setAdapter and before any updateData call, since
        // updateData uses it without a null check.
        myRewardListAdapter = new MyRewardListAdapter(this);
        recycler_wdzj.setLayoutManager(new LinearLayoutManager(this));
        recycler_wdzj.setAdapter(myRewardListAdapter);
        // Pull-to-refresh reissues the same request through onRefresh; there is no paging, so each
        // response stands for the whole list.
        refreshLayout.setOnRefreshListener(this);
        myRewardListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyRewardtemEntity itemEntity = (MyRewardtemEntity) adapter.getItem(position);

        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.requsetMyRewardInfo();
    }

    @Override
    public void updateData(MyRewardInfoResponse myRewardInfoResponse) {
        // A null response and a missing or empty item list both fall back to the empty view, and
        // in those cases the total text keeps its previous value.
        if (myRewardInfoResponse==null){
            myRewardListAdapter.setEmptyView(getEmptyOrErrorView());

        }else {
            if (myRewardInfoResponse.getItemList()==null || myRewardInfoResponse.getItemList().size()==0){
                myRewardListAdapter.setEmptyView(getEmptyOrErrorView());
            }else {
                tv_myReward.setText(myRewardInfoResponse.getTotalRewardYuan());
                // setNewData replaces the adapter's list, so after a refresh only the latest items
                // are shown.
                myRewardListAdapter.setNewData(myRewardInfoResponse.getItemList());
            }
        }
    }

    @Override
    public void finishGetListData() {
        // The presenter calls this after every request, so the indicator stops even when the
        // request fails.
        refreshLayout.finishRefresh();
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requsetMyRewardInfo();
    }
}
