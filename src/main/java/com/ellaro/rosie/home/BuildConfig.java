package com.ellaro.rosie.home;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.ellaro.rosie.home";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 997;
  public static final String VERSION_NAME = "8.48.0";
  public static final String HOSTNAME_SUFFIX = "";
  public static final String MR_VERSION = "0.325.0-release-8.48.0.1";
}
