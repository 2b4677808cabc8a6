package com.taobao.android.magic.event;

/** An event with a name and the objects that raised it. */
public class DefaultEvent implements Event {
    private final String eventName;
    private final Object[] params;

    public DefaultEvent(String eventName, Object... params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    public Object[] getParams() {
        return params;
    }
}
