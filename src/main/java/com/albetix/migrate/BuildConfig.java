package com.albetix.migrate;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.albetix.migrate";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 99;
  public static final String VERSION_NAME = "5.9.5";
  public static final int IM_APP_ID = 0;
  public static final long XG_ACCESS_ID = 0L;
  public static final String XG_ACCESS_KEY = "YOUR_XG_ACCESS_KEY";
}
