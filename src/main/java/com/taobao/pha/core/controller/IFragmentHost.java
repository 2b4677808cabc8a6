/*
 * Declares what a hosting container must supply to page code: fragment attachment, URL trust
 * checks, downgrading a URI with a reason, bar and notch sizes, and back handling.
 */
package com.taobao.pha.core.controller;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * PageController的宿主接口
 *
 */
public interface IFragmentHost {

  boolean isFragment();

  boolean attachToHost(Fragment pha);

  boolean isTrustedUrl(@NonNull String url);

  boolean downgrade(@NonNull Uri uri, DowngradeType reason, Boolean forceLog);

  int getStatusBarHeight();

  int getNavigationBarHeight();

  boolean isNavigationBarHidden();

  boolean isImmersiveStatus();

  boolean back();

  /**
   * 返回PHAFragment的startTime
   */
  long getNavStartTime();

  /**
   * 返回刘海高度
   */
  int getNotchHeight();
}
