/*
 * Null-tolerant string checks: isEmpty treats null and zero-length strings as empty, while isBlank
 * also counts strings made only of whitespace, which LogUtil relies on to reject log input.
 */
package com.taobao.wswitch.api.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class StringUtils {
    public static boolean isEmpty(String str) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isBlank(String str) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (str == null || str.length() == 0) {
            return true;
        }
        int length = str.length();
        // Returns at the first non-whitespace character, so " a" stops at index 1 with false.
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
