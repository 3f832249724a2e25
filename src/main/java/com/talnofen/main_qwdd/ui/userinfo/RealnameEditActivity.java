/*
 * Screen for submitting the user's real name. It prefills the field from stored user info when
 * that info is marked as verified. On tap it checks that the field is not empty and hands the name
 * to UserinfoEditPresenter. When the presenter reports updated user info through updateData, it
 * shows a confirmation and closes. The upload and list callbacks do nothing here.
 */
package com.talnofen.main_qwdd.ui.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.UploadFileResponse;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.support.common.baseui.BaseMvpActivity;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.utils.ArmsUtils;

@Route(path = "/main/activity/editrealname")
public class RealnameEditActivity extends BaseMvpActivity<UserinfoEditPresenter> implements UserinfoEditContract.View {

  @BindView(R.id.tv_auth)
  TextView tv_auth;

  @BindView(R.id.et_realname)
  EditText et_realname;

  @Override
  protected int getLayoutID() {
    return R.layout.realname_edit_activity;
  }

  @Override
  protected void initView() {
    setTitle("实名认证");
  }

  @Override
  protected UserinfoEditPresenter createPresenter() {
    return new UserinfoEditPresenter(this);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    UserInfoEntity userInfoEntity = KVStorage.getDefault().getParcelable("qwdd_userinfo", UserInfoEntity.class, null);
    // The field is prefilled only when getRealAuth() is the exact string "true". Any other value
    // leaves the field as the layout set it.
    if(userInfoEntity != null && userInfoEntity.getRealAuth().equals("true")) {
      et_realname.setText(userInfoEntity.getRealName());
    }
  }

  @OnClick(R.id.tv_auth)
  public void gotoEditRealNameActivity() {
    String realname = et_realname.getText().toString();
    // TextUtils.isEmpty rejects only an empty string, so a name made of spaces alone is still
    // sent.
    if(TextUtils.isEmpty(realname)) {
      ArmsUtils.snackbarText("请输入您的真实姓名");
      return;
    }

    // The result does not come back here. It arrives later through updateData.
    mPresenter.requsetUpdateRealname(realname);
  }

  @Override
  public void uploadSucess(UploadFileResponse response) {

  }

  @Override
  public void updateData(UserInfoEntity bean) {
    // After closing, RealnameActivity is shown again and rereads the stored info in onResume.
    ArmsUtils.snackbarText("实名认证成功");
    finish();
  }

  @Override
  public void finishGetListData() {

  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  protected boolean hasActionBar() {
    return true;
  }
}
