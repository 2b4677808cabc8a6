/*
 * Keeps a per-layout pool of views inflated ahead of time, shared through the singleton. init
 * inflates HIGH-priority settings at once and the rest one setting per idle callback of the
 * calling thread's queue. All of them go through one inflater bound to a MutableContextWrapper.
 * inflate fills the pool up to each setting's maximum, and getView and clear take views out under
 * the same lock.
 */
package com.youku.arch.v3.view.preload;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Inflates the views of the given settings while the main thread is idle and hands them out once
 * each; getView answers null when none is ready, and the caller inflates its own.
 */
public class AsyncViewHelper {

    private static volatile AsyncViewHelper sInstance;

    /**
     * Maps a layout id to its ready views, oldest first. Every access locks on this object,
     * because idle callbacks and getView may run on different threads.
     */
    private final SparseArray<LinkedList<View>> mPool = new SparseArray<>();

    public static AsyncViewHelper getInstance() {
        if (sInstance == null) {
            synchronized (AsyncViewHelper.class) {
                if (sInstance == null) {
                    sInstance = new AsyncViewHelper();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context, List<AsyncViewSetting> settings) {
        if (context == null || settings == null || settings.isEmpty()) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        final MutableContextWrapper wrapper = new MutableContextWrapper(context);
        // Views inflated through this clone get the wrapper as their context, so the context can
        // be repointed later without touching the views.
        final LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(wrapper);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    // Once the owner is destroyed, the wrapper's base becomes the application
                    // context, so pooled views stop reaching the destroyed activity through their
                    // context.
                    wrapper.setBaseContext(appContext);
                }
            });
        }
        final List<AsyncViewSetting> pending = new ArrayList<>();
        for (AsyncViewSetting setting : settings) {
            if (setting != null && setting.getPriority() == AsyncViewSetting.AsyncViewPriority.HIGH) {
                inflate(inflater, setting);
            } else if (setting != null) {
                pending.add(setting);
            }
        }
        if (pending.isEmpty()) {
            return;
        }
        // Needs a thread with a Looper. Each idle moment inflates one pending setting in list
        // order, and returning false once the list is empty removes the handler.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                inflate(inflater, pending.remove(0));
                return !pending.isEmpty();
            }
        });
    }

    private void inflate(LayoutInflater inflater, AsyncViewSetting setting) {
        // For example, initCount 5 and maxCount 3 give 3 inflations; a zero or negative initCount
        // inflates nothing.
        int count = Math.min(setting.getInitCount(), setting.getMaxCount());
        for (int i = 0; i < count; i++) {
            View view;
            try {
                view = inflater.inflate(setting.getLayoutId(), setting.getParent(), false);
            } catch (Exception e) {
                // A failed inflation stops this setting; views already pooled stay.
                return;
            }
            synchronized (mPool) {
                LinkedList<View> views = mPool.get(setting.getLayoutId());
                if (views == null) {
                    views = new LinkedList<>();
                    mPool.put(setting.getLayoutId(), views);
                }
                // The cap also counts views left from an earlier init of the same layout id. With
                // 2 already pooled and maxCount 3, the first new view fills the pool, and the next
                // one is dropped and ends the loop.
                if (views.size() >= setting.getMaxCount()) {
                    return;
                }
                views.add(view);
            }
        }
    }

    /**
     * A ready view of the layout, or null. The page name only labels the caller.
     */
    public View getView(int layoutId, String pageName) {
        synchronized (mPool) {
            LinkedList<View> views = mPool.get(layoutId);
            return views == null || views.isEmpty() ? null : views.removeFirst();
        }
    }

    /**
     * Drops every view made ahead of time.
     */
    public void clear() {
        synchronized (mPool) {
            mPool.clear();
        }
    }
}
