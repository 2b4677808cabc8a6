package com.youku.kubus;

/**
 * A message on an EventBus: its type, which subscribers match on, and what it carries.
 */
public class Event {

    public String type;
    public Object data;
    public String message;

    public Event() {
    }

    public Event(String type) {
        this.type = type;
    }

    public Event(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
