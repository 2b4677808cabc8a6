/*
 * Sends tracking URLs for ad events through a single lazily created instance. sendExpose picks an
 * exposer from the monitor's sdk value and fills placeholders in the URL. It then hands the URL to
 * that exposer with a callback that only logs success or failure.
 */
package com.youku.oneadsdkbase.expose;

import android.text.TextUtils;

import com.youku.oneadsdkbase.AdSdkManager;
import com.youku.oneadsdkbase.entity.IMonitorInfo;
import com.youku.oneadsdkbase.utils.LogUtils;

public class MonitorManager {

    public static MonitorManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * In this holder-class idiom, the instance is created on the first getInstance call, and class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final MonitorManager INSTANCE = new MonitorManager();
    }

    private MonitorManager() {
    }


    ///////////////////////////////////////////// 上报 API //////////////////////////////////////////////////////////////

    public void sendExpose(final String eventType, final IMonitorInfo monitorInfo) {
        IExposer exposer = null;

        String source;
        source = "0";
        // Only the sdk value "0" gets a DefaultExposer built on the configured network adapter.
        // Any other value leaves exposer null, so the event is logged as an error and dropped.
        if ("0".equals(monitorInfo.getSdk())) {
            exposer = new DefaultExposer(AdSdkManager.getInstance().getConfig().getNetworkAdapter());
        }

        if (exposer == null) {
            AdSdkManager.getInstance().getConfig().getLogger().logE(TAG, "sendExpose... exposer is null");
            return;
        }

        String url = monitorInfo.getUrl();

        int viewExpose = monitorInfo.getTime();

        // __TIMESTAMP__ becomes the current time in whole seconds (milliseconds divided by 1000).
        // __htch__ becomes "2" only for "imp" events, and ##VE## becomes the monitor's getTime
        // value. A null or empty URL skips all replacement and is still passed to the exposer.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("__TIMESTAMP__")) {
                url = url.replace("__TIMESTAMP__", System.currentTimeMillis() / 1000 + "");
            }
            if ("imp".equals(eventType)) {
                if (url.contains("__htch__")) {
                    url = url.replace("__htch__", "2");
                }
            }
            if (url.contains("##VE##")) {
                url = url.replace("##VE##", viewExpose + "");
            }
        }
        // exposeUrl is a final copy so the anonymous callback can capture it for logging.
        final String exposeUrl = url;
        exposer.onExpose(source, url, new ExposeCallback() {
            @Override
            public void onSucceed(int httpCode) {
                LogUtils.logDebug(TAG, "sendExpose... onSucceed url = " + exposeUrl + " , code = " + httpCode);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                AdSdkManager.getInstance().getConfig().getLogger().logE(TAG, "sendExpose... onFail url = " + exposeUrl + " , errorCode : " + errorCode + " , msg = " + msg);
            }
        });
    }

    private static final String TAG = "MonitorManager";
}
