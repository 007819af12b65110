package com.fenvatec.biz_base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fenvatec.biz_base";
  public static final String BUILD_TYPE = "release";
  public static final String WX_PAY_APP_ID = "YOUR_WX_PAY_APP_ID";
  public static final String VERSION_NAME = "v39";
  public static final String QQZONE_ONE = "YOUR_QQZONE_APP_ID";
  public static final String QQZONE_TWO = "YOUR_QQZONE_APP_KEY";
  public static final String CAPTCHAID = "YOUR_CAPTCHA_ID";
  public static final String UM_KEY = "YOUR_UM_KEY";
  public static final String WXAPP_KEY = "YOUR_WXAPP_KEY";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
}
