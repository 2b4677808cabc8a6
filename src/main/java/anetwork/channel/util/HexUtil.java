/*
 * Decodes a hexadecimal string into bytes, two characters per byte; the string is upper-cased
 * first, so either letter case is accepted.
 */
package anetwork.channel.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class HexUtil {

    public static byte[] hexStringToBytes(String hexString) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // Output length is half the character count, so with an odd length the last character is
        // ignored.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The first character gives the high nibble and the second the low one: "1F" gives 1
            // << 4 | 15 = 31.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    private static byte charToByte(char c) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

}
