/*
 * Reaches the framework's global window registry by reflection and swaps its root list for a
 * subclass that notifies registered listeners as windows are added or removed. The constructor
 * reads the registry's lock, its list of window views and its root list, and listeners pair each
 * root with the view at the same index. addListener replays the windows already present under that
 * lock, so a listener registered late still sees them. One instance exists, built by the holder
 * class on the first getInstance call.
 */
package com.taobao.movie.android.crashbandage.window;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewRootImpl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.crashbandage.traversal.TraversalLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 兼容并获取 Android Window
 */
public class WindowRootViewCompat {

    @NonNull
    private final List<IWindowChangeListener> listeners = new ArrayList<>();
    /**
     * The replacement list installed into mRoots; it is null if the hook failed, and then
     * addListener skips the replay.
     */
    @Nullable
    private List<ViewRootImpl> roots;
    /**
     * The framework's own mViews list, read directly rather than copied; the callbacks assume its
     * entry i belongs to root i.
     */
    @Nullable
    private List<View> views;
    /**
     * The framework's mLock object, held in addListener while replaying existing windows.
     */
    @Nullable
    private Object lock;

    private WindowRootViewCompat() {
        Object wmgInstance;
        Class<?> clZ = null;
        try {
            clZ = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = clZ.getDeclaredMethod("getInstance");
            wmgInstance = getInstance.invoke(clZ);
        } catch (Throwable e) {
            wmgInstance = null;
            TraversalLog.logDebug(e.getLocalizedMessage());
        }
        if (clZ != null && wmgInstance != null) {
            try {
                @SuppressLint("SoonBlockedPrivateApi")
                Field mLockField = clZ.getDeclaredField("mLock");
                mLockField.setAccessible(true);
                lock = mLockField.get(wmgInstance);
                mLockField.setAccessible(false);
            } catch (Throwable e) {
                TraversalLog.logDebug(e.getLocalizedMessage());
                // Without the lock the hook is abandoned, and roots and views stay null.
                return;
            }

            try {
                @SuppressLint("SoonBlockedPrivateApi")
                Field mViewsField = clZ.getDeclaredField("mViews");
                mViewsField.setAccessible(true);
                views = (List<View>) mViewsField.get(wmgInstance);
                mViewsField.setAccessible(false);

                // 用代理列表替换 mRoots，以便监听窗口的添加与移除
                Field mRootsField = clZ.getDeclaredField("mRoots");
                mRootsField.setAccessible(true);
                ArrayList<ViewRootImpl> mRoots = (ArrayList<ViewRootImpl>) mRootsField.get(wmgInstance);
                // Seeded with a copy of the current roots, so windows that already exist survive
                // the swap.
                roots = new ArrayList<ViewRootImpl>(mRoots) {
                    @Override
                    public boolean add(ViewRootImpl viewRootImpl) {
                        TraversalLog.logInfo("add new ViewRootImpl");
                        boolean add = super.add(viewRootImpl);
                        // The index is looked up after adding, so with a duplicate entry indexOf
                        // returns the earlier position and the listener gets that position's view.
                        int index = super.indexOf(viewRootImpl);
                        if (index >= 0 && views != null && views.size() > index) {
                            View view = views.get(index);
                            for (IWindowChangeListener listener : listeners) {
                                listener.onAddWindow(viewRootImpl, view);
                            }
                        }
                        return add;
                    }

                    @Override
                    public ViewRootImpl remove(int index) {
                        TraversalLog.logInfo("remove ViewRootImpl index, index = " + index);
                        ViewRootImpl viewRootImpl = super.remove(index);
                        // views is read after the removal at the same index; if it has already
                        // shrunk to index or fewer entries, no callback fires.
                        if (index >= 0 && views != null && views.size() > index) {
                            View view = views.get(index);
                            for (IWindowChangeListener listener : listeners) {
                                listener.onRemoveWindow(viewRootImpl, view);
                            }
                        }
                        return viewRootImpl;
                    }

                    @Override
                    public boolean remove(Object o) {
                        // The index must be taken before super.remove shifts later elements; for
                        // an object that is not in the list it is -1, and no callback fires.
                        int index = super.indexOf(o);
                        TraversalLog.logInfo("remove ViewRootImpl object, index = " + index);
                        boolean remove = super.remove(o);
                        if (index >= 0 && views != null && views.size() > index) {
                            View view = views.get(index);
                            for (IWindowChangeListener listener : listeners) {
                                listener.onRemoveWindow((ViewRootImpl) o, view);
                            }
                        }
                        return remove;
                    }
                };
                // Writes the replacement back into the registry, so later adds and removes made
                // through mRoots go through these overrides.
                mRootsField.set(wmgInstance, roots);
                mRootsField.setAccessible(false);
            } catch (Throwable e) {
                TraversalLog.logDebug(e.getLocalizedMessage());
                // Clearing roots keeps addListener from replaying from a list that may not be
                // installed; views may still be set.
                roots = null;
                return;
            }

            TraversalLog.logInfo("Hook WindowManagerGlobal success");
        } else {
            TraversalLog.logInfo("Hook WindowManagerGlobal fail");
        }
    }

    public void addListener(IWindowChangeListener listener) {
        // Replay runs only when lock, views and roots were all obtained; otherwise the listener is
        // only stored.
        if (roots != null && views != null && lock != null) {
            // Adding the listener and replaying the current windows happen as one step relative to
            // other holders of the same lock.
            synchronized (lock) {
                listeners.add(listener);
                for (int i = 0; i < roots.size(); i++) {
                    // Assumes views has at least as many entries as roots; with 3 roots the
                    // listener receives (root0, view0), (root1, view1), (root2, view2).
                    listener.onAddWindow(roots.get(i), views.get(i));
                }
            }
        } else {
            listeners.add(listener);
        }
    }

    public static WindowRootViewCompat getInstance() {
        return InstanceHolder.get();
    }

    private static class InstanceHolder {
        /**
         * The holder class defers construction, and with it the reflection hook, until the first
         * getInstance call.
         */
        private static final WindowRootViewCompat INSTANCE = new WindowRootViewCompat();
        static WindowRootViewCompat get() {
            return INSTANCE;
        }
    }
}
