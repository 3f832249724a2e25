/*
 * ARouter injector that copies six string extras from the launching intent into the same-named
 * fields of BindTelActivity when it calls ARouter inject. getStringExtra returns null for a
 * missing key, so an absent extra leaves its field null.
 */
package com.talnofen.main_qwdd.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindTelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any object other than a
    // BindTelActivity.
    BindTelActivity substitute = (BindTelActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    substitute.openid = substitute.getIntent().getStringExtra("openid");
    substitute.avatar = substitute.getIntent().getStringExtra("avatar");
    substitute.nickname = substitute.getIntent().getStringExtra("nickname");
    substitute.gender = substitute.getIntent().getStringExtra("gender");
    substitute.platform = substitute.getIntent().getStringExtra("platform");
  }
}
