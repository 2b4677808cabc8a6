/*
 * A lazily created singleton that joins a greenrobot EventBus for event delivery, a Handler on the
 * main looper for main-thread work and a cached thread pool for background work. Callers reach it
 * through getInstance or getDefault, and subscribers must be registered before events are posted
 * to them. The posting names are aliases: the post-style ones always queue onto the main thread,
 * runOnUiThread runs inline when already on it, and the background ones share the one pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus and task runner. Events go to subscribers' onEvent* methods; runnables run on
 * the main thread (post, postMain, postToMain, runOnUiThread, runOnMainThread, postRunnable) or on a background pool
 * (execute, submit, postBackground, runInBackground).
 */
public class EventBus2 {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a reference to
     * a half-built instance.
     */
    private static volatile EventBus2 instance;

    private final EventBus bus = new EventBus();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool makes threads on demand and reuses idle ones, with no upper bound on how many
     * run at once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static EventBus2 getInstance() {
        if (instance == null) {
            synchronized (EventBus2.class) {
                if (instance == null) {
                    instance = new EventBus2();
                }
            }
        }
        return instance;
    }

    public static EventBus2 getDefault() {
        return getInstance();
    }

    /** Runs the handler when the main thread's queue goes idle. */
    public static void addIdleHandler(MessageQueue.IdleHandler handler) {
        Looper.getMainLooper().getQueue().addIdleHandler(handler);
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    /**
     * Overload resolution picks this method for any argument whose static type is Runnable, so
     * such an object runs on the main thread and never reaches bus subscribers; cast it to Object
     * to post it as an event.
     */
    public void post(Runnable task) {
        mainHandler.post(task);
    }

    public void postMain(Runnable task) {
        mainHandler.post(task);
    }

    public void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    public void postRunnable(Runnable task) {
        mainHandler.post(task);
    }

    public void runOnUiThread(Runnable task) {
        // Matching loopers means the caller is already on the main thread, so the task runs at
        // once and synchronously; otherwise it waits its turn in the main queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void postBackground(Runnable task) {
        executor.execute(task);
    }

    public void runInBackground(Runnable task) {
        executor.execute(task);
    }

    /**
     * Unlike execute, an exception thrown by the task is kept in the returned Future instead of
     * reaching the pool thread.
     */
    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
