/*
 * A single shared bus keeps one EventCenter per event name and routes attach, post and unsubscribe
 * to it. Centers are created lazily on the first attach or post for a name. unsubscribe removes a
 * center from the map once its LiveData has no observers left. attach, post and unsubscribe are
 * synchronized on the bus, so the name-to-center map is changed only under that lock, while
 * getInstance locks on the class.
 */
package cn.ixtanix.message.bus;

import cn.ixtanix.message.observer.Action;
import cn.ixtanix.message.subscribe.EventCenter;

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.v3.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class DMMessageBus {
    private static transient ISurgeon $surgeonFlag;
    private static DMMessageBus instance;
    /**
     * Not final because unsubscribe swaps in a fresh map once the current one is empty.
     */
    private HashMap<String, EventCenter> eventCenters = new HashMap<>();

    private DMMessageBus() {
    }

    /**
     * Creates the singleton lazily inside a class-level lock, so concurrent first calls get the
     * same instance. The hook is checked both before and inside the lock.
     */
    public static DMMessageBus getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (DMMessageBus) iSurgeon.surgeon$dispatch("2", new Object[0]);
        }
        synchronized (DMMessageBus.class) {
            ISurgeon innerSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(innerSurgeon, "1")) {
                return (DMMessageBus) innerSurgeon.surgeon$dispatch("1", new Object[0]);
            }
            if (instance == null) {
                instance = new DMMessageBus();
            }
        }
        return instance;
    }

    /**
     * Returns the stored center for a name and creates and stores one when the name is absent. If
     * the name is present but mapped to null, a new center is returned without being stored, so
     * later calls will not see it.
     */
    private EventCenter getOrCreateEventCenter(String name) {
        ISurgeon iSurgeon = $surgeonFlag;
        EventCenter eventCenter;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (EventCenter) iSurgeon.surgeon$dispatch("5", new Object[]{this, name});
        }
        if (!this.eventCenters.containsKey(name)) {
            EventCenter created = new EventCenter();
            this.eventCenters.put(name, created);
            return created;
        }
        EventCenter existing = this.eventCenters.get(name);
        if (existing != null) {
            eventCenter = existing;
        } else {
            eventCenter = new EventCenter();
        }
        return eventCenter;
    }

    public synchronized <T> boolean attach(String eventName, Action<T> action) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this, eventName, action})).booleanValue();
        } else if (action == null) {
            return false;
        } else {
            // addObserver's result is passed back, so it is false when the action is already
            // observed on this event.
            return getOrCreateEventCenter(eventName).addObserver(action);
        }
    }

    public synchronized <T> void post(String eventName, T result) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, eventName, result});
            return;
        }
        // Posting to a name with no subscribers still creates and stores an empty center, and the
        // published value goes into its LiveData.
        getOrCreateEventCenter(eventName).publish(result);
    }

    public synchronized void unsubscribe(String eventName, Action<?> action) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, eventName, action});
        } else if (this.eventCenters.get(eventName) != null) {
            EventCenter center = this.eventCenters.get(eventName);
            if (center == null) {
                return;
            }
            center.removeObserver(action);
            // Once the last observer is gone, removeObserver has already swapped in a fresh
            // LiveData, so hasObservers is false here and the center is dropped from the map.
            if (!center.hasObservers()) {
                this.eventCenters.remove(eventName);
                LogUtil.e(DMMessageBus.class.getSimpleName(), "***DMMessageBus clear eventName = " + eventName + " 对应EventCenter置空 mEventLive.size= " + this.eventCenters.size());
            } else {
                LogUtil.e(DMMessageBus.class.getSimpleName(), "***DMMessageBus clear eventName = " + eventName + " 对应EventCenter仍存在action在使用 mEventLive.size= " + this.eventCenters.size());
            }
            // In debuggable builds, every surviving name and its center are logged after each
            // unsubscribe.
            if (AppInfoProxy.INSTANCE.debugable()) {
                for (Map.Entry<String, EventCenter> entry : this.eventCenters.entrySet()) {
                    LogUtil.e(DMMessageBus.class.getSimpleName(), "DMMessageBus仍存活记录 eventName = " + entry.getKey() + " EventCenter = " + entry.getValue());
                }
            }
            if (this.eventCenters.size() == 0) {
                this.eventCenters = new HashMap<>();
            }
        }
    }
}
