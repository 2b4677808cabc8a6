/*
 * Queues published events and drains them on a background pool thread, delivering each event to
 * the listeners registered for its type. Listener sets live in a map guarded by the instance
 * monitor, so subscribing, unsubscribing and delivery from different threads exclude one another.
 * The queue and the dispatching flag are static and shared by every instance. A listener that
 * throws is logged without stopping delivery to the rest.
 */
package com.alibaba.ut.abtest.event;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ErrorLogger6;
import unnamed.Event;

public class EventServiceImpl implements EventService {

    /**
     * Static, so events published through any instance share this one queue.
     */
    private static ConcurrentLinkedQueue<Event> eventQueue = new ConcurrentLinkedQueue<Event>();

    /**
     * True while a drain task is scheduled or running; compareAndSet keeps it to at most one at a
     * time.
     */
    private static AtomicBoolean dispatching = new AtomicBoolean(false);

    private Map<EventType, Set<EventListener>> listenersByType;

    public EventServiceImpl() {
        listenersByType = new HashMap<EventType, Set<EventListener>>();
    }

    /**
     * Holds the instance lock while delivering, so the listener set cannot change from another
     * thread mid-iteration.
     */
    static void dispatchEvent(EventServiceImpl eventService, Event event) {
        synchronized (eventService) {
            Set<EventListener> eventListeners = eventService.listenersByType.get(event.getEventType());
            if (eventListeners != null) {
                Iterator<EventListener> iterator = eventListeners.iterator();
                while (iterator.hasNext()) {
                    EventListener listener = iterator.next();
                    try {
                        listener.onEvent(event);
                    } catch (Throwable t) {
                        ErrorLogger6.logThrowable("EventServiceImpl", t.getMessage(), t);
                    }
                }
            }
        }
    }

    @Override
    public void publishEvent(final Event event) {
        if (event == null) {
            return;
        }

        eventQueue.offer(event);

        // Only the caller that flips the flag from false to true schedules a drain; other callers
        // leave their event in the queue for it.
        if (dispatching.compareAndSet(false, true)) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (!eventQueue.isEmpty()) {
                            Event event = eventQueue.poll();
                            if (event != null) {
                                dispatchEvent(EventServiceImpl.this, event);
                            }
                        }
                    } catch (Throwable t) {
                        ErrorLogger6.logThrowable("EventServiceImpl", t.getMessage(), t);
                    }

                    // The flag is cleared before the recheck so that an event offered while the
                    // flag was still set is not stranded. The recheck then reschedules this same
                    // runnable.
                    dispatching.set(false);
                    if (!eventQueue.isEmpty() && dispatching.compareAndSet(false, true)) {
                        AsyncTask.THREAD_POOL_EXECUTOR.execute(this);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeEvent(EventType eventType, EventListener eventListener) {
        if (eventType == null) {
            return;
        }

        if (eventListener == null) {
            return;
        }

        synchronized (this) {
            Set<EventListener> eventListeners = listenersByType.get(eventType);
            if (eventListeners == null) {
                // Sets are created lazily on first subscription; adding an equal listener twice
                // keeps one entry.
                eventListeners = new HashSet<EventListener>();
                listenersByType.put(eventType, eventListeners);
            }

            eventListeners.add(eventListener);
        }
    }

    @Override
    public void unSubscribeEvent(EventType eventType, EventListener eventListener) {
        if (eventType == null) {
            return;
        }

        if (eventListener == null) {
            return;
        }

        synchronized (this) {
            Set<EventListener> eventListeners = listenersByType.get(eventType);
            if (eventListeners != null) {
                Iterator<EventListener> iterator = eventListeners.iterator();
                while (iterator.hasNext()) {
                    EventListener value = iterator.next();
                    // Matches by identity rather than equals, and removes at most one entry.
                    if (value == eventListener) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void unSubscribeEvent(EventType eventType) {
        if (eventType == null) {
            return;
        }

        synchronized (this) {
            // Drops the whole set, so events of this type reach no listener until someone
            // subscribes again.
            listenersByType.remove(eventType);
        }
    }
}
