/*
 * Wraps the traversal runnable of each new window's ViewRootImpl so that exceptions thrown during
 * view traversal reach a callback instead of propagating. install registers a window listener with
 * WindowManagerMonitor. For each added window, a posted task calls hookTraversalRunnable. That
 * method reads mTraversalRunnable by reflection, wraps it in a ViewTraversalRunnableProxy and
 * writes the proxy back through UnsafeAccessor at the field's offset. The reflected Field and a
 * failure flag are cached statically, so a failed lookup is never retried. Every failure along the
 * way is only logged and leaves that window unhooked.
 */
package com.taobao.movie.android.crashbandage.traversal;

import android.view.View;
import android.view.ViewRootImpl;

import com.taobao.movie.android.crashbandage.window.IWindowChangeListener;
import com.taobao.movie.android.crashbandage.window.WindowManagerMonitor;

import java.lang.reflect.Field;

import unnamed.DebugLog2;
import unnamed.UnsafeAccessor;

/**
 * 绘制三大流程异常处理兼容
 *
 */

public class ViewTraversalCompat {

    /**
     * Set once the reflective lookup fails; from then on getTraversalRunnableField returns null
     * without trying again.
     */
    private static boolean initFailed = false;
    private static Field traversalRunnableField = null;

    /**
     * 获取ViewRootImpl里面的traversal-runnable字段，获取失败后不再重试
     */
    @SuppressWarnings("JavaReflectionMemberAccess")
    private static Field getTraversalRunnableField() {
        if (initFailed) {
            return null;
        }

        // Double-checked under the class lock so concurrent first calls resolve the field once;
        // later calls return the cached Field without locking.
        if (traversalRunnableField == null) {
            synchronized (ViewTraversalCompat.class) {
                if (traversalRunnableField == null) {
                    try {
                        traversalRunnableField = ViewRootImpl.class.getDeclaredField("mTraversalRunnable");
                        traversalRunnableField.setAccessible(true);
                    } catch (Exception e) {
                        DebugLog2.logDebug(e.getLocalizedMessage());
                        initFailed = true;
                    }
                }
            }
        }

        return traversalRunnableField;
    }

    /**
     *  hook TraversalRunnable
     */
    static void hookTraversalRunnable(ViewRootImpl impl, ITraversalExceptionCallback callback) {
        Field traversalRunnableField = getTraversalRunnableField();
        if (traversalRunnableField == null) {
            return;
        }

        // The current runnable is read reflectively; if it is null there is nothing to wrap yet,
        // and the window stays unhooked.
        Runnable oldTraversalRunnable = null;
        try {
            oldTraversalRunnable = (Runnable) traversalRunnableField.get(impl);
        } catch (Throwable e) {
            DebugLog2.logDebug(e.getLocalizedMessage());
            return;
        }
        if (oldTraversalRunnable == null) {
            DebugLog2.logInfo("mTraversalRunnable is null, viewRootImpl = " + impl);
            return;
        }
        // Returning here keeps a root from being wrapped twice, which would nest one proxy inside
        // another.
        if (oldTraversalRunnable instanceof ViewTraversalRunnableProxy) {
            return;
        }

        ViewTraversalRunnableProxy proxy = new ViewTraversalRunnableProxy(impl, oldTraversalRunnable, callback);

        long offset;
        try {
            // The field is written through its raw offset rather than Field.set; an offset of 0 is
            // treated as unusable and aborts the hook.
            offset = UnsafeAccessor.fieldOffset(traversalRunnableField);
        } catch (Throwable e) {
            DebugLog2.logDebug(e.getLocalizedMessage());
            return;
        }
        if (offset == 0) {
            DebugLog2.logInfo("mTraversalRunnable offset is 0, viewRootImpl = " + impl);
            return;
        }
        // A putObject result of zero or greater counts as success; in both cases the outcome is
        // only logged.
        boolean result = UnsafeAccessor.putObject(impl, offset, proxy) >= 0;
        if (result) {
            DebugLog2.logInfo("Hook mTraversalRunnable success, viewRootImpl = " + impl);
        } else {
            DebugLog2.logInfo("Hook mTraversalRunnable fail, viewRootImpl = " + impl);

        }
        DebugLog2.logInfo("Hook mTraversalRunnable result = " + result + ", viewRootImpl = " + impl);
    }

    /**
     * Hooks happen only after this call, and only for windows reported by WindowManagerMonitor,
     * which includes windows already present when the listener is added. Window removal is
     * ignored.
     */
    public static void install(final ITraversalExceptionCallback callback) {
        DebugLog2.logInfo("install");
        WindowManagerMonitor.getInstance().addListener(new IWindowChangeListener() {
            @Override
            public void onAddWindow(final ViewRootImpl viewRootImpl, View view) {
                if (view == null) {
                    return;
                }
                // The hook is deferred through the root view's message queue instead of running
                // inside the list add that reported the window.
                view.post(new Runnable() {
                    public void run() {
                        hookTraversalRunnable(viewRootImpl, callback);
                    }
                });
            }

            @Override
            public void onRemoveWindow(ViewRootImpl viewRootImpl, View view) {
            }
        });
    }
}
