/*
 * Sends tracking URLs in the background. Each non-empty URL becomes a BannerShowRunnable on a
 * shared thread pool. Before issuing the request, the runnable substitutes a hashed MAC address
 * into the URL and records an exposure event. It records a failure event when the response is not
 * 200 or when the request throws.
 */
package com.taobao.movie.android.common.tppalimama;

import android.text.TextUtils;

import com.taobao.movie.android.common.h5windvane.resourcehandler.MD5Util;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DeviceUtil;
import com.taobao.movie.appinfo.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 业务埋点工具
 */
public class BizBuriedUtil {
    /**
     * A cached pool makes threads as needed, so every URL gets its own concurrent task.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();

    public static void sendBuriedPoints(ArrayList<String> trackers) {
        // A null or empty list returns early with nothing logged.
        if (DataUtil.isEmpty(trackers)) {
            return;
        }

        LogUtil.debug("Second hand buried point", trackers.toString());
        // If execute throws, the error is logged and the remaining URLs in the list are not
        // submitted.
        try {
            for (String path : trackers) {
                if (TextUtils.isEmpty(path))
                    continue;
                executor.execute(new BannerShowRunnable(path));
            }
        } catch (Exception ignored) {
            LogUtil.error("onBannerShow", ignored);
        }
    }

    public static class BannerShowRunnable implements Runnable {
        private String path;
        private String action;
        /**
         * Shared by all runnables. It is computed once by the first constructor that obtains a
         * non-empty MAC: for example, "aa:bb:cc" becomes "aabbcc" and is then MD5-hashed. Until
         * then, each construction retries.
         */
        private static String mac;

        BannerShowRunnable(String path) {
            this.path = path;
            if (TextUtils.isEmpty(mac)) {
                String m = DeviceUtil.getMacAddress();
                if (!TextUtils.isEmpty(m)) {
                    mac = MD5Util.md5Hex(m.replace(":", ""));
                }
            }
        }

        /**
         * sendBuriedPoints uses the one-argument constructor, so action is null for those tasks.
         */
        BannerShowRunnable(String path, String action) {
            this(path);
            this.action = action;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            try {
                // Without a MAC, the "__MAC__" placeholder is left in the URL unchanged.
                if (!TextUtils.isEmpty(mac)) {
                    path = path.replace("__MAC__", mac);
                }
                UTFacade.trackControlOnPage("Page_All",
                        "ExternADExpose",
                        "url", URLEncoder.encode(path, "utf-8"),
                        "action", action);
                // getResponseCode performs the request. The URL is trimmed only here, while the
                // tracking events use the untrimmed path.
                conn = (HttpURLConnection) new URL(path.trim()).openConnection();
                int code = conn.getResponseCode();
                // Any status other than 200, including redirects, is recorded as a failure along
                // with the code.
                if (code != HttpURLConnection.HTTP_OK) {
                    UTFacade.trackControlOnPage("Page_All",
                            "ExternADExposeFail",
                            "code", code + "",
                            "url", URLEncoder.encode(path, "utf-8"),
                            "action", action);
                }
            } catch (Exception e) {
                LogUtil.error("BannerShowRunnable", e);
                try {
                    // Exceptions are recorded with code -1 so they can be told apart from HTTP
                    // status failures.
                    UTFacade.trackControlOnPage("Page_All",
                            "ExternADExposeFail",
                            "code", "-1",
                            "url", URLEncoder.encode(path, "utf-8"),
                            "action", action);
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            } finally {
                // The connection is released whether the request succeeded, returned an error
                // status or threw.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

    }
}
