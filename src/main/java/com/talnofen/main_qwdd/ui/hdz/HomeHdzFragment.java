/*
 * Shows a home list of HdzItemEntity rows under an HdzHeaderView header, with pull-to-refresh,
 * loaded through HomeHdzPresenter. initView builds the adapter, the item-button handler and the
 * header. initData and onRefresh both send the same request. Its result comes back through
 * updateData, which fills the header and replaces the rows. Tapping an item's button passes a
 * TaskEntity built from that item to AdTypeRouterUtil, with this fragment as the ad listener.
 */
package com.talnofen.main_qwdd.ui.hdz;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.able.WmVideoAdListener;
import com.talnofen.main_qwdd.adapter.HdzListAdapter;
import com.talnofen.main_qwdd.model.entiy.HdzInfoResponse;
import com.talnofen.main_qwdd.model.entiy.HdzItemEntity;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.ui.base.BaseImmersionMvpFragment;
import com.talnofen.main_qwdd.utils.AdTypeRouterUtil;
import com.talnofen.main_qwdd.widget.HdzHeaderView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.mvp.di.component.AppComponent;

@Route(path = "/com/haizhuan/main_qwdd//fragment/home_hdz")
public class HomeHdzFragment extends BaseImmersionMvpFragment<HomeHdzPresenter> implements HomeHdzContract.View, OnRefreshListener, WmVideoAdListener {

    @BindView(R.id.recycler_hdz)
    RecyclerView recyclerHdz;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Both the adapter and the header are created in initView; updateData expects both to exist.
     */
    private HdzListAdapter hdzListAdapter;

    private HdzHeaderView hdzHeaderView;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_hdz;
    }

    @Override
    protected HomeHdzPresenter createPresenter() {
        return new HomeHdzPresenter(this);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void initView() {
        hdzListAdapter = new HdzListAdapter(getContext());
        //给RecyclerView、设置管理器
        recyclerHdz.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerHdz.setAdapter(hdzListAdapter);
        refreshLayout.setOnRefreshListener(this);

        // Child-click events reach this lambda; only the R.id.tv_btn view acts on them, and clicks
        // on other ids do nothing.
        hdzListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HdzItemEntity itemEntity = (HdzItemEntity) adapter.getItem(position);
            // A null item is ignored.
            if (itemEntity != null){
                if (view.getId() == R.id.tv_btn) {
                    // The TaskEntity is built from the item's title and code plus fixed strings.
                    // Passing this fragment as the listener sends the ad callbacks back here.
                    AdTypeRouterUtil.gotoWhere(getActivity(), new TaskEntity(itemEntity.getTitle(), "ACTIVITY_EARN", itemEntity.getCode(), "id", "home"), this);
                }
            }

        });

        // Inflating with recyclerHdz as the parent, but not attaching to it, gives the header
        // RecyclerView layout params while leaving the adapter to add it.
        hdzHeaderView  = (HdzHeaderView) LayoutInflater.from(getActivity()).inflate(R.layout.headerview_hdz, recyclerHdz, false);
        // The header is added only once here; later responses only refresh its contents through
        // setData.
        hdzListAdapter.addHeaderView(hdzHeaderView);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.requsetGetHomeHdzInfo();
    }


    @Override
    public void updateData(HdzInfoResponse hdzInfoResponse) {
        // A null response or a null or empty item list shows the empty view; the header keeps
        // whatever it showed before.
        if (hdzInfoResponse == null || (hdzInfoResponse.getItemList() == null || hdzInfoResponse.getItemList().size() == 0)) {
            hdzListAdapter.setEmptyView(getEmptyOrErrorView());
        } else if (hdzInfoResponse.getItemList() != null && hdzInfoResponse.getItemList().size() != 0) {

            // The header is refreshed only when there are rows. A response whose item list is
            // empty leaves the header unchanged.
            hdzHeaderView.setData(hdzInfoResponse);

            // setNewData replaces all rows, so a refresh does not append.
            hdzListAdapter.setNewData(hdzInfoResponse.getItemList());
        } else {
            hdzListAdapter.setEmptyView(getEmptyOrErrorView());
        }
    }

    @Override
    public void finishGetListData() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Sends the same full request as initData.
        mPresenter.requsetGetHomeHdzInfo();
    }

    @Override
    public void initImmersionBar() {
        // Applies ImmersionBar's default status-bar setup for this fragment.
        ImmersionBar.with(this).init();
    }


    @Override
    public void onAdClose() {
    }

    @Override
    public void onVideoComplete(TaskEntity taskEntity) {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onSkippedVideo() {
    }
}
