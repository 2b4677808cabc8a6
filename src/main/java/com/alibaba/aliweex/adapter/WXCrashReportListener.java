/*
 * Supplies extra data for crash reports: setCurrentUrl records a URL, and each caught crash gets a
 * new map holding it under wx_current_url.
 */
package com.alibaba.aliweex.adapter;

import android.text.TextUtils;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;

import java.util.HashMap;
import java.util.Map;

public class WXCrashReportListener implements IUTCrashCaughtListener {

    private String currentUrl = "";
    
    @Override
    public Map<String, Object> onCrashCaught(Thread thread, Throwable ex) {
        Map<String, Object> customInfo = new HashMap<>();

        // A null or empty URL yields an empty map.
        if (!TextUtils.isEmpty(currentUrl)) {
            customInfo.put("wx_current_url", currentUrl);
        }
        return customInfo;
    }

    public void setCurrentUrl(String url) {
        this.currentUrl = url;
    }
}
