/*
 * Process-wide forwarder of network lifecycle callbacks to at most one delegate INetworkLifecycle.
 * setListener installs the delegate under the write lock, and each callback reads it under the
 * read lock. Callbacks can therefore run concurrently with each other but never overlap an
 * install. Events that arrive before a delegate is set are dropped, not queued.
 */
package unnamed;

import com.taobao.network.lifecycle.INetworkLifecycle;

import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class NetworkLifecycleDispatcher implements INetworkLifecycle {
    private INetworkLifecycle listener;
    private Lock readLock;
    private Lock writeLock;

    /**
     * Both locks must come from the same ReentrantReadWriteLock, or the readers would not exclude
     * the writer.
     */
    NetworkLifecycleDispatcher() {
        ReentrantReadWriteLock reentrantReadWriteLock = new ReentrantReadWriteLock();
        this.readLock = reentrantReadWriteLock.readLock();
        this.writeLock = reentrantReadWriteLock.writeLock();
    }

    /**
     * The holder class is initialized on the first call, so the instance is created lazily and the
     * JVM's class-initialization guarantee makes creation thread-safe.
     */
    public static NetworkLifecycleDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setListener(INetworkLifecycle iNetworkLifecycle) {
        this.writeLock.lock();
        try {
            // First non-null listener wins and later calls are ignored; passing null leaves the
            // slot open for a later call.
            if (this.listener == null) {
                this.listener = iNetworkLifecycle;
            }
        } finally {
            this.writeLock.unlock();
        }
    }

    @Override
    public void onCancel(String str, Map<String, Object> map) {
        // The read lock is held while the delegate runs, so a slow delegate delays any pending
        // setListener.
        this.readLock.lock();
        try {
            INetworkLifecycle iNetworkLifecycle = this.listener;
            if (iNetworkLifecycle != null) {
                iNetworkLifecycle.onCancel(str, map);
            }
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public void onError(String str, Map<String, Object> map) {
        this.readLock.lock();
        try {
            INetworkLifecycle iNetworkLifecycle = this.listener;
            if (iNetworkLifecycle != null) {
                iNetworkLifecycle.onError(str, map);
            }
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public void onEvent(String str, String str2, Map<String, Object> map) {
        this.readLock.lock();
        try {
            INetworkLifecycle iNetworkLifecycle = this.listener;
            if (iNetworkLifecycle != null) {
                iNetworkLifecycle.onEvent(str, str2, map);
            }
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public void onFinished(String str, Map<String, Object> map) {
        this.readLock.lock();
        try {
            INetworkLifecycle iNetworkLifecycle = this.listener;
            if (iNetworkLifecycle != null) {
                iNetworkLifecycle.onFinished(str, map);
            }
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public void onRequest(String str, String str2, Map<String, Object> map) {
        this.readLock.lock();
        try {
            INetworkLifecycle iNetworkLifecycle = this.listener;
            if (iNetworkLifecycle != null) {
                iNetworkLifecycle.onRequest(str, str2, map);
            }
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public void onValidRequest(String str, String str2, Map<String, Object> map) {
        this.readLock.lock();
        try {
            INetworkLifecycle iNetworkLifecycle = this.listener;
            if (iNetworkLifecycle != null) {
                iNetworkLifecycle.onValidRequest(str, str2, map);
            }
        } finally {
            this.readLock.unlock();
        }
    }

    private static final class SingletonHolder {
        private static final NetworkLifecycleDispatcher INSTANCE = new NetworkLifecycleDispatcher();
    }
}
