/*
 * Routes values published under an event name to the observers subscribed under that name, through
 * one shared instance. post and subscribe create a name's EventCenter on first use and keep it.
 * unsubscribe drops the entry once its last observer is gone. A name that was only posted to
 * therefore stays in the map until an unsubscribe for it empties it.
 */
package unnamed;

import cn.ixtanix.message.observer.Action;
import cn.ixtanix.message.subscribe.EventCenter;

import com.youku.arch.v3.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one EventCenter per event name. post, subscribe and unsubscribe lock the instance.
 */
public class MessageBus2 {
    /**
     * Not final, because unsubscribe swaps in a new map once this one is empty.
     */
    private HashMap<String, EventCenter> subjects = new HashMap();

    private static MessageBus2 instance;

    private MessageBus2() {}

    public static MessageBus2 getInstance() {
        // The class lock is taken on every call, so even racing first calls create only one
        // instance.
        synchronized (MessageBus2.class) {
            if (instance == null) {
                instance = new MessageBus2();
            }
            return instance;
        }
    }

    /**
     * Runs only while the instance lock is held, since its only callers here are post and
     * subscribe.
     */
    private EventCenter getEventCenter(String eventName) {
        EventCenter busEvent;
        if (!subjects.containsKey(eventName)) {
            busEvent = new EventCenter();
            subjects.put(eventName, busEvent);
        } else {
            busEvent = subjects.get(eventName);
            if (busEvent == null) {
                busEvent = new EventCenter();
            }
        }
        return busEvent;
    }

    /**
     * An unknown name returns at once without logging. Otherwise both branches log the remaining
     * map size at error level, and when AppEnvironment.config reports debugable, every live entry
     * is logged too.
     */
    public synchronized void unsubscribe(String eventName, Action<?> action) {
        EventCenter bus = subjects.get(eventName);
        if (bus == null) {
            return;
        }
        bus.removeObserver(action);
        if (!bus.hasObservers()) {
            subjects.remove(eventName);
            LogUtil.e("DMMessageBus", StringConcatUtil.concat("***DMMessageBus clear eventName = ", eventName, " 对应EventCenter置空 mEventLive.size= ").append(subjects.size()).toString());
        } else {
            LogUtil.e("DMMessageBus", StringConcatUtil.concat("***DMMessageBus clear eventName = ", eventName, " 对应EventCenter仍存在action在使用 mEventLive.size= ").append(subjects.size()).toString());
        }
        if (AppEnvironment.config.debugable()){
            for (Map.Entry<String, EventCenter> entry : subjects.entrySet()) {
                EventCenter value = entry.getValue();
                LogUtil.e("DMMessageBus", "DMMessageBus仍存活记录 eventName = " + entry.getKey()
                        +" EventCenter = " + value);
            }
        }
        // An emptied map is replaced with a fresh HashMap rather than kept.
        if (subjects.size() == 0){
            subjects = new HashMap();
        }
    }

    /**
     * Posting to a name with no EventCenter creates and keeps one, even though no observer is
     * there to receive the value.
     */
    public synchronized <T> void post(String eventName, T values) {
        getEventCenter(eventName).publish(values);
    }

    /**
     * A null action is refused with false; otherwise the result is whatever addObserver reports.
     */
    public synchronized <T> boolean subscribe(String eventName, Action<T> action) {
        if (action == null)
            return false;
        return getEventCenter(eventName).addObserver(action);
    }
}
