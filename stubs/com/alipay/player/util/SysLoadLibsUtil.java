// Stand-in for the media player kit's native-library loader (com.alipay.player.util): loads through the platform and reports failure.
package com.alipay.player.util;

public final class SysLoadLibsUtil {
    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
