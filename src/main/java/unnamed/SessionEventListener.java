/*
 * Callback receiving a Session, the type of an event on it, and its message.
 */
package unnamed;

import anet.channel.Session;
import anet.channel.entity.EventType;

public abstract interface SessionEventListener {
  public abstract void onEvent(Session paramSession, EventType paramEventType, EventMessage paramEventMessage);
}
