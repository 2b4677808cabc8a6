/*
 * Looks up an RTC manager class by name through reflection and calls its static
 * getPusherWorker(String) to obtain an embed view worker. It returns null when the class or method
 * is missing or the call throws.
 */
package com.alipay.mobile.beehive.live.h5;

import com.alipay.mobile.beehive.live.utils.LogUtils;
import com.alipay.mobile.nebula.view.H5BaseEmbedView;

public class RTCManagerUtil {
    /**
     * Cached after the first successful lookup. A failed lookup leaves it null, so the next call
     * tries again.
     */
    public static Class rtcManagerClass;

    public static H5BaseEmbedView getPusherWorker(String id) {
        H5BaseEmbedView rtcManager = null;
        try {
            ensureRtcManagerLoaded();
            if(rtcManagerClass != null) {
                // Invokes with a null target because the method is static.
                rtcManager = (H5BaseEmbedView) rtcManagerClass.getMethod("getPusherWorker", String.class).invoke(null, id);
            }
        } catch (Throwable ex) {
            LogUtils.logThrowable("RTCManagerUtil", new Throwable("Record getPusherWorker exception.",ex));
        }
        LogUtils.verbose("RTCManagerUtil","getPusherWorker return  = "+rtcManager);
        return rtcManager;
    }

    private static void ensureRtcManagerLoaded() throws ClassNotFoundException {
        if (rtcManagerClass == null) {
            rtcManagerClass = java.lang.Class.forName("com.alipay.mobile.beehive.rtcroom.h5.RTCManager");
        }
    }
}
