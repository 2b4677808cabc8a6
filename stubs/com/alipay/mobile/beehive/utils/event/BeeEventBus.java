package com.alipay.mobile.beehive.utils.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Beehive component library's player event bus: a posted event goes to the
 * listeners registered for its type, in order, until one consumes it.
 */
public class BeeEventBus {

    public interface IEventListener {
        boolean consumeEvent(PlayerEvent event);
    }

    private final List<Object[]> registrations = new ArrayList<>();

    public void register(List<String> types, IEventListener listener) {
        registrations.add(new Object[]{new ArrayList<>(types), listener});
    }

    @SuppressWarnings("unchecked")
    public void postEvent(PlayerEvent event) {
        for (Object[] registration : new ArrayList<>(registrations)) {
            if (((List<String>) registration[0]).contains(event.type)
                    && ((IEventListener) registration[1]).consumeEvent(event)) {
                return;
            }
        }
    }
}
