package com.youku.arch.v3.event;

import java.util.Map;

/**
 * Takes a message addressed to a page node (item, component, module or container) or a view.
 */
public interface EventHandler {

    /**
     * Answers true when the message was handled.
     */
    boolean onMessage(String type, Map<String, Object> params);
}
