/*
 * Runs as a background task that sets up a debugging channel for an app. It fetches a channel id
 * and, only when that id is non-empty, registers it for the app id and fetches the worker script
 * bound to that channel. Both results are written straight into the extension's shared fields. The
 * latch is counted down in finally, so threads waiting in intercept are released whether the
 * fetches succeed, return nothing or throw.
 */
package com.alipay.mobile.nebulax.resource.extensions;

import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.nebula.util.RVDChannelUtils;

final class DevToolResourceInterceptExtension$1 implements Runnable {

    final String appId;
    final DevToolResourceInterceptExtension extension;

    DevToolResourceInterceptExtension$1(DevToolResourceInterceptExtension devToolResourceInterceptExtension, String str) {
        this.extension = devToolResourceInterceptExtension;
        this.appId = str;
    }

    public final void run() {
        try {
            RVLogger.d("NebulaX.AriverInt:ResourceInterceptExtension", "DEVTool begin get channelId && importScript");
            this.extension.channelId = this.extension.fetchUrlContent("https://devtool-host.example/bugme/assets/tinybugme-channel-apply");
            if (!TextUtils.isEmpty(this.extension.channelId)) {
                RVDChannelUtils.setChannelId(this.appId, this.extension.channelId);
                this.extension.workerScript = this.extension.fetchUrlContent("https://devtool-host.example/bugme/assets/tinybugme-worker-remote?_ch=" + this.extension.channelId);
            }
        } catch (Throwable throwable) {
            RVLogger.e("NebulaX.AriverInt:ResourceInterceptExtension", "get error" + throwable);
        } finally {
            this.extension.channelReady.countDown();
        }
    }
}
