/*
 * Immutable pair of an event kind and an untyped payload, both fixed at construction.
 */
package anet.channel.strategy.dispatch;

public class DispatchEvent {
    public final EventType eventType;
    public final Object payload;

    public enum EventType {
        DNSFAIL,
        DNSSUCCESS
    }

    public DispatchEvent(EventType eventType, Object payload) {
        this.eventType = eventType;
        this.payload = payload;
    }
}
