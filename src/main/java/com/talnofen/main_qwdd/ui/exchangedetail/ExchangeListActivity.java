/*
 * Screen that shows the waiting and finished totals and a list of exchange-detail items, fetched
 * through the presenter on start and again on each pull-to-refresh. The presenter calls updateData
 * with the answer, which fills the two text views and the adapter, and then calls
 * finishGetListData, which stops the refresh animation.
 */
package com.talnofen.main_qwdd.ui.exchangedetail;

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
import com.talnofen.main_qwdd.adapter.ExchangeDetailListAdapter;
import com.talnofen.main_qwdd.model.entiy.ExchangeDetailInfoResponse;
import com.talnofen.main_qwdd.model.entiy.ExchangeDetailItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.baseui.BaseMvpActivity;

/**
 * ARouter path under which other modules open this screen.
 */
@Route(path = "/main/activity/exchangedetaillist")
public class ExchangeListActivity extends
    BaseMvpActivity<ExchangeDetailPresenter> implements
    ExchangeDetailContract.View, OnRefreshListener {

  @BindView(R.id.recycler_exchange)
  RecyclerView recycler_exchange;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_ing)
  TextView tv_ing;
  @BindView(R.id.tv_finish)
  TextView tv_finish;

  private ExchangeDetailListAdapter exchangeDetailListAdapter;

  @Override
  protected int getLayoutID() {
    return R.layout.activity_exchang_detail;
  }

  @Override
  protected ExchangeDetailPresenter createPresenter() {
    return new ExchangeDetailPresenter(this);
  }

  @Override
  protected void initView() {
    setTitle("提现明细");
    // One adapter is kept for the screen's life and refilled by updateData on every load rather
    // than replaced.
    exchangeDetailListAdapter = new ExchangeDetailListAdapter(this);
    recycler_exchange.setLayoutManager(new LinearLayoutManager(this));
    recycler_exchange.setAdapter(exchangeDetailListAdapter);
    // The activity itself is the refresh listener, so a pull gesture runs onRefresh.
    refreshLayout.setOnRefreshListener(this);
    exchangeDetailListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      ExchangeDetailItemEntity itemEntity = (ExchangeDetailItemEntity) adapter
          .getItem(position);
    });
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // First load; later loads come only from onRefresh.
    mPresenter.requsetExchangeListInfo();
  }

  @Override
  protected boolean hasActionBar() {
    return true;
  }

  @Override
  public void updateData(ExchangeDetailInfoResponse entity) {
    // For null data, only the empty view is set. The totals follow every answer, and an empty or
    // missing list clears the rows of an earlier load, so the empty view shows.
    if (entity == null) {
      exchangeDetailListAdapter.setEmptyView(getEmptyOrErrorView());
      return;
    }
    // The totals are shown as the strings the response gives, with no formatting.
    tv_ing.setText(entity.getWaitYuan());
    tv_finish.setText(entity.getSuccessYuan());
    if (entity.getItemList() == null || entity.getItemList().size() == 0) {
      exchangeDetailListAdapter.setNewData(null);
      exchangeDetailListAdapter.setEmptyView(getEmptyOrErrorView());
      return;
    }
    // setNewData swaps the whole list, so rows from an earlier load are replaced, not appended.
    exchangeDetailListAdapter.setNewData(entity.getItemList());
  }

  @Override
  public void finishGetListData() {
    // Called from the presenter's doFinally, so the spinner stops after success and failure alike.
    refreshLayout.finishRefresh();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Reissues the same request as initData; the answer replaces all rows.
    mPresenter.requsetExchangeListInfo();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

}
