/*
 * Shows the signed-in user's stored profile and lets the user change the avatar, nickname and
 * gender and bind WeChat. Each time the screen resumes it reads the profile saved under
 * "qwdd_userinfo" and fills the rows from it. Every edit is sent through UserinfoEditPresenter,
 * which saves the profile the server returns under the same key and hands it back through
 * updateData to redraw. An avatar change takes two round trips: the picked image is uploaded
 * first, and the returned src is then sent as an edit. WeChat binding first gets the user's
 * authorization through UMShareAPI and then posts the returned ids.
 */
package com.talnofen.main_qwdd.ui.userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.R2;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.helper.QddDialogHelper;
import com.talnofen.main_qwdd.model.entiy.UploadFileResponse;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestBindWxBody;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestEditUserInfoBody;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.support.common.baseui.BaseMvpActivity;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.http.imageloader.ImageLoaderManager;
import com.support.mvp.utils.ArmsUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 编辑个人信息界面
 */
@Route(path = "/main/activity/edituserinfo")
public class UserInfoEditActivity extends BaseMvpActivity<UserinfoEditPresenter> implements UserinfoEditContract.View, QddDialogHelper.NicknameDialogListener {

    @BindView(R2.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R2.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R2.id.tv_gender)
    TextView tv_gender;
    @BindView(R2.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R2.id.tv_realname)
    TextView tv_realname;
    @BindView(R2.id.tv_bindzfb)
    TextView tv_bindzfb;
    @BindView(R2.id.tv_bindwx)
    TextView tv_bindwx;
    /**
     * Hidden once real-name status allows no further action, and shown otherwise (see initInfoUi).
     */
    @BindView(R2.id.iv_realname_arrow)
    ImageView iv_realname_arrow;
    @BindView(R2.id.iv_wx_arrow)
    ImageView iv_wx_arrow;

    @Override
    protected int getLayoutID() {
        return R.layout.userinfo_edit_activity;
    }

    /**
     * Nothing is loaded here; onResume reads the stored profile instead, so changes made on other
     * screens appear when the user comes back.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        setTitle("编辑个人资料");
    }

    /**
     * The presenter keeps this activity as its view, so its results come back through updateData
     * and uploadSucess.
     */
    @Override
    protected UserinfoEditPresenter createPresenter() {
        return new UserinfoEditPresenter(this);
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same key the presenter writes after each successful request; a missing entry gives null,
        // and initInfoUi then leaves every row as the layout set it.
        UserInfoEntity entity = KVStorage.getDefault().getParcelable("qwdd_userinfo", UserInfoEntity.class, null);
        initInfoUi(entity);
    }

    /**
     * Maps one profile to the rows; a null entity changes nothing.
     */
    private void initInfoUi(UserInfoEntity entity) {
        if (entity != null) {
            ImageLoaderManager.getInstance().displayCircleImage(iv_avatar, entity.getAvatar(),
                    R.mipmap.user_head_default, R.mipmap.user_head_default);
            tv_nickname.setText(entity.getNickname());
            // Any sex value other than "MAN" or "WOMAN", null included, shows "保密".
            if ("MAN".equals(entity.getSex())) {
                tv_gender.setText("男");
            } else if ("WOMAN".equals(entity.getSex())) {
                tv_gender.setText("女");
            } else {
                tv_gender.setText("保密");
            }
            tv_mobile.setText(entity.getMobile());
            // realNum is stored as text and parsed here. For example "2" hides the arrow and shows
            // a gray "已认证", and the row click then does nothing; "1" keeps the arrow and lets
            // realAuth pick the label.
            if (Integer.valueOf(entity.getRealNum()) >= 2) {
                iv_realname_arrow.setVisibility(View.GONE);
                tv_realname.setText("已认证");
                tv_realname.setTextColor(getResources().getColor(R.color.mt_text_gray));
            } else {
                iv_realname_arrow.setVisibility(View.VISIBLE);
                // The auth flags are compared with the string "true", not parsed as booleans.
                if (entity.getRealAuth().equals("true")) {
                    tv_realname.setText("已认证");
                    tv_realname.setTextColor(getResources().getColor(R.color.mt_text_gray));
                } else {
                    tv_realname.setText("未认证");
                    tv_realname.setTextColor(getResources().getColor(R.color.mt_text_red));
                }
            }
            if (entity.getAlipayAuth().equals("true")) {
                tv_bindzfb.setTextColor(getResources().getColor(R.color.mt_text_gray));
                tv_bindzfb.setText("已绑定");
            } else {
                tv_bindzfb.setText("未绑定");
                tv_bindzfb.setTextColor(getResources().getColor(R.color.mt_text_red));
            }
            // The arrow is hidden when WeChat is already bound, which matches gotoBindWx doing
            // nothing in that case.
            if (entity.getWxAuth().equals("true")) {
                iv_wx_arrow.setVisibility(View.GONE);
                tv_bindwx.setTextColor(getResources().getColor(R.color.mt_text_gray));
                tv_bindwx.setText("已绑定");
            } else {
                iv_wx_arrow.setVisibility(View.VISIBLE);
                tv_bindwx.setTextColor(getResources().getColor(R.color.mt_text_red));
                tv_bindwx.setText("未绑定");
            }
        }
    }

