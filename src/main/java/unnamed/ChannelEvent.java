/*
 * EventMessage that carries an extra public enabled flag beside the event type, code and message
 * passed to the superclass.
 */
package unnamed;

import anet.channel.entity.EventType;

public class ChannelEvent extends EventMessage {

    public ChannelEvent(EventType event, boolean enabled, int code, String msg) {
        super(event, code, msg);
        this.enabled = enabled;
    }

    public boolean enabled;

}
