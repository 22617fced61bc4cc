package com.cyvevel.deutsch_b1_sprechen_and_horen_lerner_prufung;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.cyvevel.deutsch_b1_sprechen_and_horen_lerner_prufung";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "0.2";
}
