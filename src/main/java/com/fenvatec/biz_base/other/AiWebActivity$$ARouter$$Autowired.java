/*
 * Copies the title, url and type extras of the launching Intent into an AiWebActivity when ARouter
 * injects it, keeping each field's current value as the default whenever an extra is absent.
 */
package com.fenvatec.biz_base.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AiWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AiWebActivity substitute = (AiWebActivity)target;
    
    // A null extras Bundle leaves the field unchanged rather than reading from it.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    
  }
}
