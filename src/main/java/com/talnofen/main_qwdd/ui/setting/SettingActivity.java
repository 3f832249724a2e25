/*
 * Settings screen that shows the app version, opens the about, agreement and privacy pages in a
 * web view, clears the internal cache after a confirm dialog, and logs the user out. initView
 * attaches every row to the single onClick, which picks a branch by view id. The logout row is
 * shown only when checkLogin reports a stored user. Logout removes the push alias and the stored
 * user, token and id keys, posts LoginEvent(false) on the event bus and closes the screen. The
 * presenter adds no behaviour, so all of this work happens in this activity.
 */
package com.talnofen.main_qwdd.ui.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.R2;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.event.LoginEvent;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.utils.MainUtil;
import com.support.common.baseui.BaseMvpActivity;
import com.support.common.helper.DialogHelper;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.integration.EventBusManager;
import com.support.mvp.utils.ArmsUtils;

/**
 * Registered under this ARouter path so other modules can open the screen by path instead of by
 * class.
 */
@Route(path = "/main/activity/main/setting")
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View, View.OnClickListener {
    @BindView(R2.id.ll_about)
    @Nullable
    LinearLayout ll_about;
    @BindView(R2.id.ll_falv)
    @Nullable
    LinearLayout ll_falv;
    @BindView(R2.id.ll_xinshou)
    @Nullable
    LinearLayout ll_xinshou;

    @BindView(R2.id.vison_ll)
    @Nullable
    LinearLayout vison_ll;

    @BindView(R2.id.clear_catch)
    @Nullable
    LinearLayout clear_catch;

    @BindView(R2.id.login_out)
    @Nullable
    TextView login_out;

    @BindView(R2.id.vison_tv)
    @Nullable
    TextView vison_tv;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }


    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        setTitle("设置");
        bindListner();
        vison_tv.setText(AppUtils.getAppVersionName());

        // The logout row is hidden for guests, so the login_out branch in onClick can only be
        // reached by a logged-in user.
        if (checkLogin()) {
            login_out.setVisibility(View.VISIBLE);
        } else {
            login_out.setVisibility(View.GONE);
        }

        ll_about.setOnClickListener(this);
        ll_falv.setOnClickListener(this);
        ll_xinshou.setOnClickListener(this);
        vison_ll.setOnClickListener(this);
        clear_catch.setOnClickListener(this);
    }

    /**
     * True when a user record is stored under "qwdd_userinfo" and its tempUser is not the string
     * "true".
     */
    private boolean checkLogin() {
        return !MainUtil.isNeedLogin();
    }

    private void bindListner() {
        login_out.setOnClickListener(this);
    }




    /**
     * All rows share this handler, and each branch compares the view id. Any id not matched above
     * falls into the final clear-cache branch, and of the rows given this listener only
     * clear_catch is left.
     */
    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.ll_about) {
            ARouterManager.gotoWebviewActivity(this, "关于", "http://app.example/about.html");

        } else if (v.getId() == R.id.ll_falv) {
            // The agreement and privacy URLs are read from the StartEntity stored under
            // "qwdd_startinfo".
            String url = KVStorage.getDefault().getParcelable("qwdd_startinfo", StartEntity.class, null).getUserAgreement();
            ARouterManager.gotoWebviewActivity(this, "用户协议", url);

        } else if (v.getId() == R.id.ll_xinshou) {
            String url = KVStorage.getDefault().getParcelable("qwdd_startinfo", StartEntity.class, null).getUserPrivacyStatement();
            ARouterManager.gotoWebviewActivity(this, "隐私政策", url);

        } else if (v.getId() == R.id.vison_ll) {
            // the version row has no action
        } else if (v.getId() == R.id.login_out) {
            DialogHelper.logoutDialog(this,
                    (dialog, which) -> {
                        // removeAlias must run before "user_id" is removed below, because it reads
                        // that key to build the alias. If the order were reversed, the id would be
                        // empty and the push alias would not be removed.
                        removeAlias();
                        KVStorage.getDefault().remove("qwdd_userinfo");
                        KVStorage.getDefault().remove("qwdd_token");
                        KVStorage.getDefault().remove("user_id");
                        ArmsUtils.makeText(this, "退出登录");
                        // Listeners registered with EventBusManager receive the logged-out state,
                        // and then finish() leaves the screen.
                        EventBusManager.getInstance().post(new LoginEvent(false));
                        finish();
                    });
        } else {
            // Clear-cache branch. The negative button has a null listener, so "取消" only dismisses
            // the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定清除缓存数据?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes the contents of the app's internal cache directory, then
                            // confirms with a snackbar.
                            CleanUtils.cleanInternalCache();
                            ArmsUtils.snackbarText("缓存清除成功");
                        }
                    })
                    .setNegativeButton("取消", null);

            builder.create().show();

        }
    }


    /**
     * Removes the push alias "user_<id>" from this device; for example, a stored id 42 gives
     * "user_42". When no id is stored, nothing is sent. Both callbacks are empty, so the outcome
     * of the removal is not acted on and logout continues either way.
     */
    private void removeAlias() {
        String userId = KVStorage.getDefault().getString("user_id", "");
        if (!TextUtils.isEmpty(userId)) {
            PushServiceFactory.getCloudPushService().removeAlias("user_" + userId, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                }
            });
        }
    }

}
