/*
 * Shows the game list in two parts, with pull-to-refresh: a three-column grid for the first three
 * games and a vertical list for the rest. initData and each refresh ask the presenter for the
 * list, and finishGetListData stops the refresh spinner when a request ends. updateData writes
 * into the adapters created in initView, so those must exist before a response arrives. Tapping a
 * game's icon in the grid, or its button in the list, builds a TaskEntity and hands it to
 * AdTypeRouterUtil, with this activity as the video-ad listener.
 */
package com.talnofen.main_qwdd.ui.gamecenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.R2;
import com.talnofen.main_qwdd.able.WmVideoAdListener;
import com.talnofen.main_qwdd.adapter.GameCenterBottomListAdapter;
import com.talnofen.main_qwdd.adapter.GameCenterTopListAdapter;
import com.talnofen.main_qwdd.model.entiy.GameItemEntity;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.utils.AdTypeRouterUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.baseui.BaseMvpActivity;

import java.util.ArrayList;

@Route(path = "/main/activity/gamecenter")
public class GameCenterActivity extends BaseMvpActivity<GameCenterPresenter> implements GameCenterContract.View, OnRefreshListener, WmVideoAdListener {


    @BindView(R2.id.recycler_top)
    RecyclerView recycler_top;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.recycler_bottom)
    RecyclerView recycler_bottom;

    private GameCenterTopListAdapter gameCenterTopListAdapter;
    private GameCenterBottomListAdapter gameCenterBottomListAdapter;

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_game_center;
    }

    @Override
    protected GameCenterPresenter createPresenter() {
        return new GameCenterPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.requsetGameList();
    }


    @Override
    protected void initView() {
        setTitle("游戏中心");
        gameCenterTopListAdapter = new GameCenterTopListAdapter(this);
        // Three columns match the three items updateData puts in the top list, so those items fill
        // one row.
        recycler_top.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_top.setAdapter(gameCenterTopListAdapter);
        refreshLayout.setOnRefreshListener(this);
        // Only taps on the icon child open a game, and the item is checked for null before it is
        // used.
        gameCenterTopListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GameItemEntity item = (GameItemEntity) adapter.getItem(position);

            if (item != null && view.getId() == R.id.iv_icon) {
                // Both lists build the same TaskEntity from the item's name and url, so a grid tap
                // and a list tap on the same game route the same way.
                TaskEntity taskEntity = new TaskEntity(item.getName(), "GAME_ONE",
                        item.getUrl(), "id", "unknow");

                AdTypeRouterUtil.gotoWhere(GameCenterActivity.this, taskEntity, GameCenterActivity.this);
            }
        });

        gameCenterBottomListAdapter = new GameCenterBottomListAdapter(this);
        recycler_bottom.setLayoutManager(new LinearLayoutManager(this));
        recycler_bottom.setAdapter(gameCenterBottomListAdapter);

        gameCenterBottomListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GameItemEntity item = (GameItemEntity) adapter.getItem(position);

            if (item != null && view.getId() == R.id.tv_btn) {
                TaskEntity taskEntity = new TaskEntity(item.getName(), "GAME_ONE",
                        item.getUrl(), "id", "unknow");

                AdTypeRouterUtil.gotoWhere(GameCenterActivity.this, taskEntity, GameCenterActivity.this);
            }
        });
    }

    /**
     * Splits by index: items 0 to 2 go to the top grid and the rest go to the bottom list. For
     * example, 5 games give 3 and 2, while 2 games give 2 and an empty bottom list. A null list
     * leaves both adapters unchanged.
     */
    @Override
    public void updateData(ArrayList<GameItemEntity> list) {
        if(list != null) {
            ArrayList<GameItemEntity> topList = new ArrayList<>();
            ArrayList<GameItemEntity> bottomList = new ArrayList<>();
            for(int i = 0; i < list.size(); i++) {
                if(i < 3){
                    topList.add(list.get(i));
                }else {
                    bottomList.add(list.get(i));
                }
            }
            gameCenterTopListAdapter.setNewData(topList);
            gameCenterBottomListAdapter.setNewData(bottomList);
        }
    }

    @Override
    public void finishGetListData() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requsetGameList();
    }

    /**
     * The video-ad callbacks are empty, so finishing, skipping, closing or failing an ad started
     * from a game tap changes nothing on this screen.
     */
    @Override
    public void onVideoComplete(TaskEntity taskEntity) {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
