/*
 * Shows one message list in a pull-to-refresh RecyclerView; the int type given to newInstance
 * fixes which list. initView reads the type from the arguments. initData and each pull-down then
 * call the announcement request for type 0, or the exchange request for any other value. Results
 * come back through updateData, which fills the adapter or shows the empty view. finishGetListData
 * ends the refresh animation.
 */
package com.talnofen.main_qwdd.ui.msgcenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.adapter.MsgListAdapter;
import com.talnofen.main_qwdd.model.entiy.MsgItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.baseui.BaseMvpFragment;
import com.support.mvp.di.component.AppComponent;

import java.util.ArrayList;

public class MsgSingleFragment extends BaseMvpFragment<MsgCenterPresenter>
        implements MsgCenterContract.View, OnRefreshListener {

    @BindView(R.id.recycler_msg)
    RecyclerView recycler_msg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MsgListAdapter msgListAdapter;

    /**
     * Bundle key shared by newInstance and initView, so both must use this same string.
     */
    private static String MSG_TYPE = "MSG_TYPE";
    private int msgType;
    private String cancelOrderId;

    /**
     * The type travels in the fragment arguments, not a field, so it survives when the system
     * recreates the fragment from its saved arguments.
     */
    public static MsgSingleFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(MSG_TYPE, type);
        MsgSingleFragment fragment = new MsgSingleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_msg;
    }

    @Override
    protected MsgCenterPresenter createPresenter() {
        return new MsgCenterPresenter(this);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initView() {
        // Defaults to 0, so a fragment created without the argument acts as the announcement tab.
        msgType = getArguments().getInt(MSG_TYPE, 0);
        msgListAdapter = new MsgListAdapter(getContext());
        recycler_msg.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_msg.setAdapter(msgListAdapter);
        refreshLayout.setOnRefreshListener(this);

        msgListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MsgItemEntity item = (MsgItemEntity) adapter.getItem(position);
        });
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (msgType == 0) {
            mPresenter.requsetAnnouncement();
        } else {
            mPresenter.requsetExchangInform();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Uses the same branching as initData: 0 requests announcements, while 1 or any other
        // value requests exchange info.
        if (msgType == 0) {
            mPresenter.requsetAnnouncement();
        } else {
            mPresenter.requsetExchangInform();
        }
    }

    @Override
    public void finishGetListData() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void updateData(ArrayList<MsgItemEntity> list) {
        // A non-empty list replaces the adapter data. The presenter filters out null, so the empty
        // view is reached here when the server returns an empty list.
        if (list != null && list.size() != 0) {
            msgListAdapter.setNewData(list);
        } else if (list == null || list.size() == 0) {
            msgListAdapter.setEmptyView(getEmptyOrErrorView());
        }
    }
}
