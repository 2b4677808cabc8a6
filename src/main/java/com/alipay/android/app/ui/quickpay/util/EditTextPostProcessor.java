/*
 * Declares native text operations keyed by an int, whose bodies live in a native library that the
 * static block loads when the class initializes.
 */
package com.alipay.android.app.ui.quickpay.util;

import unnamed.NativeLibraryLoader;

public class EditTextPostProcessor
{
  public static native void clear(int i);

  public static native String getText(int i);

  public static native String getTextMD5(int i);

  public static native void onTextChanged(int i, String paramString, int j, int k, int l);

  public static native void setRsaPublicKey(String paramString);

  static
  {
    NativeLibraryLoader.load();
  }
}
