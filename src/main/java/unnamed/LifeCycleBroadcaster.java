/*
 * Fans out each lifecycle callback to every registered IPhenixLifeCycle listener, in registration
 * order. A single lazily created instance holds the listener list. A read-write lock lets several
 * callbacks iterate at once, while registration takes the exclusive lock, so the list is never
 * modified during iteration. Listeners can be added but never removed.
 */
package unnamed;

import com.taobao.phenix.lifecycle.IPhenixLifeCycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LifeCycleBroadcaster implements IPhenixLifeCycle {
    private List<IPhenixLifeCycle> lifeCycles = new ArrayList<>(2);
    private Lock readLock;
    private Lock writeLock;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final LifeCycleBroadcaster instance = new LifeCycleBroadcaster();
    }

    public static LifeCycleBroadcaster getInstance() {
        return InstanceHolder.instance;
    }

    private LifeCycleBroadcaster() {
        ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();
        this.readLock = ((ReadWriteLock) rwl).readLock();
        this.writeLock = ((ReadWriteLock) rwl).writeLock();
    }

    public void addLifeCycle(IPhenixLifeCycle lifeCycle) {
        this.writeLock.lock();
        try {
            // Duplicates, judged by equals, are skipped, so a listener registered twice is still
            // notified only once per event.
            if (!this.lifeCycles.contains(lifeCycle)) {
                this.lifeCycles.add(lifeCycle);
            }
        } finally {
            this.writeLock.unlock();
        }
    }

    @Override
    public void onRequest(String url, String key, Map<String, Object> context) {
        // A listener that calls addLifeCycle from inside this callback on the same thread would
        // block, because a ReentrantReadWriteLock cannot upgrade a held read lock to the write
        // lock.
        this.readLock.lock();
        try {
            for (IPhenixLifeCycle lc : this.lifeCycles) {
                // An exception from one listener ends the loop, so later listeners miss the event;
                // the finally block still releases the read lock.
                lc.onRequest(url, key, context);
            }
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public void onError(String url, String key, Map<String, Object> context) {
        this.readLock.lock();
        try {
            for (IPhenixLifeCycle lc : this.lifeCycles) {
                lc.onError(url, key, context);
            }
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public void onFinished(String url, String key, Map<String, Object> context) {
        this.readLock.lock();
        try {
            for (IPhenixLifeCycle lc : this.lifeCycles) {
                lc.onFinished(url, key, context);
            }
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public void onCancel(String url, String key, Map<String, Object> context) {
        this.readLock.lock();
        try {
            for (IPhenixLifeCycle lc : this.lifeCycles) {
                lc.onCancel(url, key, context);
            }
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public void onEvent(String url, String event, Map<String, Object> context) {
        this.readLock.lock();
        try {
            for (IPhenixLifeCycle lc : this.lifeCycles) {
                lc.onEvent(url, event, context);
            }
        } finally {
            this.readLock.unlock();
        }
    }
}
