/*
 * Runs one cache lookup: asks the channel's source for the URL with the user agent and headers,
 * passing a CacheCallback that keeps this request and its result. Without a source, or if the call
 * throws, a null success is posted to the channel's handler so the caller still gets a reply.
 */
package com.alibaba.unikraken.basic.common.bundle;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

class CacheRequestRunnable implements Runnable {

    final KrakenBundleChannel channel;
    final String url;
    final String ua;
    final Map finalHeader;
    final MethodChannel.Result result;

    CacheRequestRunnable(KrakenBundleChannel channel, String url, String ua, Map finalHeader, MethodChannel.Result result) {
        this.channel = channel;
        this.url = url;
        this.ua = ua;
        this.finalHeader = finalHeader;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            if (channel.source != null) {
                channel.source.getCache(url, ua, finalHeader, new CacheCallback(this));
            } else {
                channel.handler.post(new CacheNoSourceRunnable(this));
            }
        } catch (Throwable e) {
            channel.handler.post(new CacheErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
