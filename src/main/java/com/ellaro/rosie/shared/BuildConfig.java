package com.ellaro.rosie.shared;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.ellaro.rosie.shared";

  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String MR_VERSION = "0.2937.0";
  public static final String HOSTNAME_SUFFIX = "";
  public static final int VERSION_CODE = 2257;
  public static final String VERSION_NAME = "26.123.0";
}
