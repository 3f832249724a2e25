/*
 * Shows the signed-in user's invite code and, when the invite image is tapped, shares a web link
 * with that code to the WEIXIN platform through the Umeng ShareAction. initView reads the
 * launching intent's "flag" extra and the user entity cached under "qwdd_userinfo". gotoShare
 * takes the link from the start info cached under "qwdd_startinfo" and builds the title, app-icon
 * thumbnail and description. The share result comes back asynchronously in umShareListener. When
 * flag is 1, a successful share sets RESULT_OK and closes the screen. userInfoEntity is the state
 * shared by initView and gotoShare.
 */
package com.talnofen.main_qwdd.ui.invite;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.R2;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.support.common.baseui.BaseMvpActivity;
import com.support.common.util.kv.KVStorage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@Route(path = "/main/activity/invite")
public class InviteActivity extends BaseMvpActivity {

    @BindView(R2.id.tv_invitecode)
    TextView tv_invitecode;

    /**
     * Copied from the intent's "flag" extra. Only the value 1 makes a successful share return
     * RESULT_OK and finish; getInt gives 0 when the key is absent, so the screen then stays open.
     */
    private int flag;
    /**
     * Loaded once in initView. It stays null when nothing is stored under "qwdd_userinfo", and
     * then no code is shown and taps on the invite image do nothing.
     */
    private UserInfoEntity userInfoEntity;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView() {
        setTitle("邀请好友");
        flag = getIntent().getExtras().getInt("flag");

        userInfoEntity = KVStorage.getDefault().getParcelable(
                "qwdd_userinfo", UserInfoEntity.class, null);
        if (userInfoEntity != null) {
            tv_invitecode.setText("我的邀请码：" + userInfoEntity.getInviteCode());
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R2.id.iv_invite)
    public void gotoShare() {
        // Without a cached user there is no nickname or invite code for the description, so the
        // tap is ignored.
        if (userInfoEntity == null) {
            return;
        }

        // The invitation URL comes from the cached start info, not from the user entity.
        StartEntity startEntity = KVStorage.getDefault().getParcelable(
                "qwdd_startinfo", StartEntity.class, null);

        UMWeb web = new UMWeb(startEntity.getInvitationUrl());
        web.setTitle("加入" + AppUtils.getAppName() + "赚钱");
        web.setThumb(new UMImage(this, AppUtils.getAppIconId()));
        web.setDescription("我是" + userInfoEntity.getNickname() + "，邀请你和我一起赚钱。我的邀请码：" + userInfoEntity.getInviteCode());
        // share() returns at once; success, error and cancel are reported later to
        // umShareListener.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    private void shareWx() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setAction(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "www.baidu.com");
        startActivity(intent);
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    /**
     * Share callbacks from the SDK. Only onResult acts, and it reads the flag field that initView
     * set.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Errors and cancels leave the screen open so the user can try again; a success closes
            // it only when the caller asked for a result.
            if (flag == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
