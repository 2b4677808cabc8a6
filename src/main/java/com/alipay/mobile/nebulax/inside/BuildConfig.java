package com.alipay.mobile.nebulax.inside;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alipay.mobile.nebulainside";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";
  public static final String BUNDLE_NAME = "mobile-nebulainside";
  public static final String BUNDLE_VERSION = "1.0.0.210111144943";
  public static final String INSIDE_TYPE = "InsidePlus";
  public static final String INSIDE_SDK_VERSION = "10.2.3";
}
