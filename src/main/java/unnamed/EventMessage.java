/*
 * Plain data holder pairing an event type with an int code and a text message; the one-argument
 * constructor leaves code at 0 and message null.
 */
package unnamed;

import anet.channel.entity.EventType;

public class EventMessage {
    EventType eventType;

    public int code;

    public String message;

    public EventMessage(EventType eventType) {
        this.eventType = eventType;
    }

    public EventMessage(EventType eventType, int code, String message) {
        this.eventType = eventType;
        this.code = code;
        this.message = message;
    }
}
