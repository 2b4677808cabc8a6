/*
 * Sends ad exposure pings. showBanners hands each non-empty URL to a shared cached thread pool. On
 * a pool thread, BannerShowRunnable puts a hashed device MAC in place of the __MAC__ placeholder,
 * records an exposure event and makes an HTTP request. It records a failure event when the
 * response code is not 200 or when any exception is thrown. The hashed MAC is kept in a static
 * field, so once one constructor fills it, all runnables share it.
 */
package com.taobao.movie.android.common.tppalimama;

import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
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

public class AlimamaPointUtil {
    private static transient /* synthetic */ IpChange $ipChange;
    /**
     * A cached pool creates threads on demand and reuses idle ones, so a burst of keys opens its
     * requests concurrently rather than one after another.
     */
    private static ExecutorService bannerExecutor = Executors.newCachedThreadPool();

    public static class BannerShowRunnable implements Runnable {
        private static transient /* synthetic */ IpChange $ipChange;
        private String action;
        private String path;
        /**
         * Static and filled lazily with the hex MD5 of the MAC with its colons removed. It stays
         * null while no MAC can be read, and each new runnable tries to fill it again.
         */
        private static String mac;

        BannerShowRunnable(String path) {
            this.path = path;
            if (TextUtils.isEmpty(mac)) {
                String macAddress = DeviceUtil.getMacAddress();
                if (!TextUtils.isEmpty(macAddress)) {
                    mac = MD5Util.md5Hex(macAddress.replace(":", ""));
                }
            }
        }

        BannerShowRunnable(String path, String action) {
            this(path);
            this.action = action;
        }

        @Override
        public void run() {
            IpChange ipChange = $ipChange;
            // When $ipChange supports this method id, the call is handed to it and the body below
            // is skipped.
            if (AndroidInstantRuntime.support(ipChange, "253608855")) {
                ipChange.ipc$dispatch("253608855", new Object[]{this});
                return;
            }
            try {
                // Without a MAC, the __MAC__ placeholder is left in the URL unchanged.
                if (!TextUtils.isEmpty(mac)) {
                    this.path = this.path.replace("__MAC__", mac);
                }
                UTFacade.trackControlOnPage("Page_All", "ExternADExpose", "url", URLEncoder.encode(this.path, "utf-8"), "action", this.action);
                URL url = new URL(this.path.trim());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                try {
                    // getResponseCode performs the request; any code other than 200 is reported as
                    // a failure, including other 2xx codes such as 204.
                    int responseCode = conn.getResponseCode();
                    if (responseCode != 200) {
                        UTFacade.trackControlOnPage("Page_All", "ExternADExposeFail", "code", responseCode + "", "url", URLEncoder.encode(this.path, "utf-8"), "action", this.action);
                    }
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                LogUtil.logException("BannerShowRunnable", e);
                try {
                    // Code -1 marks a failure with no HTTP status, such as a malformed URL or a
                    // connection error; the exposure event above may already have been sent.
                    UTFacade.trackControlOnPage("Page_All", "ExternADExposeFail", "code", "-1", "url", URLEncoder.encode(this.path, "utf-8"), "action", this.action);
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static void showBanners(ArrayList<String> alimamaKeys) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "496998479")) {
            ipChange.ipc$dispatch("496998479", new Object[]{alimamaKeys});
        } else if (!DataUtil.isListEmpty(alimamaKeys)) {
            try {
                // Each key is used directly as the ping URL, and the one-argument constructor
                // leaves the action null.
                for (String key : alimamaKeys) {
                    if (!TextUtils.isEmpty(key)) {
                        bannerExecutor.execute(new BannerShowRunnable(key));
                    }
                }
            } catch (Exception e) {
                LogUtil.logException("onBannerShow", e);
            }
        }
    }
}
