// Stand-in for the mini-app container (event tracking): a tracked event and its attributes.
package com.alibaba.ariver.kernel.api.track;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final Map<String, String> attrs = new HashMap<>();

    public Event putAttr(String key, String value) {
        attrs.put(key, value);
        return this;
    }
}
