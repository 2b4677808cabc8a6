/*
 * Runnable carrying one fallback bundle request: the URL, user agent and headers, plus the Flutter
 * MethodChannel result to answer. run posts BundleFallbackSuccessTask to the owning
 * KrakenBundleChannel's mainHandler. If that throws, it posts BundleFallbackFailureTask instead.
 * Both tasks reply success(null), so the Flutter side sees the same reply on either path.
 */
package com.alibaba.unikraken.basic.common.bundle;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.Objects;

class BundleFallbackTask implements Runnable {
    final KrakenBundleChannel outer;
    final String url;
    final String ua;
    final Map finalHeader;
    final MethodChannel.Result result;

    BundleFallbackTask(KrakenBundleChannel bundleChannel, String url, String ua, Map headers, MethodChannel.Result result) {
        this.outer = bundleChannel;
        this.url = url;
        this.ua = ua;
        this.finalHeader = headers;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            int bundleId = KrakenBundleChannel.bundleId;
            Objects.requireNonNull(outer).mainHandler.post(new BundleFallbackSuccessTask(this));
        } catch (Throwable e) {
            outer.mainHandler.post(new BundleFallbackFailureTask(this));
            e.printStackTrace();
        }
    }
}
