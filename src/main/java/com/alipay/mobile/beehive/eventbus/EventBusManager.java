/*
 * Keeps one shared list of (subscriber, thread mode, event name) registrations. register adds to
 * it, unregister removes entries by subscriber identity, and post walks it and delivers to each
 * registration whose name matches. UI deliveries run on the main thread, BACKGROUND deliveries go
 * to one single-thread executor, and CURRENT deliveries run inline on the posting thread.
 */
package com.alipay.mobile.beehive.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide event bus of the beehive components: subscribers register for event names with a
 * ThreadMode, and each post reaches every subscriber of that name on its chosen thread.
 */
public class EventBusManager {

    private static final EventBusManager INSTANCE = new EventBusManager();

    private static final class Registration {
        final IEventSubscriber subscriber;
        final ThreadMode mode;
        final String event;

        Registration(IEventSubscriber subscriber, ThreadMode mode, String event) {
            this.subscriber = subscriber;
            this.mode = mode;
            this.event = event;
        }
    }

    /**
     * The list is copy-on-write, so a subscriber that registers or unregisters during a post does
     * not break that post's loop, which keeps iterating its own snapshot.
     */
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    /** Registers the subscriber for each of the names; a name it already has is not added twice. */
    public void register(IEventSubscriber subscriber, ThreadMode mode, String... events) {
        if (subscriber == null || events == null) {
            return;
        }
        for (String event : events) {
            boolean known = false;
            for (Registration r : registrations) {
                // Duplicates are found by subscriber identity plus event name. The same subscriber
                // with a new mode keeps its first registration and mode.
                if (r.subscriber == subscriber && r.event.equals(event)) {
                    known = true;
                    break;
                }
            }
            if (!known && event != null) {
                // A null mode is stored as CURRENT.
                registrations.add(new Registration(subscriber, mode == null ? ThreadMode.CURRENT : mode, event));
            }
        }
    }

    /** Removes every registration of the subscriber. */
    public void unregister(IEventSubscriber subscriber) {
        List<Registration> gone = new ArrayList<>();
        for (Registration r : registrations) {
            if (r.subscriber == subscriber) {
                gone.add(r);
            }
        }
        // Matches are collected first and then removed, because a copy-on-write iterator cannot
        // remove elements. An unknown subscriber leaves the list unchanged.
        registrations.removeAll(gone);
    }

    public void post(Object data, String event) {
        if (event == null) {
            return;
        }
        for (final Registration r : registrations) {
            if (!event.equals(r.event)) {
                continue;
            }
            final Object eventData = data;
            final String name = event;
            Runnable delivery = new Runnable() {
                @Override
                public void run() {
                    r.subscriber.onEvent(name, eventData);
                }
            };
            // Example: with one UI and one CURRENT subscriber, a post from a worker thread runs
            // the CURRENT one before post returns, while the UI one runs later on the main looper.
            if (r.mode == ThreadMode.UI) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // On the main thread, a UI delivery runs synchronously, before post returns.
                    delivery.run();
                } else {
                    mainHandler.post(delivery);
                }
            } else if (r.mode == ThreadMode.BACKGROUND) {
                // There is one executor thread, so background deliveries run one at a time, in the
                // order they were posted.
                background.execute(delivery);
            } else {
                delivery.run();
            }
        }
    }

    /** Posts the event with no data. */
    public void post(String event) {
        post(null, event);
    }

    /** Posts the event with no data. */
    public void postByName(String event) {
        post(null, event);
    }
}