    /**
     * Reads a fresh copy from storage and uses the same realNum threshold as initInfoUi. At 2 or
     * more the row is inert; below that, a verified user goes to the real-name screen and an
     * unverified one goes to the editing screen.
     */
    @OnClick(R2.id.ll_realname)
    public void gotoEditRealNameActivity() {
        UserInfoEntity userInfo = KVStorage.getDefault().getParcelable("qwdd_userinfo", UserInfoEntity.class, null);
        if (Integer.valueOf(userInfo.getRealNum()) >= 2) {
            return;
        }
        if (userInfo.getRealAuth().equals("true")) {
            ARouterManager.gotoRealNameActivity(this);
        } else {
            ARouterManager.gotoEditRealNameActivity(this);
        }
    }

    @OnClick(R2.id.ll_avatar)
    public void gotoChoosePhoto() {
        choosePhoto();
    }

    @OnClick(R2.id.ll_nickname)
    public void gotoEditNickname() {
        // The dialog reports the entered name back through getNewNickname on this activity.
        QddDialogHelper.editNicknameDialog(this, this);
    }

    @OnClick(R2.id.ll_gender)
    public void gotoSetGender() {
        showGenderDialog();
    }

    @OnClick(R2.id.ll_bindwx)
    public void gotoBindWx() {
        // Authorization starts only when the stored profile shows WeChat unbound.
        UserInfoEntity userInfo = KVStorage.getDefault().getParcelable("qwdd_userinfo", UserInfoEntity.class, null);
        if (!userInfo.getWxAuth().equals("true")) {
            thirdPartLogin();
        }
    }

    /**
     * Opens a single-image picker that crops to 1:1 with a circular overlay and compresses the
     * result; the choice comes back to onActivityResult under request code 188.
     */
    public void choosePhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 must match the code passed to forResult in choosePhoto, or the picked image is
        // ignored.
        switch (requestCode) {
            case 188:
                // 图片选择结果回调
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Chooses the most processed file. A compressed image uses its compress path;
                    // otherwise a cropped one uses its cut path; otherwise the original path is
                    // used. With enableCrop and compress both on, the compress path is the usual
                    // result.
                    String uploadPath = selectList.get(0).isCompressed() ? selectList.get(0).getCompressPath()
                            : selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getPath();
                    File file = new File(uploadPath);
                    // Wraps the file as a multipart form part named "file", the field the upload
                    // call sends.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    // Starts the first avatar step; when it succeeds the presenter calls
                    // uploadSucess.
                    mPresenter.uploadFile(part);
                }
                break;
        }
    }

    @Override
    public void updateData(UserInfoEntity entity) {
        initInfoUi(entity);
    }

    /**
     * Second avatar step: only the avatar field of a new edit body is set, to the server's src for
     * the uploaded file, and the presenter then stores and shows the returned profile.
     */
    @Override
    public void uploadSucess(UploadFileResponse response) {
        RequestEditUserInfoBody requestEditUserInfoBody = new RequestEditUserInfoBody();
        requestEditUserInfoBody.setAvatar(response.getSrc());
        mPresenter.requsetEditUserinfo(requestEditUserInfoBody);
    }

    /**
     * Called by the nickname dialog; only the nickname is set in the edit body.
     */
    @Override
    public void getNewNickname(String nickname) {
        RequestEditUserInfoBody requestEditUserInfoBody = new RequestEditUserInfoBody();
        requestEditUserInfoBody.setNickName(nickname);
        mPresenter.requsetEditUserinfo(requestEditUserInfoBody);
    }

    /**
     * Lets the contract's users reach this screen as an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void finishGetListData() {

    }

    private void showGenderDialog() {
        // One body per dialog, shared by both listeners below; it is sent only when the user
        // confirms.
        final RequestEditUserInfoBody requestEditUserInfoBody = new RequestEditUserInfoBody();
        final String[] items = new String[]{"男", "女"};
        // items[0] is "男", so sex starts as "MAN", matching index 0 being preselected; confirming
        // without tapping a choice therefore sends "MAN".
        requestEditUserInfoBody.setSex(items[0].equals("男") ? ("MAN") : ("WOMAN"));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置性别");
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is "男" and maps to "MAN"; index 1 is "女" and maps to "WOMAN".
                if (which == 0) {
                    requestEditUserInfoBody.setSex("MAN");
                } else if (which == 1) {
                    requestEditUserInfoBody.setSex("WOMAN");
                }
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request goes out only from this button; closing the dialog any other way
                // sends nothing.
                mPresenter.requsetEditUserinfo(requestEditUserInfoBody);
            }
        });
        builder.create().show();
    }

    public void thirdPartLogin() {
        // Stops with a toast when WeChat is not installed, before any authorization is attempted.
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ArmsUtils.makeText(this, "请先安装微信！");
            return;
        }
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                //用户信息
                String openid = data.get("openid");
                // The openid and the "uid" entry from the authorization result form the bind body;
                // on success the presenter stores and redraws the profile.
                String unionId = data.get("uid");
                mPresenter.requsetBindWx(new RequestBindWxBody(openid, unionId));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Authorization failure only shows a toast; cancelling is ignored.
                ArmsUtils.makeText(UserInfoEditActivity.this, "授权失败，请稍后重试！");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }
}
