package com.fenvatec.biz_login;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fenvatec.biz_login";
  public static final String BUILD_TYPE = "release";
  public static final String CAPTCHAID = "YOUR_CAPTCHA_ID";
  public static final String QUICKLOGIN = "YOUR_QUICKLOGIN_ID";
}
