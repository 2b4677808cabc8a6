/*
 * Reports sampled exception events together with device network information. reportNetworkInfo
 * reads the global upload switch and the remote threshold, then hands accepted calls to the SDK
 * thread pool. There, reportLogInfo asks NetworkInfo for a log body, builds an event map, logs the
 * body and passes the map to dqb.a. The static counter, which grows in that callback, closes the
 * gate in reportNetworkInfo after three reports.
 */
package mtopsdk.mtop.common;

import anetwork.channel.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.RemoteConfig;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.global.SwitchConfig;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;

import pnf.this_.object.does.not.Exist;

import unnamed.dqb;

public class NetworkLogReport {

    static final String TAG = NetworkLogReport.class.getSimpleName();

    /**
     * Counts reports that reached the event-building step; only the listener callback in
     * reportLogInfo increments it.
     */
    static int mCallNumber = 0;

    private static final int mMaxCallNumber = 3;

    /**
     * Default sampling percentage until the first gated call overwrites it from RemoteConfig.
     */
    static int mTlogUploadThreshold = 5;

    static boolean isTlogUploadSwitchOpen = true;

    public static void reportNetworkInfo(final String exceptionType, final String exceptionMsg) {

        if (mCallNumber < mMaxCallNumber) {

            // Both values are re-read on every call below the cap, so remote changes apply without
            // restarting; the fields also feed the error message in reportLogInfo.
            isTlogUploadSwitchOpen = SwitchConfig.getInstance().isGlobalTlogUploadSwitchOpen();
            mTlogUploadThreshold = RemoteConfig.getInstance().tlogUploadThreshold;

            // only a sampled percentage (the threshold) of calls is reported
            if (isTlogUploadSwitchOpen && mTlogUploadThreshold > (int) (Math.random() * 100)) {
                // The random term is an int from 0 to 99, so a threshold of 5 passes for values 0
                // to 4, about 5 in 100 calls; a threshold of 0 or below never passes.
                MtopSDKThreadPoolExecutorFactory.submit(new Runnable() {
                    @Override
                    public void run() {
                        reportLogInfo(exceptionType, exceptionMsg);
                    }
                });
            }
        }
    }

    static void reportLogInfo(final String exceptionType, final String exceptionMsg) {
        // The log body arrives later through the listener, so the event is built and sent inside
        // onFinished rather than here.
        NetworkInfo.getNetworkInfo(SDKConfig.getInstance().getGlobalContext(),
            new NetworkInfo.NetworkInfoListener() {
                @Override
                public void onFinished(String logBody) {

                    try {
                        Map<String, Object> eventMap = new HashMap<String, Object>();

                        eventMap.put("type", "EXCEPTION");
                        eventMap.put("appkey", SDKConfig.getInstance().getGlobalAppKey());
                        eventMap.put("version", SDKConfig.getInstance().getGlobalAppVersion());
                        eventMap.put("utdid", SDKConfig.getInstance().getGlobalUtdid());
                        eventMap.put("sdkName", "mtop");
                        eventMap.put("sdkVersion", "1.5.6.16");

                        eventMap.put("exceptionType", exceptionType);
                        eventMap.put("exceptionMsg", exceptionMsg);

                        TBSdkLog.e(TAG, logBody);
                        // The counter rises only after every map entry is put, so an exception
                        // thrown earlier in the try block leaves the count unchanged.
                        mCallNumber++;

                        dqb.a(SDKConfig.getInstance().getGlobalContext(), eventMap);
                    } catch (Exception e) {
                        // The catch only logs the current switch and threshold values; the count
                        // is not reset and the event is dropped.
                        StringBuilder sb = new StringBuilder();
                        sb.append("[reportNetworkInfo]parse uploadLogFile error,isTlogUploadSwitchOpen=").append(isTlogUploadSwitchOpen).append(",mTlogUploadThreshold=")
                                .append(mTlogUploadThreshold);
                        TBSdkLog.e(TAG, sb.toString());
                    }
                }
            }
        );
    }
}
