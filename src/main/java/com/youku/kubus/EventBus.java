/*
 * Dispatches Event objects to annotated methods of registered objects by matching the event's type
 * against each method's @Subscribe eventType list. register scans a subscriber's class chain once,
 * caches its methods and replays stored sticky events to its sticky methods. post snapshots the
 * matching methods, orders them by descending priority and hands each to invoke, which picks the
 * thread from the method's threadMode. postSticky stores the latest event per type before posting,
 * so later registrations still receive it.
 */
package com.youku.kubus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers each posted Event to the registered objects' methods whose @Subscribe names its type,
 * highest priority first, on the thread the annotation asks for. Sticky events are kept by type
 * and delivered to later subscribers that ask for them.
 */
public class EventBus {

    private static volatile EventBus sDefault;

    /**
     * Maps each subscriber to its annotated methods, including inherited and private ones.
     */
    private final Map<Object, List<Method>> mSubscribers = new ConcurrentHashMap<>();
    private final Map<String, Event> mStickyEvents = new ConcurrentHashMap<>();
    private volatile Handler mMainHandler;
    private volatile ExecutorService mExecutorService;

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    public ExecutorService getExecutorService() {
        if (mExecutorService == null) {
            synchronized (this) {
                if (mExecutorService == null) {
                    mExecutorService = Executors.newCachedThreadPool();
                }
            }
        }
        return mExecutorService;
    }

    public void register(Object subscriber) {
        // Registering the same object again is ignored, so its methods are neither rescanned nor
        // replayed twice.
        if (subscriber == null || mSubscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> clazz = subscriber.getClass(); clazz != null && clazz != Object.class;
             clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                // The single parameter must accept an Event, so Event or a supertype such as
                // Object qualifies; other annotated methods are skipped silently.
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isAssignableFrom(Event.class)) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        mSubscribers.put(subscriber, methods);
        Set<String> seen = new HashSet<>();
        for (Method method : methods) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            // Replay runs in scan order, not by priority. The seen set keeps an override and the
            // method it overrides from both receiving the same stored event.
            if (subscribe.sticky()) {
                for (String type : subscribe.eventType()) {
                    Event event = mStickyEvents.get(type);
                    if (event != null && seen.add(signature(method) + type)) {
                        invoke(subscriber, method, subscribe.threadMode(), event);
                    }
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber != null) {
            mSubscribers.remove(subscriber);
        }
    }

    public boolean isRegistered(Object subscriber) {
        return subscriber != null && mSubscribers.containsKey(subscriber);
    }

    public void post(Event event) {
        if (event == null || event.type == null) {
            return;
        }
        final List<Object[]> targets = new ArrayList<>();
        for (Map.Entry<Object, List<Method>> entry : mSubscribers.entrySet()) {
            // An override annotated like the method it overrides is called once per event.
            Set<String> seen = new HashSet<>();
            for (Method method : entry.getValue()) {
                for (String type : method.getAnnotation(Subscribe.class).eventType()) {
                    if (event.type.equals(type)) {
                        if (seen.add(signature(method))) {
                            targets.add(new Object[]{entry.getKey(), method});
                        }
                        // Stops at the first matching type, so a method listing the same type
                        // twice is still called once.
                        break;
                    }
                }
            }
        }
        // Sorts by descending priority, so priorities 5 and 1 put the 5 method first. The sort is
        // stable, so equal priorities keep the map's iteration order.
        Collections.sort(targets, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return ((Method) b[1]).getAnnotation(Subscribe.class).priority()
                        - ((Method) a[1]).getAnnotation(Subscribe.class).priority();
            }
        });
        // Targets were collected before delivery, so registrations or unregistrations made by a
        // subscriber during this loop don't change who receives this event.
        for (Object[] target : targets) {
            Method method = (Method) target[1];
            invoke(target[0], method, method.getAnnotation(Subscribe.class).threadMode(), event);
        }
    }

    public void postSticky(Event event) {
        if (event != null && event.type != null) {
            mStickyEvents.put(event.type, event);
        }
        post(event);
    }

    public Event getStickyEvent(String type) {
        return type == null ? null : mStickyEvents.get(type);
    }

    public void removeAllStickyEvents() {
        mStickyEvents.clear();
    }

    private static String signature(Method method) {
        // Name plus parameter type is the same for an overriding method and the one it overrides,
        // which the dedup sets rely on.
        return method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
    }

    private void invoke(final Object subscriber, final Method method, ThreadMode mode, final Event event) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                try {
                    method.invoke(subscriber, event);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        };
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        // MAIN off the main thread is queued to the main looper. ASYNC always, and BACKGROUND when
        // called on the main thread, go to the cached pool; every other case runs inline.
        if (mode == ThreadMode.MAIN && !onMain) {
            if (mMainHandler == null) {
                mMainHandler = new Handler(Looper.getMainLooper());
            }
            mMainHandler.post(call);
        } else if (mode == ThreadMode.ASYNC || (mode == ThreadMode.BACKGROUND && onMain)) {
            getExecutorService().execute(call);
        } else {
            // An inline call rethrows a subscriber's exception to the poster wrapped in
            // RuntimeException, which also skips the remaining targets of that post.
            call.run();
        }
    }
}
