package com.ellaro.rosie;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ellaro.rosie";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2257;
  public static final String VERSION_NAME = "26.123.0";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final String HOSTNAME_SUFFIX = "";
  public static final boolean IS_HERMES_ENABLED = true;
  public static final String MR_VERSION = "0.2937.0";
}
