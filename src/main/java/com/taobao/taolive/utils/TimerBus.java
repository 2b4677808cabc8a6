/*
 * Runs a process-wide one-second ticker that calls weakly held TimerListeners. tickCount is set to
 * the wall-clock time in ms when the timer starts. Each tick adds 1000 and passes the new value to
 * every live listener. The countdown lasts five minutes and restarts itself when it ends. It stops
 * once a tick finds no listeners, and it starts again on the next addListener.
 */
package com.taobao.taolive.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class TimerBus {
    TCountDownTimer timer;
    ArrayList<WeakReference<TimerListener>> listeners;
    Iterator<WeakReference<TimerListener>> listenerIterator;
    TimerListener currentListener;
    long tickCount;

    private static TimerBus instance;
    public static TimerBus getInstance() {
        if (instance == null) {
            instance = new TimerBus();
        }
        return instance;
    }

    public TimerBus() {
        listeners = new ArrayList<WeakReference<TimerListener>>();
        // When a five-minute run ends, onFinish resets tickCount to the wall clock, so any drift
        // in the 1000-per-tick count is corrected, and ticking carries on.
        timer = new TCountDownTimer(5 * 60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tickCount += 1000;
                if (listeners.isEmpty()) {
                    timer.cancel();
                } else {
                    // The loop runs over a copy, so removing cleared references, or listeners
                    // removing themselves inside onTick, does not break the iteration.
                    listenerIterator = new ArrayList<WeakReference<TimerListener>>(listeners).iterator();
                    while (listenerIterator.hasNext()) {
                        WeakReference<TimerListener> ref = listenerIterator.next();
                        currentListener = ref.get();
                        if (currentListener != null) {
                            currentListener.onTick(tickCount);
                        } else {
                            // A reference whose listener has been garbage-collected is removed
                            // from the list.
                            listeners.remove(ref);
                        }
                    }
                    listenerIterator = null;
                    currentListener = null;
                }
            }

            @Override
            public void onFinish() {
                tickCount = System.currentTimeMillis();
                timer.start();
            }
        };
    }

    public void addListener(TimerListener listener) {
        if (listener != null) {
            // If the timer has stopped, it starts again with tickCount reset to the wall clock
            // before the listener is registered.
            if (!timer.running) {
                tickCount = System.currentTimeMillis();
                timer.start();
            }
            // Listeners are compared by identity, so adding the same one twice keeps a single
            // entry.
            for (WeakReference<TimerListener> ref : listeners) {
                TimerListener tl = ref.get();
                if (tl != null && tl == listener) {
                    return;
                }
            }
            WeakReference<TimerListener> listenerRef = new WeakReference<TimerListener>(listener);
            listeners.add(listenerRef);
        }
    }

    /**
     * Removes the first matching live entry. A listener that is not registered leaves the list
     * unchanged.
     */
    public void removeListener(TimerListener listener) {
        if (listener != null) {
            Iterator<WeakReference<TimerListener>> iter = listeners.iterator();
            while (iter.hasNext()) {
                WeakReference<TimerListener> ref = iter.next();
                TimerListener tl = ref.get();
                if (tl != null && tl == listener) {
                    iter.remove();
                    break;
                }
            }
        }
    }

    public void destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        listeners.clear();

        // Clearing the singleton makes the next getInstance build a new bus with its own timer.
        instance = null;
    }

    public interface TimerListener {
        public void onTick(long tick);
    }
}
