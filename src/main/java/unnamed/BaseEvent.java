package unnamed;

import java.util.Map;

/**
 * An event of a dynamic template: its id and the named values that come with it.
 */
public class BaseEvent {

    protected long eventId;
    private Map<String, ExprValue> params;

    public BaseEvent() {
    }

    public BaseEvent(long eventId) {
        this.eventId = eventId;
    }

    public long getEventId() {
        return eventId;
    }

    public Map<String, ExprValue> getParams() {
        return params;
    }

    public void setParams(Map<String, ExprValue> params) {
        this.params = params;
    }

    /** The named values of the event (the same map as getParams). */
    public Map<String, ExprValue> getFields() {
        return params;
    }
}
