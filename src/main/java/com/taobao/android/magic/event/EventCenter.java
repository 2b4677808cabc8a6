/*
 * A static map from event name to subscriber list, guarded by the class lock, backs register,
 * unregister and post. post calls each handler of the event's name in registration order. The
 * binding method reads annotated fields by reflection and hands each non-null value, with its
 * event name, to an EventBinder.
 */
package com.taobao.android.magic.event;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Binds the annotated fields of holders to events and hands posted events to their subscribers. */
public class EventCenter {
    private static final Map<String, List<Subscriber>> SUBSCRIBERS = new HashMap<String, List<Subscriber>>();

    public static synchronized void register(String eventName, Subscriber subscriber) {
        List<Subscriber> list = SUBSCRIBERS.get(eventName);
        if (list == null) {
            list = new ArrayList<Subscriber>();
            SUBSCRIBERS.put(eventName, list);
        }
        // There is no duplicate check: a subscriber registered twice for a name is called twice
        // per post, and one unregister removes only one of the two entries.
        list.add(subscriber);
    }

    public static synchronized void unregister(String eventName, Subscriber subscriber) {
        List<Subscriber> list = SUBSCRIBERS.get(eventName);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    /** Hands the event to each subscriber of its name. */
    @SuppressWarnings("unchecked")
    public static void post(Event event) {
        if (event == null) {
            return;
        }
        List<Subscriber> list;
        synchronized (EventCenter.class) {
            List<Subscriber> found = SUBSCRIBERS.get(event.getEventName());
            if (found == null) {
                return;
            }
            // Handlers run on a copy taken under the lock and are called outside it, so a handler
            // may register or unregister without disturbing this loop.
            list = new ArrayList<Subscriber>(found);
        }
        for (Subscriber subscriber : list) {
            subscriber.handleEvent(event);
        }
    }

    public static void a(Event event) {
        post(event);
    }

    /** Gives each non-skipped BindEvent field of a ScanEvent class (and its super classes) to the binder. */
    @SuppressWarnings("unchecked")
    public static <T> void a(Object holder, EventBinder<T> binder) {
        if (holder == null || binder == null) {
            return;
        }
        for (Class<?> c = holder.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            // Only classes that carry ScanEvent themselves are scanned. ScanEvent is not
            // @Inherited, so an unmarked subclass of a marked class has its own fields skipped,
            // while the marked super class is still scanned.
            if (!c.isAnnotationPresent(ScanEvent.class)) {
                continue;
            }
            for (Field field : c.getDeclaredFields()) {
                BindEvent bind = field.getAnnotation(BindEvent.class);
                if (bind == null || bind.skip()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(holder);
                    if (value != null) {
                        binder.a(bind.value(), (T) value);
                    }
                } catch (IllegalAccessException e) {
                    // the field stays unbound
                }
            }
        }
    }
}
