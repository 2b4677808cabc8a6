/*
 * Callbacks for following one network request through sending, response headers with status, data,
 * progress and errors.
 */
package com.alibaba.aliweex.interceptor.network;

import anetwork.channel.NetworkEvent;
import anetwork.channel.Request;

import java.util.List;
import java.util.Map;

public interface INetworkTracker {
    void onRequest(Request request);

    void onHeaders(int statusCode, Map<String, List<String>> headers);

    void onData(byte[] data);

    void onError(String errorMsg);

    void onProgress(NetworkEvent.ProgressEvent progressEvent);
}
