/*
 * Looks up the foreground mini-app through the app manager held by MapSDKProxyPool, and runs a
 * Callable on the main thread for any calling thread. A background caller blocks until the
 * main-thread task finishes, and the result comes back through a Ref holder that both threads
 * share.
 */
package com.alibaba.ariver.commonability.map.api.uitls;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.commonability.map.MapSDKProxyPool;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.Stack;
import java.util.concurrent.Callable;

public class RVMapUtils {

    private static final String TAG = "RVMapUtils";

    /**
     * Returns null when the manager reference is cleared or the stack is missing or empty;
     * otherwise returns the last-pushed element, which is the top of the stack.
     */
    public static App getTopApp() {
        MapSDKProxyPool poolInstance = MapSDKProxyPool.INSTANCE;
        AppManager appManager = poolInstance.appManager.get();
        if (appManager == null) {
            return null;
        }
        Stack<App> appStack = appManager.getAppStack();
        if (appStack == null) {
            return null;
        } else {
            // Stack methods lock the stack itself, so holding that lock makes the empty check and
            // lastElement a single step; without it a concurrent pop between them could make
            // lastElement throw.
            synchronized (appStack) {
                if (appStack.size() == 0) {
                    return null;
                }
                return appStack.lastElement();
            }
        }
    }

    public static String getTopAppId() {
        App topApp = getTopApp();
        return topApp != null ? topApp.getAppId() : null;
    }

    /**
     * The done flag is only read and written while holding the lock on this holder, which is what
     * makes the handoff between the two threads visible.
     */
    static class Ref<V> {
        public volatile V value;
        public boolean done;
    }

    /**
     * Returns null for a null call, when the call throws, or when the wait is interrupted;
     * exceptions are logged and never rethrown.
     */
    public static <V> V callOnMain(Callable<V> call) {
        V ret = null;
        if (call == null) {
            return null;
        } else if (ExecutorUtils.isMainThread()) {
            try {
                ret = call.call();
            } catch (Throwable t) {
                RVLogger.e(TAG, t);
            }
        } else {
            final Ref<V> ref = new Ref<>();
            ExecutorUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    try {
                        ref.value = call.call();
                    } catch (Throwable t) {
                        RVLogger.e(TAG, t);
                    } finally {
                        // wake up the waiting caller thread
                        synchronized (ref) {
                            ref.done = true;
                            ref.notifyAll();
                        }
                    }
                }
            });
            synchronized (ref) {
                try {
                    // Because done is checked before waiting, a task that finishes before this
                    // thread starts waiting is not missed, and the loop also absorbs spurious
                    // wakeups.
                    while (!ref.done) {
                        ref.wait();
                    }
                } catch (Throwable t) {
                    RVLogger.e(TAG, t);
                }
            }
            ret = ref.value;
        }
        return ret;
    }
}
