package unnamed;

import anet.channel.strategy.dispatch.DispatchEvent;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A process-wide singleton. The holder class creates the instance on the first getInstance call,
 * and class initialisation makes that thread-safe.
 */
public class EventBus {

    private static class SingletonHolder{
        private static EventBus instance = new EventBus();
    }
    public static EventBus getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Copy-on-write iteration lets listeners be added during a dispatch. Equal listeners are
     * stored once.
     */
    private CopyOnWriteArraySet<DispatchEventListener> listeners = new CopyOnWriteArraySet<DispatchEventListener>();

    private EventBus() {

    }

    public void addListener(DispatchEventListener listener) {
        listeners.add(listener);
    }

    /** An event to a cashier business; no cashier business listens in this build. */
    public void post(MspEvent event) {
    }

    public void dispatchEvent(DispatchEvent event) {
        for (DispatchEventListener listener : listeners) {
            // An exception from one listener propagates and skips the remaining listeners.
            listener.onEvent(event);
        }
    }

    /**
     * Runs the task on the main thread through the app's task runner, {@link EventBus2}.
     */
    public void runOnMainThread(Runnable task) {
        EventBus2.getInstance().runOnMainThread(task);
    }

    /**
     * Runs the task off the main thread through the app's task runner, {@link EventBus2}.
     */
    public void runInBackground(Runnable task) {
        EventBus2.getInstance().runInBackground(task);
    }

}
