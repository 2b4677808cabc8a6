package android.taobao.windvane.service;

import java.util.ArrayList;
import java.util.List;

/** The web container's event listeners; an event goes to each in turn until one handles it. */
public class WVEventService {
    private static final WVEventService INSTANCE = new WVEventService();
    private final List<WVEventListener> listeners = new ArrayList<>();

    public static WVEventService c() {
        return INSTANCE;
    }

    /** Adds a listener at the end. */
    public synchronized void a(WVEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Adds a listener at a position (clamped to the list). */
    public synchronized void b(WVEventListener listener, int index) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(Math.max(0, Math.min(index, listeners.size())), listener);
    }

    /** Removes a listener. */
    public synchronized void f(WVEventListener listener) {
        listeners.remove(listener);
    }

    /** Sends an event; the first result that handled it is returned, else null. */
    public WVEventResult d(int id, WVEventContext context, Object... args) {
        List<WVEventListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (WVEventListener listener : copy) {
            WVEventResult result = listener.onEvent(id, context, args);
            if (result != null && result.a) {
                return result;
            }
        }
        return null;
    }
}
