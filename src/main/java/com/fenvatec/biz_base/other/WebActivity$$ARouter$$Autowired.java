/*
 * Copies launch extras from a WebActivity's intent into its fields, and each field keeps its
 * current value as the default when its key is absent. String fields are read from the extras
 * bundle only when that bundle exists. Int fields use getIntExtra, which applies the default
 * itself. The serialization service is looked up from ARouter on every inject call.
 */
package com.fenvatec.biz_base.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a WebActivity; any other object throws ClassCastException
    // before any field is touched.
    WebActivity substitute = (WebActivity)target;
    // The null check is needed because getExtras() returns null for an intent without extras. In
    // that case title stays at its current value, which is null on a fresh activity.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
    substitute.filterType = substitute.getIntent().getExtras() == null ? substitute.filterType : substitute.getIntent().getExtras().getString("filterType", substitute.filterType);
    // getIntExtra returns the supplied default for a missing key, so no bundle check is needed.
    // For example, with no "cptID" extra, cptID stays 0.
    substitute.cptID = substitute.getIntent().getIntExtra("cptID", substitute.cptID);
    substitute.PID = substitute.getIntent().getIntExtra("PID", substitute.PID);
    substitute.menuID = substitute.getIntent().getIntExtra("menuID", substitute.menuID);
    substitute.videoID = substitute.getIntent().getIntExtra("videoID", substitute.videoID);
    substitute.testCount = substitute.getIntent().getIntExtra("testCount", substitute.testCount);
    substitute.isVip = substitute.getIntent().getIntExtra("isVip", substitute.isVip);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
