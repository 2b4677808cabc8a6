/*
 * Reports banner exposures to external URLs in the background. reportBannerShow queues one
 * BannerShowRunnable per non-empty URL on a shared cached thread pool. Each task fills in a hashed
 * device MAC, logs the exposure through UtTracker2 and requests the URL. It then logs a failure
 * event with the response code, or with -1 when anything throws. The hashed MAC is a static field
 * of BannerShowRunnable: the first construction that finds a non-empty address computes it, and
 * later tasks reuse it.
 */
package com.taobao.movie.android.utils;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CollectionUtils6;
import unnamed.Logger4;
import unnamed.Md5Utils;
import unnamed.UtTracker2;

public class BizBuriedUtil {
    private static transient /* synthetic */ ISurgeon $surgeonFlag;
    /**
     * Idle threads in this cached pool are reused and new ones are created on demand, so a long
     * URL list can run many requests at once.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();

    public static class BannerShowRunnable implements Runnable {
        private static transient /* synthetic */ ISurgeon $surgeonFlag;
        /**
         * MD5 of the device MAC with colons removed; it stays empty until a constructor obtains a
         * non-empty address, so later constructions retry the lookup.
         */
        private static String mac;
        private String action;
        private String path;

        BannerShowRunnable(String str, String str2) {
            this(str);
            this.action = str2;
        }

        BannerShowRunnable(String str) {
            this.path = str;
            if (TextUtils.isEmpty(mac)) {
                String macAddress = DeviceUtil.getMacAddress();
                if (!TextUtils.isEmpty(macAddress)) {
                    mac = Md5Utils.md5(macAddress.replace(":", ""));
                }
            }
        }

        @Override
        public void run() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            try {
                // A path without the "__MAC__" placeholder is left unchanged by the replace; with
                // no MAC known, the placeholder stays in the URL.
                if (!TextUtils.isEmpty(mac)) {
                    this.path = this.path.replace("__MAC__", mac);
                }
                UtTracker2.trackControlOnPage("Page_All", "ExternADExpose", "url", URLEncoder.encode(this.path, "utf-8"), "action", this.action);
                // Only the status code is read and the body is never consumed. disconnect runs
                // even if getResponseCode throws, and the outer catch then reports -1.
                HttpURLConnection connection = (HttpURLConnection) new URL(this.path.trim()).openConnection();
                int responseCode;
                try {
                    responseCode = connection.getResponseCode();
                } finally {
                    connection.disconnect();
                }
                if (responseCode != 200) {
                    UtTracker2.trackControlOnPage("Page_All", "ExternADExposeFail", "code", responseCode + "", "url", URLEncoder.encode(this.path, "utf-8"), "action", this.action);
                }
            } catch (Exception e) {
                Logger4.d("BannerShowRunnable", e);
                try {
                    UtTracker2.trackControlOnPage("Page_All", "ExternADExposeFail", "code", "-1", "url", URLEncoder.encode(this.path, "utf-8"), "action", this.action);
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static void reportBannerShow(ArrayList<String> arrayList) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{arrayList});
        } else if (!CollectionUtils6.isEmpty(arrayList)) {
            Logger4.info("Second hand buried point", arrayList.toString());
            try {
                Iterator<String> it = arrayList.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (!TextUtils.isEmpty(next)) {
                        // The single-argument constructor leaves action null, so exposures queued
                        // here are tracked with a null action.
                        executor.execute(new BannerShowRunnable(next));
                    }
                }
            } catch (Exception e) {
                Logger4.d("onBannerShow", e);
            }
        }
    }
}
