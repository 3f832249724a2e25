/*
 * Shows the "早起打卡赛" screen with a pull-to-refresh layout and a PileAvertView. initData and every
 * refresh call MorningSignPresenter.requsetMorningSign. Non-null results reach updateData on the
 * main thread, and finishGetListData then stops the refresh animation. Both view fields are filled
 * by MorningSignActivity_ViewBinding.
 */
package com.talnofen.main_qwdd.ui.morningsign;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.MorningSignInfoResponse;
import com.talnofen.main_qwdd.widget.PileAvertView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.baseui.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:早起打卡赛
 */
@Route(path = "/main/activity/morningsign")
public class MorningSignActivity extends BaseMvpActivity<MorningSignPresenter> implements MorningSignContract.View, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pav)
    PileAvertView pav;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_morningsign;
    }

    @Override
    protected MorningSignPresenter createPresenter() {
        return new MorningSignPresenter(this);
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected void initView() {
        setTitle("早起打卡赛");

        // Every pull-to-refresh gesture goes to onRefresh, which repeats the same request.
        refreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.requsetMorningSign();
    }

    @Override
    public void updateData(MorningSignInfoResponse data) {
        // On null the pile view keeps the images it already shows.
        if (data == null) {
            return;
        }

        List<String> list = new ArrayList<>();
        list.add("http://avatar.example/mmopen/vi_32/placeholder/132");
        list.add("http://avatar.example/mmopen/vi_32/placeholder/132");
        list.add("http://avatar.example/mmopen/vi_32/placeholder/132");
        // Hands the list built just above to the pile view.
        pav.setAvertImages(list);

    }

    @Override
    public void finishGetListData() {
        // Runs after each request ends, successful or not, including the first load from initData,
        // so it can run when no refresh is active.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requsetMorningSign();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
