// Stand-in for the network lifecycle hooks of the network monitoring SDK (no package registry serves it): observers can register; no network event is ever produced here.
package com.taobao.network.lifecycle;

import java.util.Map;

public interface IMtopLifecycle {
    void onMtopRequest(String id, String url, Map<String, Object> map);

    void onMtopEvent(String id, String url, Map<String, Object> map);

    void onMtopError(String id, Map<String, Object> map);

    void onMtopCancel(String id, Map<String, Object> map);

    void onMtopFinished(String id, Map<String, Object> map);
}
