/*
 * Lazily created map from request id to MiniPayWindowManager, which
 * CallbackRegistry.notifyRequestsTimeout uses to find a request's window. Neither getInstance nor
 * the map methods are synchronized, and registering an id again replaces the earlier handler.
 */
package unnamed;

import android.util.SparseArray;

public class ResultHandlerRegistry {

    private static ResultHandlerRegistry instance;

    private SparseArray<MiniPayWindowManager> handlers;

    public static ResultHandlerRegistry getInstance() {
        if (null == instance) {
            instance = new ResultHandlerRegistry();
        }

        return instance;
    }

    private ResultHandlerRegistry() {
        this.handlers = new SparseArray<MiniPayWindowManager>();
    }

    public void registerHandler(int requestId, MiniPayWindowManager handler) {
        handlers.put(requestId, handler);
    }

    public boolean isRegistered(int requestId) {
        return handlers.get(requestId) != null;
    }

    public void unregisterHandler(int requestId) {
        handlers.remove(requestId);
    }

    public MiniPayWindowManager getHandler(int requestId) {
        return handlers.get(requestId);
    }
}
