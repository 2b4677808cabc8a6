/*
 * Takes a pushed command whose value holds a CDN host, a resource path and an md5, and starts a
 * config index load from them. onEvent logs the raw value and hands the rest of the work to a pool
 * thread. On that thread, parseValue splits the value into an XcmdInfo. The host and path are then
 * joined into an http URL, which goes with the md5 to ConfigCenter.loadIndex.
 */
package com.taobao.orange.xcmd;

import android.text.TextUtils;

import com.taobao.orange.util.OLog;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.xcommand.NewXcmdEvent;
import mtopsdk.mtop.xcommand.NewXcmdListener;
import unnamed.ConfigCenter;
import unnamed.ThreadPoolExecutorFactory2;

/**
 * cdn=&lt;host&gt;&amp;resourceId=&lt;path&gt;&amp;md5=&lt;md5&gt;
 *
 */
public class ConfigXcmdListener implements IMTOPDataObject, NewXcmdListener {
    private static final String TAG = "ConfigXcmdListener";
    private static final String XCMD_VALUE_SEPARATE = "&";

    @Override
    public void onEvent(final NewXcmdEvent event) {
        if (event == null) {
            OLog.d(TAG, "oXcmd null");
            return;
        }
        OLog.log(TAG, null, "onEvent", event.getValue());
        // Parsing and loading run on a pool thread, so onEvent returns to its caller without
        // waiting for the download to start.
        ThreadPoolExecutorFactory2.execute2(new Runnable() {
            @Override
            public void run() {
                try {
                    String value = event.getValue();
                    XcmdInfo xcmdInfo = parseValue(value);
                    if (!TextUtils.isEmpty(xcmdInfo.cdn) && !TextUtils.isEmpty(xcmdInfo.resourceId)) {
                        String downLoadUrl = new StringBuilder().append("http://").append(xcmdInfo.cdn).append("/").append(xcmdInfo.resourceId).toString();
                        ConfigCenter.getInstance().loadIndex(downLoadUrl, xcmdInfo.md5);
                    }
                } catch (Throwable e) {
                    OLog.logError(TAG, "onEvent", e);
                }
            }
        });
    }

    /**
     * Returns null for a null or empty value. Otherwise it returns an XcmdInfo whose fields stay
     * null for keys that never appear.
     */
    final XcmdInfo parseValue(String value) {
        XcmdInfo xcmdInfo = null;
        if (TextUtils.isEmpty(value)) {
            OLog.d(TAG, "parseValue value null");
        } else {
            String[] pairs = value.split(XCMD_VALUE_SEPARATE);

            if (pairs != null) {
                xcmdInfo = new XcmdInfo();
                String value2 = null;
                int index = 0;
                for (String pair : pairs) {
                    if (pair == null) {
                        continue;
                    }
                    // Keys match by prefix, not by exact name, and a later pair for the same key
                    // overwrites an earlier one. A pair with no "=" makes indexOf return -1, so
                    // the whole pair becomes the value.
                    index = pair.indexOf("=");
                    value2 = pair.substring(index + 1);
                    if (pair.startsWith("cdn")) {
                        xcmdInfo.cdn = value2;
                    } else if (pair.startsWith("md5")) {
                        xcmdInfo.md5 = value2;
                    } else if (pair.startsWith("resourceId")) {
                        xcmdInfo.resourceId = value2;
                    }
                }
            }
        }
        return xcmdInfo;
    }

    static class XcmdInfo {
        public String cdn;
        public String resourceId;
        public String md5;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("cdn").append("=").append(cdn).append("resourceId").append("=").append(resourceId).append("md5").append("=").append(md5);
            return builder.toString();
        }
    }
}
