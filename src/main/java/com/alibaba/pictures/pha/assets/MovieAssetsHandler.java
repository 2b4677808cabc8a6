/*
 * Answers PHA asset requests from the ZCache package store: when ZCacheManager.b().c(url) is true,
 * the cached response is turned into a WebResourceResponse with a normalized MIME type and a
 * default encoding, and any other URL gets null. b() reuses that lookup to read the bridge script
 * and falls back to the base class when nothing usable comes back.
 */
package com.alibaba.pictures.pha.assets;

import android.taobao.windvane.packageapp.WVPackageAppRuntime;
import android.taobao.windvane.packageapp.zipapp.ZCacheResourceResponse;
import android.text.TextUtils;

import com.taobao.pha.core.AssetsHandler;
import com.taobao.pha.core.ui.view.IWebResourceResponse;
import com.taobao.pha.core.ui.view.WebResourceResponse;
import com.taobao.pha.core.utils.CommonUtils;
import com.taobao.zcache.ZCacheManager;

public class MovieAssetsHandler extends AssetsHandler {

    @Override
    public IWebResourceResponse a(String url) {
        if (ZCacheManager.b().c(url)) {
            ZCacheResourceResponse response = WVPackageAppRuntime.getZCacheResourceResponse(url);
            String mime = response.mimeType;
            String encode = response.encoding;
            // A Content-Type header overrides the cached mimeType, and any value containing
            // text/html, e.g. "text/html; charset=utf-8", is cut down to plain "text/html".
            if (response.headers != null && response.headers.containsKey("Content-Type")) {
                mime = response.headers.get("Content-Type");
                if (mime instanceof String && mime.contains("text/html")) {
                    mime = "text/html";
                }
            }
            // With no MIME from either source, only .js, .css and .html suffixes map to a type;
            // any other URL, e.g. one ending in .png, leaves mime null.
            if (TextUtils.isEmpty(mime)) {
                // guess the mime type from the file extension
                String guessedMime = null;
                if (url != null) {
                    if (url.endsWith(".js")) {
                        guessedMime = "application/javascript";
                    } else if (url.endsWith(".css")) {
                        guessedMime = "text/css";
                    } else if (url.endsWith(".html")) {
                        guessedMime = "text/html";
                    }
                }
                mime = guessedMime;
            }
            // A missing or empty cached encoding falls back to UTF-8.
            if (TextUtils.isEmpty(response.encoding)) {
                encode = "UTF-8";
            }
            WebResourceResponse webResourceResponse = new WebResourceResponse(mime, encode, response.inputStream);
            webResourceResponse.setResponseHeaders(response.headers);
            return webResourceResponse;
        }
        return null;
    }

    @Override
    public String b() {
        // The protocol-relative path is passed as is to a, so the cache check runs against this
        // exact string.
        String bridgeCDN = "//g.alicdn.com/pha/pha-bridge/pha_bridge.2.11.0.6.js";
        IWebResourceResponse res = a(bridgeCDN);
        if (res != null && res.getData() != null) {
            return CommonUtils.p(res.getData());
        }
        return super.b();
    }
}
