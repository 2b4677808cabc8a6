// Stand-in for the network lifecycle hooks of the network monitoring SDK (no package registry serves it): observers can register; no network event is ever produced here.
package com.taobao.network.lifecycle;

import java.util.Map;

public interface INetworkLifecycle {
    void onRequest(String id, String url, Map<String, Object> map);

    void onValidRequest(String id, String url, Map<String, Object> map);

    void onEvent(String id, String url, Map<String, Object> map);

    void onError(String id, Map<String, Object> map);

    void onCancel(String id, Map<String, Object> map);

    void onFinished(String id, Map<String, Object> map);
}
