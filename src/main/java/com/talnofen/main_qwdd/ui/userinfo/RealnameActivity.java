/*
 * Screen showing the user's real name, read from the user info stored under "qwdd_userinfo", with
 * a control that opens the real-name editing screen through ARouterManager. The layout and action
 * bar come from the base activity hooks. initData does nothing, because the name is loaded on each
 * resume.
 */
package com.talnofen.main_qwdd.ui.userinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.support.common.baseui.BaseMvpActivity;
import com.support.common.util.kv.KVStorage;

@Route(path = "/main/activity/realname")
public class RealnameActivity extends BaseMvpActivity {
    @BindView(R.id.tv_realname)
    TextView tv_realname;

    @BindView(R.id.tv_goto_edit)
    TextView tv_goto_edit;

    @Override
    protected int getLayoutID() {
        return R.layout.realname_activity;
    }

    @Override
    protected void initView() {
        setTitle("实名认证");
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    @OnClick(R.id.tv_goto_edit)
    public void gotoEditRealNameActivity() {
        ARouterManager.gotoEditRealNameActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume instead of initData so the label is refreshed each time the screen
        // comes back to the front, such as after the edit screen finishes. If nothing is stored,
        // the label keeps its layout text.
        UserInfoEntity userInfoEntity = KVStorage.getDefault().getParcelable("qwdd_userinfo", UserInfoEntity.class, null);
        if (userInfoEntity != null) {
            tv_realname.setText("真实姓名：" + userInfoEntity.getRealName());
        }
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }
}
