package unnamed;

import android.util.SparseArray;

/** Event handlers of the running cashier contexts, by biz id. No cashier runs in this build, so there are none. */
public class EventHandlerManager {
    private static final EventHandlerManager INSTANCE = new EventHandlerManager();

    private final SparseArray<BraletroEventHandler> handlers = new SparseArray<BraletroEventHandler>();

    public static EventHandlerManager getInstance() {
        return INSTANCE;
    }

    public synchronized BraletroEventHandler getHandler(int bizId) {
        return handlers.get(bizId);
    }
}
