/*
 * Loads the native library named "mobisec", writes warning or verbose log messages under one fixed
 * tag, and declares a native method that takes a string and an int.
 */
package com.taobao.movie.android.common.checkversion;

import android.util.Log;

public class CheatCoreUtil
{
  static void justforfun() {
    System.loadLibrary("mobisec");
  }

  public static void testLogw(String msg) {
    Log.w("cheatecore", msg);
  }

  public static void testLogv(String msg)
  {
    Log.v("cheatecore", msg);
  }

  public static native String decrypt_native(String paramString, int paramInt);
}
