/*
 * Gives one owner a handle on the process-wide DMMessageBus. subscribe registers an action with
 * the bus and remembers it under a key built from the event name and the action's hash code.
 * clear2 later detaches everything this instance registered in one call. post is static and goes
 * straight to the bus singleton. Only subscriptions the bus accepted are remembered, so actions
 * the bus rejected are never unsubscribed by clear2.
 */
package cn.ixtanix.message;

import cn.ixtanix.message.bus.DMMessageBus;
import cn.ixtanix.message.observer.Action;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.v3.util.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.TextJoiner;

public class DMMessage {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Maps "eventName|hashCode" keys to the actions registered through this instance.
     */
    private final ConcurrentHashMap<String, Action<?>> actions;

    public DMMessage() {
        LogUtil.e(DMMessageBus.class.getSimpleName(), "====================== new DMMessageBus ======================");
        this.actions = new ConcurrentHashMap<>();
    }

    private <T> String buildActionKey(String eventName, Action<T> act) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this, eventName, act});
        }
        // Example: event "pay" and an action whose hashCode is 42 give "pay|42". Two actions with
        // equal hash codes on the same event share a key, and the later one replaces the earlier
        // in the map.
        return TextJoiner.join(eventName, "|").append(act.hashCode()).toString();
    }

    public static <T> void post(String eventName, T result) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{eventName, result});
            return;
        }
        DMMessageBus.getInstance().post(eventName, result);
    }

    /**
     * Synchronized on this DMMessage, so its subscribe calls run one at a time, and the bus takes
     * its own lock inside attach.
     */
    public synchronized <T> void subscribe(String on, Action<T> action) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, on, action});
            return;
        }
        LogUtil.e(DMMessageBus.class.getSimpleName(), "-------DMMessageBus on = " + on + " action =" + action);
        // attach returns false for a null action or one already observed on that event, and the
        // map is then left unchanged.
        if (DMMessageBus.getInstance().attach(on, action)) {
            String actionKey = buildActionKey(on, action);
            this.actions.put(actionKey, action);
            LogUtil.e(DMMessageBus.class.getSimpleName(), "-------DMMessageBus subscribe mObservers.size= " + this.actions.size());
        } else {
            LogUtil.e(DMMessageBus.class.getSimpleName(), "-------DMMessageBus subscribe eventName已经注册过");
        }
    }

    /**
     * Walks every remembered key, recovers the event name and unsubscribes the action from the
     * bus, then empties the map so a later clear2 does nothing until new subscriptions arrive.
     */
    public void clear2() {
        String eventName;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        LogUtil.e(DMMessageBus.class.getSimpleName(), "----------DMMessage clear start");
        for (Map.Entry<String, Action<?>> entry : this.actions.entrySet()) {
            Action<?> action = entry.getValue();
            String key = entry.getKey();
            ISurgeon innerSurgeon = $surgeonFlag;
            // the event name is the part of the key before the "|" separator
            if (InstrumentAPI.support(innerSurgeon, "2")) {
                eventName = (String) innerSurgeon.surgeon$dispatch("2", new Object[]{this, key});
            } else {
                // For key "pay|42" this gives "pay"; an event name containing "|" itself would be
                // cut at its first "|".
                eventName = key.split("\\|")[0];
            }
            LogUtil.e(DMMessageBus.class.getSimpleName(), "----------DMMessageBus.get().clear(eventName, action) start eventName = " + eventName + "  action = " + action);
            DMMessageBus.getInstance().unsubscribe(eventName, action);
            LogUtil.e(DMMessageBus.class.getSimpleName(), "----------DMMessageBus.get().clear(eventName, action) end");
        }
        this.actions.clear();
    }
}
