/*
 * Watches windows being added to and removed from the process by replacing WindowManagerGlobal's
 * private mRoots list, found by reflection, with an ArrayList subclass that notifies registered
 * listeners. The singleton constructor does this hooking once. It also keeps WindowManagerGlobal's
 * mViews list and mLock object, so each root can be paired with the root view at the same index.
 * addListener stores a listener and immediately replays every current root to it under that lock.
 * If a reflective step fails, the constructor returns early and listeners miss window changes.
 */
package com.taobao.movie.android.crashbandage.window;

import android.view.View;
import android.view.ViewRootImpl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.DebugLog2;

/**
 * WindowManagerMonitor 管理类， 用于管理窗口的打开和关闭
 */
public class WindowManagerMonitor {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Listeners in registration order; the list is iterated on every add or remove of a root.
     */
    private final List<IWindowChangeListener> listeners = new ArrayList<>();

    /**
     * The replacement list installed into mRoots, or null when hooking failed before it was built.
     */
    private List<ViewRootImpl> roots;
    /**
     * WindowManagerGlobal's own lock object and views list, read once; views is always indexed in
     * step with roots.
     */
    private Object lock;
    private List<View> views;

    private static class InstanceHolder {
        private static final WindowManagerMonitor instance = new WindowManagerMonitor();

        static WindowManagerMonitor getInstance() {
            return instance;
        }
    }

    /**
     * InstanceHolder is initialised on the first call, so the reflective hook in the constructor
     * runs once, and class initialisation serialises concurrent first calls.
     */
    public static WindowManagerMonitor getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (WindowManagerMonitor) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return InstanceHolder.getInstance();
    }

    private WindowManagerMonitor() {
        Class<?> GlobalClass = null;
        Object Global = null;

        try {
            // WindowManagerGlobal.getInstance is static, so invoke ignores the class object passed
            // as its receiver.
            GlobalClass = Class.forName("android.view.WindowManagerGlobal");
            Method method = GlobalClass.getDeclaredMethod("getInstance");
            Global = method.invoke(GlobalClass);

        } catch (Throwable e) {
            DebugLog2.logDebug(e.getLocalizedMessage());
        }

        // If either lookup failed, lock, views and roots all stay null.
        if (GlobalClass == null || Global == null) {
            DebugLog2.logInfo("Hook WindowManagerGlobal fail");
            return;
        }

        // 获取Global的lock
        try {
            Field field = GlobalClass.getDeclaredField("mLock");
            field.setAccessible(true);
            lock = field.get(Global);
            field.setAccessible(false);
        } catch (Throwable e) {
            DebugLog2.logDebug(e.getLocalizedMessage());
            return;
        }

        try {
            //获取所有的WindowManager所在的根布局
            Field mViews = GlobalClass.getDeclaredField("mViews");
            mViews.setAccessible(true);
            views = (List<View>) mViews.get(Global);
            mViews.setAccessible(false);

            //拦截成自己的列表，监听object的添加移除事件
            Field mRoots = GlobalClass.getDeclaredField("mRoots");
            mRoots.setAccessible(true);
            // The new list starts as a copy of the existing roots, so windows that are already
            // open keep their entries.
            ArrayList<ViewRootImpl> oldRoots = (ArrayList<ViewRootImpl>) mRoots.get(Global);
            ISurgeon surgeon = $surgeonFlag;
            // Instrumentation key 2 may supply the list. Otherwise an anonymous ArrayList subclass
            // overrides add and both remove methods to notify listeners.
            roots = InstrumentAPI.support(surgeon, "2")
                    ? (ArrayList<ViewRootImpl>) surgeon.surgeon$dispatch("2", new Object[]{this, oldRoots})
                    : new ArrayList<ViewRootImpl>(oldRoots) {
                @Override
                public boolean add(ViewRootImpl object) {
                    DebugLog2.logInfo("add new ViewRootImpl");
                    boolean ret = super.add(object);
                    // The index is looked up after adding, so the new root is matched with the
                    // view at that position. No listener is called when views is missing or
                    // shorter than that index.
                    final int index = this.indexOf(object);
                    if (index >= 0 && views != null && views.size() > index) {
                        final View rootView = views.get(index);
                        for (IWindowChangeListener listener : listeners) {
                            listener.onAddWindow(object, rootView);
                        }
                    }
                    return ret;
                }

                @Override
                public boolean remove(Object object) {
                    // The index is taken before removal because indexOf returns -1 afterwards;
                    // listeners get the root together with the view at its former position.
                    final int index = this.indexOf(object);

                    DebugLog2.logInfo("remove ViewRootImpl object, index = " + index);
                    boolean ret = super.remove(object);
                    if (index >= 0 && views != null && views.size() > index) {
                        final View rootView = views.get(index);
                        for (IWindowChangeListener listener : listeners) {
                            listener.onRemoveWindow((ViewRootImpl) object, rootView);
                        }
                    }
                    return ret;
                }

                @Override
                public ViewRootImpl remove(int index) {
                    DebugLog2.logInfo("remove ViewRootImpl index, index = " + index);
                    // Here the caller supplies the index, so the view at that same index is
                    // reported together with the removed root.
                    ViewRootImpl ret = super.remove(index);
                    if (index >= 0 && views != null && views.size() > index) {
                        View rootView = views.get(index);
                        for (IWindowChangeListener listener : listeners) {
                            listener.onRemoveWindow(ret, rootView);
                        }
                    }
                    return ret;
                }

            };
            // Writing the copy back is what routes WindowManagerGlobal's own list adds and removes
            // through the overrides above.
            mRoots.set(Global, roots);
            mRoots.setAccessible(false);
        } catch (Throwable e) {
            // Failure here returns without the success log and without logging the exception.
            return;
        }

        DebugLog2.logInfo("Hook WindowManagerGlobal success");
    }

    public void addListener(IWindowChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, listener});
            return;
        }
        // The listener is registered even when hooking failed; the replay below also needs roots,
        // views and lock.
        listeners.add(listener);

        // listener是在初始化后才监听到的，需要补加窗口以通知listener
        if (roots == null || views == null) {
            return;

        }
        if (lock == null) {
            return;
        }
        // The replay holds WindowManagerGlobal's mLock while it walks roots, pairing each root i
        // with views.get(i).
        synchronized (lock) {
            for (int i = 0; i < roots.size(); i++) {
                listener.onAddWindow(roots.get(i), views.get(i));
            }
        }
    }
}
