/*
 * Tracks the subscriptions made through this instance so they can be undone together. subscribe
 * registers with the MessageBus2 singleton and, only when that succeeds, records the action under
 * an "event|hashCode" key. clear2 splits each key back to its event name, unsubscribes the action
 * from MessageBus2, then empties the map. postSticky is static and only posts to MessageBus2. Each
 * method first checks InstrumentAPI.support for its own string id; when that holds, its arguments
 * go to surgeon$dispatch and its body is skipped.
 */
package unnamed;

import cn.ixtanix.message.observer.Action;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.v3.util.LogUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageBus {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Values are the actions to hand back to unsubscribe. Two actions with equal hashCode on the
     * same event produce the same key, so the later put replaces the earlier entry.
     */
    private final ConcurrentHashMap<String, Action<?>> observers = new ConcurrentHashMap<>();

    public MessageBus() {
        LogUtil.e("DMMessageBus", "====================== new DMMessageBus ======================");
    }


    private <T> String buildKey(String event, Action<T> action) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "1")) {
            return (String) changeQuickRedirect.surgeon$dispatch("1", new Object[]{this, event, action});
        }
        // Example: event "login" with an action whose hashCode is 12345 gives "login|12345".
        // clear2 keeps only the text before the first '|', so event names are expected to contain
        // none.
        return StringUtils7.concat(event, "|").append(action.hashCode()).toString();
    }


    public static <T> void postSticky(String str, T t) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "4")) {
            changeQuickRedirect.surgeon$dispatch("4", new Object[]{str, t});
            return;
        }
        // No state of this instance is read or changed; the value goes straight to the singleton's
        // post.
        MessageBus2.getInstance().post(str, t);
    }

    public void clear2() {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        String str;
        if (InstrumentAPI.support(changeQuickRedirect, "5")) {
            changeQuickRedirect.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        LogUtil.e("DMMessageBus", "----------DMMessage clear start");
        Iterator<Map.Entry<String, Action<?>>> it = observers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry next = it.next();
            Action<?> action = (Action) next.getValue();
            String key = (String) next.getKey();
            ISurgeon changeQuickRedirect2 = $surgeonFlag;
            // Id "2" is checked once per entry, so a dispatched handler can replace the
            // key-to-event-name parsing.
            if (InstrumentAPI.support(changeQuickRedirect2, "2")) {
                str = (String) changeQuickRedirect2.surgeon$dispatch("2", new Object[]{this, key});
            } else {
                str = key.split("\\|")[0];
            }
            LogUtil.e("DMMessageBus", "----------DMMessageBus.get().clear(eventName, action) start eventName = " + str + "  action = " + action);
            MessageBus2.getInstance().unsubscribe(str, action);
            LogUtil.e("DMMessageBus", "----------DMMessageBus.get().clear(eventName, action) end");
        }
        // The map is emptied only after every tracked pair has been passed to MessageBus2.unsubscribe.
        observers.clear();
    }

    /**
     * synchronized serializes subscribe calls on one instance. clear2 is not synchronized and
     * walks the ConcurrentHashMap with its weakly consistent iterator.
     */
    public synchronized <T> void subscribe(String str, Action<T> action) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (!InstrumentAPI.support(changeQuickRedirect, "3")) {
            LogUtil.e("DMMessageBus", "-------DMMessageBus on = " + str + " action =" + action);
            // A false result, logged as already registered, leaves the map unchanged, so clear2
            // will not unsubscribe that pair later.
            if (MessageBus2.getInstance().subscribe(str, action)) {
                observers.put(buildKey(str, action), action);
                LogUtil.e("DMMessageBus", "-------DMMessageBus subscribe mObservers.size= " + observers.size());
            } else {
                LogUtil.e("DMMessageBus", "-------DMMessageBus subscribe eventName已经注册过");
            }
        } else {
            changeQuickRedirect.surgeon$dispatch("3", new Object[]{this, str, action});
        }
    }
}
