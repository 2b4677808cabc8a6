/*
 * Installs two network hooks. A request interceptor reports each outgoing request as a NETWORK
 * stage event named after its biz id plus _REQUEST, with details taken from the request. A quality
 * listener keeps the NetworkStatus weak-network flag current and emits isWeakNet=true or
 * isWeakNet=false stage events.
 */
package com.taobao.monitor.terminator.network;

import android.text.TextUtils;

import anet.channel.monitor.INetworkQualityChangeListener;
import anet.channel.monitor.NetworkSpeed;
import anet.channel.request.Request;

import anetwork.channel.interceptor.Callback;
import anetwork.channel.interceptor.Interceptor;
import anetwork.channel.interceptor.InterceptorManager;
import anetwork.channel.monitor.Monitor;

import com.taobao.monitor.terminator.ApmGodEye;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

public class TBNetworkLifeMonitor {

    public static void register() {
        Interceptor interceptor = new RequestInterceptor();
        InterceptorManager.addInterceptor(interceptor);
        Monitor.addListener(new NetworkQualityListener());
    }

    private static class NetworkQualityListener implements INetworkQualityChangeListener {

        @Override
        public void onNetworkQualityChanged(NetworkSpeed networkSpeed) {
            // Only NetworkSpeed.Slow counts as weak. The event name matches the isWeakNet=true
            // check in StageModelImpl, which marks the stage visible.
            NetworkStatus.getInstance().setWeakNet(networkSpeed == NetworkSpeed.Slow);
            ApmGodEye.onStage("NETWORK", "isWeakNet=" + (networkSpeed == NetworkSpeed.Slow));
        }

    }

    private static class RequestInterceptor implements Interceptor {
        @Override
        public Future intercept(Chain chain) {
            Request request = chain.request();
            Callback callback = chain.callback();
            String bizId = request.b();
            // Requests without a biz id are grouped under NoBiz, so the event name becomes
            // NoBiz_REQUEST and never just _REQUEST.
            if (TextUtils.isEmpty(bizId)) {
                bizId = "NoBiz";
            }
            HashMap data = new HashMap<>();
            Map headers = request.f();
            data.put("url", request.p());
            data.put("bizId", bizId);
            data.put("readTimeout", request.k());
            data.put("connectTimeout", request.d());
            data.put("method", request.j());
            // The trace id header is stored as read and may be null when the header is absent.
            data.put("x-c-traceid", headers.get("x-c-traceid"));
            ApmGodEye.onStageWithData("NETWORK", bizId + "_REQUEST", data);
            // The event is reported before the chain proceeds, and the same request and callback
            // are passed on.
            return chain.proceed(request, callback);
        }
    }

}
