package com.taobao.wswitch.api;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
