// Stand-in for the web/mini-app container: technical logs (not uploaded here).
package com.alipay.mobile.nebula.log;

public final class H5LogUtil {
    private H5LogUtil() {
    }

    public static void logNebulaTech(H5LogData data) {
    }
}
