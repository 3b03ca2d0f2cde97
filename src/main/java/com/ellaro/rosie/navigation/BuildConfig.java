package com.ellaro.rosie.navigation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ellaro.rosie.navigation";
  public static final String BUILD_TYPE = "release";
  public static final String HOSTNAME_SUFFIX = "";
  public static final String VERSION_NAME = "26.123.0";
  public static final String MR_VERSION = "0.2937.0";
  public static final int VERSION_CODE = 2257;
}
