/*
 * Converts bytes to a lowercase hex string with two digits per byte. Masking with 0xFF turns -1
 * into "ff", and padding turns 10 into "0a". An empty array gives "".
 */
package com.taobao.dp.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public final class HexUtils
{
  public static String toHex(byte[] bytes)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    String result = "";
    for (int i = 0; i < bytes.length; i++)
    {
      String hex = Integer.toHexString(0xFF & bytes[i]);
      if (hex.length() == 1)
        result = result + "0" + hex;
      else
        result = result + hex;
    }
    return result.toLowerCase();
  }
}
