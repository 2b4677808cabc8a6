package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.pictures.cornerstone.util.CoroutineExtKt;

/**
 * Each method wraps the task in DelayedRunnable2 with its own mode value (0, 1 or 2). Only the
 * first uses a caller-given delay; the others pass 0. The first two run it on the main thread, the
 * deferred one in the background; all are cancelled with the owner's lifecycle.
 */
public class LifecycleRunnables {
    public static void runOnLifecycleDelayed(LifecycleOwner owner, Runnable task, long delay) {
        CoroutineExtKt.runOnMainThread(owner, delay, new DelayedRunnable2(task, 0));
    }

    public static void runOnLifecycle(LifecycleOwner owner, Runnable task) {
        CoroutineExtKt.runOnMainThread(owner, 0L, new DelayedRunnable2(task, 1));
    }

    public static void runOnLifecycleDeferred(LifecycleOwner owner, Runnable task) {
        CoroutineExtKt.runOnBackgroundThread(owner, 0L, new DelayedRunnable2(task, 2));
    }
}
