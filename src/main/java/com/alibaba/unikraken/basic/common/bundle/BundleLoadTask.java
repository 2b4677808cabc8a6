/*
 * Runnable carrying one bundle load request: the URL, user agent and headers, plus the Flutter
 * MethodChannel result to answer. run posts BundleLoadSuccessTask to the owning
 * KrakenBundleChannel's mainHandler. If that throws, it posts BundleLoadFailureTask instead. Both
 * tasks reply success(null), so the Flutter caller cannot tell the two paths apart from the reply.
 */
package com.alibaba.unikraken.basic.common.bundle;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.Objects;

class BundleLoadTask implements Runnable {
    final KrakenBundleChannel outer;
    final String url;
    final String ua;
    final Map finalHeader;
    final MethodChannel.Result result;

    BundleLoadTask(KrakenBundleChannel bundleChannel, String url, String ua, Map headers, MethodChannel.Result result) {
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
            Objects.requireNonNull(outer).mainHandler.post(new BundleLoadSuccessTask(this));
        } catch (Throwable e) {
            outer.mainHandler.post(new BundleLoadFailureTask(this));
            e.printStackTrace();
        }
    }
}
