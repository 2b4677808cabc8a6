/*
 * Adds PendingIntent.FLAG_IMMUTABLE to the flags on API 23 and above, where the flag exists; older
 * versions get the flags unchanged.
 */
package com.taobao.movie.android.utils;

import android.app.PendingIntent;
import android.os.Build;

/**
 * PendingIntent的扩展方法
 */
public final class PendingIntentExtKt {
  /**
   * 加上 PendingIntent 不可变的标记。
   */
  public static final int addImmutableFlag(int originFlag) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? originFlag | PendingIntent.FLAG_IMMUTABLE : originFlag;
  }
}
