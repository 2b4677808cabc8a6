/*
 * Null-safe emptiness checks for strings. isEmpty delegates to isNullOrEmpty, so null and
 * zero-length strings both count as empty.
 */
package com.taobao.movie.android.common.sync.util;

public class StringUtils {
  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }

  public static boolean isEmpty(String string) {
    return isNullOrEmpty(string);
  }
}
