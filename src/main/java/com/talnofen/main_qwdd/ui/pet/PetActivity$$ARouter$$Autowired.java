/*
 * Fills PetActivity's taskCode and taskTitle from the launching Intent's "task_code" and
 * "task_title" string extras when ARouter inject runs on it; a missing extra leaves the field
 * null. PetActivity calls inject at the start of initView.
 */
package com.talnofen.main_qwdd.ui.pet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PetActivity substitute = (PetActivity)target;
    substitute.taskCode = substitute.getIntent().getStringExtra("task_code");
    substitute.taskTitle = substitute.getIntent().getStringExtra("task_title");
  }
}
