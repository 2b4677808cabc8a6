// Stand-in for the image pipeline's request life-cycle listener (com.taobao.phenix.lifecycle).
package com.taobao.phenix.lifecycle;

import java.util.Map;

public interface IPhenixLifeCycle {
    void onRequest(String requestId, String url, Map<String, Object> summary);

    void onError(String requestId, String url, Map<String, Object> summary);

    void onFinished(String requestId, String url, Map<String, Object> summary);

    void onCancel(String requestId, String url, Map<String, Object> summary);

    void onEvent(String requestId, String event, Map<String, Object> summary);
}
