package com.taobao.android.dinamicx;

import java.util.HashMap;
import java.util.Map;

/**
 * The state a DinamicX card is bound with; expression functions read it. No data proxy is made in
 * this build (getDataProxy answers null), and nothing registers event handlers yet, so the handler
 * map starts empty.
 */
public class DXRuntimeContext {
    private final Map<Long, IDXEventHandler> eventHandlerMap = new HashMap<>();

    public Object getDataProxy() {
        return null;
    }

    /** The event handlers of the card by event id. */
    public Map<Long, IDXEventHandler> getEventHandlerMap() {
        return eventHandlerMap;
    }
}
