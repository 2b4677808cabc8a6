/*
 * Hands out per-bizId clipboard managers that wrap the Android system ClipboardManager in a
 * GuardedClipboardManager. They are cached by bizId through weak references, so repeated requests
 * reuse a live instance while unused ones can be collected. One map of listener proxies, weakly
 * keyed by listener, is shared by every wrapper. The first system-manager fetch is done on the
 * main thread, blocking a background caller until it finishes; later fetches happen on the calling
 * thread. The permission checker and current page id are delegated to ClipboardJudge.
 */
package com.alipay.android.phone.mobilesdk.clipboard;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.quinox.utils.ContextHolder;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;

@Keep
public class ClipboardServiceImpl extends ClipboardService {
    /**
     * Once true, the system clipboard manager may be fetched on any thread
     */
    private boolean isApi28OrLater = Build.VERSION.SDK_INT >= 28;
    /**
     * Entries can outlive their manager once the weak reference is cleared; lookups treat a
     * cleared reference as absent, and cleanupStaleManagers removes such entries.
     */
    private final ConcurrentMap<String, WeakReference<AClipboardManager>> managerCache = new ConcurrentHashMap<>();
    /**
     * The same map instance is handed to every GuardedClipboardManager; as a WeakHashMap, an entry
     * disappears once its listener key is no longer strongly reachable.
     */
    private final Map<AClipboardManager.OnPrimaryClipChangedListener, OnPrimaryClipChangedListenerProxy> listenerProxies = new WeakHashMap<>();

    @Override
    protected void onCreate(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug("ClipboardServiceImpl", "onCreate: " + bundle);
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    /**
     * The context argument is not used; the system manager is always taken from the application
     * context in obtainSystemManager.
     */
    @NonNull
    @Override
    public AClipboardManager getClipboardManager(@NonNull Context context, @NonNull String bizId) {
        // The sweep does anything only when more than four entries exist.
        cleanupStaleManagers();
        // A hit requires both a cache entry and a reference not yet cleared.
        AClipboardManager clipboardManager = dereference(managerCache.get(bizId));
        if (clipboardManager == null) {
            // Two threads missing at the same time may both build a wrapper; createGuardedManager
            // decides which one is returned.
            clipboardManager = createGuardedManager(bizId);
        }
        return clipboardManager;
    }

    @Override
    public void getClipboardManagerAsync(@NonNull Context context, @NonNull String bizId, final OnGetClipboardCallback callback) {
        TaskScheduleService scheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        // The lookup runs on an urgent scheduler thread, and the callback is invoked there, not on
        // the caller's thread.
        scheduleService.execute(TaskScheduleService.ScheduleType.URGENT, new Runnable() {
            @Override
            public void run() {
                callback.onGetClipboard(getClipboardManager(ContextHolder.getContext().getApplicationContext(), bizId));
            }
        });
    }

    @NonNull
    @Override
    public ClipboardPermissionChecker getPermissionChecker() {
        return ClipboardJudge.getInstance();
    }

    @Override
    public String getCurrentPageId() {
        return ClipboardJudge.getCurrentPageId();
    }

    @NonNull
    private AClipboardManager createGuardedManager(@NonNull String bizId) {
        ClipboardManager clipboardManager = obtainSystemManager();
        GuardedClipboardManager guardedClipboardManager = new GuardedClipboardManager(
                clipboardManager,
                listenerProxies,
                bizId);
        WeakReference<AClipboardManager> toCache = new WeakReference<>((AClipboardManager)guardedClipboardManager);
        // putIfAbsent lets only one reference win per bizId. For example, if two threads race, the
        // loser discards its wrapper and returns the winner's instance while it is still alive.
        WeakReference<AClipboardManager> existing = managerCache.putIfAbsent(bizId, toCache);
        if (existing != null) {
            AClipboardManager obj = dereference(existing);
            // The winner's manager has already been collected, so its stale reference is replaced
            // with this one.
            if (obj == null) {
                obj = guardedClipboardManager;
                managerCache.put(bizId, toCache);
            }
            return obj;
        }
        return guardedClipboardManager;
    }

    private void cleanupStaleManagers() {
        // The threshold keeps the sweep off the common path; with five entries, each one is
        // checked.
        if (managerCache.size() > 4) {
            for (Map.Entry<String, WeakReference<AClipboardManager>> entry : managerCache.entrySet()) {
                WeakReference<AClipboardManager> ref = entry.getValue();
                AClipboardManager obj = dereference(ref);
                // The two-argument remove deletes the entry only if it still maps to this same
                // reference, so a fresh reference put in meanwhile is kept.
                if (obj == null) {
                    // remove empty entry
                    managerCache.remove(entry.getKey(), ref);
                }
            }
        }
    }

    private static <T> T dereference(WeakReference<T> ref) {
        return ref == null ? null : ref.get();
    }

    private ClipboardManager obtainSystemManager() {
        Context context = ContextHolder.getContext().getApplicationContext();
        ClipboardManager clipboardManager;
        // The main-thread path is taken only while the flag is false, and the flag is then set, so
        // every later fetch calls getSystemService on the current thread. On API 28 and above the
        // flag starts true and this path is never taken.
        if (!isApi28OrLater) {
            clipboardManager = fetchSystemManager(context);
            isApi28OrLater = true;
        } else {
            clipboardManager = getSystemClipboard(context);
        }
        return clipboardManager;
    }

    private ClipboardManager fetchSystemManager(Context context) {
        // From a background thread, this blocks until the main thread runs the lookup. If the wait
        // is interrupted, it keeps waiting and restores the interrupt status afterwards.
        if (!isOnMainThread()) {
            // The posted runnable stores the manager in the one-element array, which lets the
            // anonymous class hand back a value, and then releases the latch.
            CountDownLatch latch = new CountDownLatch(1);
            final ClipboardManager[] clipboardManager = new ClipboardManager[1];
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    clipboardManager[0] = getSystemClipboard(context);
                    latch.countDown();
                }
            });
            boolean interrupted = false;
            while (true) {
                try {
                    latch.await();
                    break;
                } catch (InterruptedException e) {
                    LoggerFactory.getTraceLogger().error("ClipboardServiceImpl", "error wait for clipboard", e);
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            // Read only after await returns, so the value written on the main thread is visible
            // here.
            return clipboardManager[0];
        }
        // Already on the main thread, the lookup is done directly; posting and waiting here would
        // block the main thread forever.
        return getSystemClipboard(context);
    }

    private static boolean isOnMainThread() {
        // isCurrentThread exists only from API 23; older versions compare the main looper's thread
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Looper.getMainLooper().isCurrentThread();
        }
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    static ClipboardManager getSystemClipboard(Context context) {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        return (ClipboardManager)context.getSystemService("clipboard");
    }
}
