package com.youku.arch.v3.core;

import com.youku.kubus.Event;

import java.util.Map;

/**
 * Sends a page event to the subscribers of the page's event bus.
 */
public class EventDispatcher {

    private final IContext mContext;

    public EventDispatcher(IContext context) {
        mContext = context;
    }

    public void dispatchEvent(String type, Map<String, Object> params) {
        if (mContext.getEventBus() != null) {
            mContext.getEventBus().post(new Event(type, params));
        }
    }
}
