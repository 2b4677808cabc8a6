package com.taobao.dp.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public final class Crc8
{
  private static byte polynomial = -78;

  /**
   * Bitwise right-shifting CRC-8 over every byte, with the register inverted at the end. An empty
   * array returns the initial value XOR 0xFF.
   */
  public static byte crc8(byte[] data)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    byte crc = -51;
    for (int i = 0; i < data.length; i++)
    {
      crc = (byte)(data[i] ^ crc);
      for (int bit = 0; bit < 8; bit++)
      {
        // Signed shift of the byte value, kept as the stored checksums depend on it
        int shifted = (crc & 0x1) > 0 ? crc >> 1 ^ polynomial : crc >> 1;
        crc = (byte)shifted;
      }
    }
    return (byte)(crc ^ 0xFF);
  }
}
