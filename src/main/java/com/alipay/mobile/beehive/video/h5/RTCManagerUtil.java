/*
 * Fetches an RTC player worker view by reflection on a class named at runtime, so this module
 * needs no compile-time link to it. The resolved Class is cached in a static field, after which
 * its static getPlayerWorker(String) is invoked and the result cast to H5BaseEmbedView.
 */
package com.alipay.mobile.beehive.video.h5;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.nebula.view.H5BaseEmbedView;

import java.lang.reflect.Method;

/**
 * The implementation class contacts with RTCManager
 * <p>
 *     Uses reflection instead of a direct dependency.
 * </p>
 *
 */
public class RTCManagerUtil {
    public static Class rtcManagerClass;


    /**
     * get rtc worker view
     */
    public static H5BaseEmbedView getWorkerView(String serviceId){
        H5BaseEmbedView playerWorker = null;
        // Any failure here, whether a missing class or method, an invocation error or a failed
        // cast, is caught and logged, and the method returns null.
        try {
            loadRtcManagerClass();
            if(rtcManagerClass != null) {
                Method getPlayerWorkerMethod = rtcManagerClass.getMethod("getPlayerWorker", String.class);
                // The null receiver means getPlayerWorker is called as a static method.
                playerWorker = (H5BaseEmbedView)getPlayerWorkerMethod.invoke(null, serviceId);
            }
        }catch(Throwable e){
            LogUtils.logThrowable("RTCManagerUtil", new Throwable("Record getPlayerWorker exception.", e));
        }
        LogUtils.logMessage("RTCManagerUtil", "getPlayerWorker return  = " + playerWorker);
        return playerWorker;
    }


    /**
     * loaded rtc manager class
     */
    private static void loadRtcManagerClass() throws ClassNotFoundException {
        // A failed lookup leaves the field null, so the next call tries again.
        if(rtcManagerClass == null){
            rtcManagerClass = Class.forName("com.alipay.mobile.beehive.rtcroom.h5.RTCManager");
        }
    }
}
