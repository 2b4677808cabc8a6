// Stand-in for the image pipeline's life-cycle hub (com.taobao.phenix.lifecycle): tells every added listener about each request of the stand-in pipeline.
package com.taobao.phenix.lifecycle;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PhenixLifeCycleManager implements IPhenixLifeCycle {
    private static final PhenixLifeCycleManager INSTANCE = new PhenixLifeCycleManager();
    private final CopyOnWriteArrayList<IPhenixLifeCycle> listeners = new CopyOnWriteArrayList<>();

    public static PhenixLifeCycleManager b() {
        return INSTANCE;
    }

    /** Adds a listener. */
    public void a(IPhenixLifeCycle lifeCycle) {
        if (lifeCycle != null) {
            listeners.addIfAbsent(lifeCycle);
        }
    }

    @Override
    public void onRequest(String requestId, String url, Map<String, Object> summary) {
        for (IPhenixLifeCycle l : listeners) {
            l.onRequest(requestId, url, summary);
        }
    }

    @Override
    public void onError(String requestId, String url, Map<String, Object> summary) {
        for (IPhenixLifeCycle l : listeners) {
            l.onError(requestId, url, summary);
        }
    }

    @Override
    public void onFinished(String requestId, String url, Map<String, Object> summary) {
        for (IPhenixLifeCycle l : listeners) {
            l.onFinished(requestId, url, summary);
        }
    }

    @Override
    public void onCancel(String requestId, String url, Map<String, Object> summary) {
        for (IPhenixLifeCycle l : listeners) {
            l.onCancel(requestId, url, summary);
        }
    }

    @Override
    public void onEvent(String requestId, String event, Map<String, Object> summary) {
        for (IPhenixLifeCycle l : listeners) {
            l.onEvent(requestId, event, summary);
        }
    }
}
