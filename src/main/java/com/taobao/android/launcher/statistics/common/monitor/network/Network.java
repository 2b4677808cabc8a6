/*
 * Listens for both plain network and MTOP lifecycle callbacks but records only request starts,
 * appending one RequestInfo per call. onMtopRequest adds to mtopRequests and onRequest adds to
 * requests. Every other callback, covering cancel, error, event, finish and valid-request
 * notifications, has an empty body. The two lists therefore count started requests only, nothing
 * here clears them, and callers read them through the public fields.
 */
package com.taobao.android.launcher.statistics.common.monitor.network;

import com.taobao.network.lifecycle.IMtopLifecycle;
import com.taobao.network.lifecycle.INetworkLifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Network implements IMtopLifecycle, INetworkLifecycle {

    public static class RequestInfo {

        RequestInfo(final String id, final String url) {

        }
    }

    public final List<RequestInfo> mtopRequests = new ArrayList<>(256);
    public final List<RequestInfo> requests     = new ArrayList<>(256);


    @Override
    public void onCancel(final String id, Map<String, Object> map) {

    }

    @Override
    public void onError(final String id, Map<String, Object> map) {

    }


    @Override
    public void onEvent(final String id, final String url, Map<String, Object> map) {

    }


    @Override
    public void onFinished(String id, Map<String, Object> map) {

    }

    @Override
    public void onMtopCancel(final String id, Map<String, Object> map) {

    }

    @Override
    public void onMtopError(final String id, Map<String, Object> map) {

    }

    @Override
    public void onMtopEvent(final String id, final String url, Map<String, Object> map) {

    }

    @Override
    public void onMtopFinished(String id, Map<String, Object> map) {

    }

    @Override
    public void onMtopRequest(final String id, final String url, Map<String, Object> map) {
        // MTOP requests go to their own list, apart from the plain network requests that onRequest
        // adds.
        mtopRequests.add(new RequestInfo(id, url));
    }

    @Override
    public void onRequest(final String id, final String url, Map<String, Object> map) {
        requests.add(new RequestInfo(id, url));
    }

    @Override
    public void onValidRequest(final String id, final String url, Map<String, Object> map) {

    }
}
