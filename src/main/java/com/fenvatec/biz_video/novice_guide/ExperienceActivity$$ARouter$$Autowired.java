/*
 * Copies the "title" string extra from the launching intent into ExperienceActivity.title when
 * inject is called; if the intent has no extras, or the key is absent, the field keeps its current
 * value.
 */
package com.fenvatec.biz_video.novice_guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExperienceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExperienceActivity substitute = (ExperienceActivity)target;
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
