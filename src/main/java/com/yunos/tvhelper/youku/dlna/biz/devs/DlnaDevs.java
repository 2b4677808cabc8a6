/*
 * Tracks the DLNA devices that the MultiScreen engine reports and passes every change to
 * registered listeners on the thread that built the instance. A search started by start() counts
 * as running for six seconds. That window exists only as a pending SIMULATED_DEV_SEARCH_STOP
 * message: listeners get onStart when the message is queued and onStop when it fires or
 * connectivity is lost. Worker-thread add and remove callbacks are posted to MyHandler, which
 * rereads the engine's list in refreshClients and diffs it against the cached list to send
 * per-device events. Foreground and background changes queue new searches, and init() must run
 * before getInst().
 */
package com.yunos.tvhelper.youku.dlna.biz.devs;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renretra.tv.lib.ali_tvsharelib.all.appcfgs.Appcfgs;
import com.renretra.tv.lib.ali_tvsharelib.all.connex.ConnEx;
import com.renretra.tv.lib.ali_tvsharelib.all.connex.ConnExDef;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AppStatObserver;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ConnectivityMgr;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.youku.multiscreen.Client;
import com.youku.multiscreen.MultiScreen;
import com.yunos.tvhelper.support.api.SupportApiBu;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic;
import com.yunos.tvhelper.youku.dlna.biz.entry.DlnaEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

public class DlnaDevs implements DlnaPublic.DlnaDiscoverer {
    private static DlnaDevs instance;

    /**
     * Kept in registration order. Every broadcast loops over a toArray snapshot, so a listener may
     * remove itself inside a callback.
     */
    private LinkedList<DlnaPublic.DlnaSimpleListener> listeners = new LinkedList<>();
    /**
     * Replaced as a whole by refreshClients and onConnExUnavailable rather than edited in place. A
     * view from getDevices keeps showing the list that was current when it was taken.
     */
    private List<Client> clients = new LinkedList<>();
    /**
     * UUIDs already sent as a new-device stat event. The set is never cleared, so each UUID is
     * reported at most once for the life of the instance.
     */
    private HashSet<String> addedDevUuids = new HashSet<>();
    private MyHandler handler = new MyHandler(this);

    private String logTag() {
        return LogEx.tag(this);
    }

    public static void init() {
        AssertEx.logic(instance == null);
        instance = new DlnaDevs();
    }

    public static void release() {
        if (null != instance) {
            // The static is cleared before destroy, so a getInst call made during teardown fails
            // its assertion instead of returning an instance that is half torn down.
            DlnaDevs tmp = instance;
            instance = null;
            tmp.destroy();
        }
    }

    public static DlnaDevs getInst() {
        AssertEx.logic(instance != null);
        return instance;
    }

    private AppStatObserver.IAppStatListener appStatListener = new AppStatObserver.IAppStatListener() {
        @Override
        public void onAppForeground() {
            LogEx.i(logTag(), "hit");

            // On return to the foreground, the search waits three seconds. DELAY_SEARCH ends in
            // start(), which still checks the engine state and any active search window.
            final int DELAY_MSEC = 1000 * 3;
            handler.sendMsgDelayed(MyHandler.MethodType.DELAY_SEARCH, DELAY_MSEC);
        }

        @Override
        public void onAppBackground() {
            LogEx.i(logTag(), "hit");

            // no delay to start dev discover
            final int DELAY_MSEC = 0;
            handler.sendMsgDelayed(MyHandler.MethodType.DELAY_SEARCH, DELAY_MSEC);
        }
    };

    private ConnExDef.IConnExListener connListener = new ConnExDef.IConnExListener() {
        @Override
        public void onConnExAvailable(ConnectivityMgr.ConnectivityType type, boolean isVodMode) {
        }

        @Override
        public void onConnExUnavailable() {
            // This must be read before removeAllMsgs. That call drops the pending stop message,
            // and afterwards the check would always be false, so listeners would never get onStop.
            boolean isSearching = isSimulatedSearching();

            // The old list is swapped out so that each cached device can be reported as removed
            // after the cache is already empty.
            List<Client> removedDevs = clients;
            clients = new LinkedList<>();
            handler.removeAllMsgs();

            if (isSearching) {
                notifyRunState(false);
            }

            // DlnaDevListener instances get one onDevRemoved per dropped device and then onEvent.
            // Plain DlnaSimpleListener instances get only onEvent.
            for (Object obj : listeners.toArray()) {
                if (obj instanceof DlnaPublic.DlnaDevListener) {
                    for (Client dev : removedDevs) {
                        ((DlnaPublic.DlnaDevListener) obj).onDevRemoved(dev);
                    }
                }

                ((DlnaPublic.DlnaSimpleListener) obj).onEvent();
            }
        }
    };

    private DlnaDevs() {
        LogEx.i(logTag(), "hit");

        ConnEx.getInst().registerListener(connListener);
        AppStatObserver.getInst().registerListener(appStatListener);
    }

    private void destroy() {
        LogEx.i(logTag(), "hit");

        // Every listener is expected to have unregistered before teardown.
        AssertEx.checkEmptyArr(listeners.toArray(), "dlna devs listener");

        AppStatObserver.getInst().unregisterListenerIf(appStatListener);
        ConnEx.getInst().unregisterListenerIf(connListener);

        // to reset states
        connListener.onConnExUnavailable();
    }

    @Override
    public void addListener(DlnaPublic.DlnaSimpleListener listener) {
        AssertEx.logic(listener != null);
        // Registering the same listener twice is an assertion failure, not a no-op.
        AssertEx.logic("duplicated register", !listeners.contains(listener));
        listeners.add(listener);

        // A late listener is brought up to date: it gets each cached device, then onEvent, then
        // onStart if a search window is open.
        if (listener instanceof DlnaPublic.DlnaDevListener) {
            for (Client dev : clients) {
                ((DlnaPublic.DlnaDevListener) listener).onDevAdded(dev);
            }
        }

        listener.onEvent();

        if (isSimulatedSearching()) {
            if (listener instanceof DlnaPublic.DlnaDevListener) {
                ((DlnaPublic.DlnaDevListener) listener).onStart();
            }
        }
    }

    @Override
    public void removeListener(DlnaPublic.DlnaSimpleListener listener) {
        AssertEx.logic(listener != null);
        listeners.remove(listener);
    }

    @Override
    public void start() {
        // The do/while(false) lets each skip condition break out. The checks run in order: engine
        // loaded, engine started, no active window, config not set to "none".
        do {
            if (!DlnaEntry.getInstance().isLoaded()) {
                LogEx.i(logTag(), "skip search, so not ready");
                break;
            }

            if (!DlnaEntry.getInstance().isStarted()) {
                LogEx.i(logTag(), "skip search, not start");
                break;
            }

            if (isSimulatedSearching()) {
                LogEx.i(logTag(), "skip search, already in simulated searching");
                break;
            }

            // A config value of "none" (any case) turns discovery off. The default empty string
            // lets it proceed.
            String srcDev = Appcfgs.getInst().getString("DLNA_DISCOVER_SOURCES", "");
            if (srcDev.equalsIgnoreCase("none")) {
                LogEx.i(logTag(), "will not search by Appcfgs");
                break;
            }

            int ret = MultiScreen.search();
            LogEx.i(logTag(), "search ret: " + ret);

            // Devices seen before on the current network are fed back through onDevicesFound, next
            // to the engine's own search.
            DlnaRecentDevs.getInst().recommendDevs();

            // Queuing this message is what makes isSimulatedSearching true for 6000 ms. Further
            // start() calls in that time are skipped above.
            handler.sendMsgDelayed(MyHandler.MethodType.SIMULATED_DEV_SEARCH_STOP, SIMULATED_DEV_SEARCH_STOP_DELAY_MSEC);
            notifyRunState(true);
        } while (false);
    }

    @Override
    public void onDevicesFound(DlnaPublic.DlnaDiscoverSource from, List<String> urls) {
        AssertEx.logic(from != null);
        AssertEx.logic(urls != null);
        LogEx.i(logTag(), "source: " + from + ", enabled: " + from.isEnabled() + ", urls: " + JSON.toJSONString(urls));

        // One JSONObject is reused, but it is turned into a string on each pass, so each URL gets
        // its own entry. For example, urls [a, b] give result ["{"desUrl":"a"}",
        // "{"desUrl":"b"}"].
        List<String> list1 = new LinkedList<>();
        JSONObject item = new JSONObject();
        for (String url : urls) {
            item.put("desUrl", url);
            list1.add(item.toString());
        }

        JSONObject obj = new JSONObject();
        obj.put("result", list1);
        // The payload is always built but reaches the engine only for an enabled source. The
        // source's ordinal is passed as its id.
        if (from.isEnabled()) {
            MultiScreen.downloadDeviceDesUrls(from.ordinal(), obj.toJSONString());
        }
    }

    public boolean isSimulatedSearching() {
        boolean ret = handler.isPending(MyHandler.MethodType.SIMULATED_DEV_SEARCH_STOP);
        return ret;
    }

    @Override
    public List<Client> getDevices() {
        List<Client> ret = Collections.unmodifiableList(clients);
        return ret;
    }

    private void onSimulatedSearchStop() {
        LogEx.i(logTag(), "hit");
        // The handler has already removed this message before delivering it, so it is no longer
        // pending here.
        AssertEx.logic(!isSimulatedSearching());
        notifyRunState(false);
    }

    private static final int SIMULATED_DEV_SEARCH_STOP_DELAY_MSEC = 6000;

    @WorkerThread
    public void onDevAdded(String devUrl) {
        // Only posts to the handler thread. The URL is only logged, and the real change comes from
        // rereading the whole engine list.
        handler.sendMsg(MyHandler.MethodType.ON_DEV_ADDED, devUrl);
    }

    @WorkerThread
    public void onDevRemoved(String devUrl) {
        handler.sendMsg(MyHandler.MethodType.ON_DEV_REMOVED, devUrl);
    }

    /**
     * Notify engine is started
     */
    public void onEngineStart() {
        AssertEx.logic(DlnaEntry.getInstance().isStarted());
        LogEx.i(logTag(), "hit");

        start();

        // The cache is expected to be empty at engine start, so this first refresh reports every
        // valid engine device as added.
        AssertEx.logic(clients.isEmpty());
        refreshClients();
    }

    void refreshClients() {
        AssertEx.logic(DlnaEntry.getInstance().isStarted());
        LogEx.i(logTag(), "hit");

        List<Client> newList = fetchClients();

        // The diff relies on Client equality through removeAll. For example, old [A, B] and new
        // [B, C] give added [C] and removed [A].
        List<Client> addedDevs = new ArrayList<>(newList);
        addedDevs.removeAll(clients);
        for (Client dev : addedDevs) {
            LogEx.i(logTag(), "added dev: " + dev.toString());
            reportNewDev(dev);
        }

        List<Client> removedDevs = new ArrayList<>(clients);
        removedDevs.removeAll(newList);
        for (Client dev : removedDevs) {
            LogEx.i(logTag(), "removed dev: " + dev.toString());
        }

        // The cache is replaced before listeners are notified, so getDevices called inside a
        // callback already sees the new list.
        clients = newList;

        for (Object obj : listeners.toArray()) {
            if (obj instanceof DlnaPublic.DlnaDevListener) {
                for (Client dev : addedDevs) {
                    ((DlnaPublic.DlnaDevListener) obj).onDevAdded(dev);
                }

                for (Client dev : removedDevs) {
                    ((DlnaPublic.DlnaDevListener) obj).onDevRemoved(dev);
                }
            }

            ((DlnaPublic.DlnaSimpleListener) obj).onEvent();
        }
    }

    private void handleDevAdded(String devUrl) {
        LogEx.i(logTag(), "hit: " + devUrl + ", engine start: " + DlnaEntry.getInstance().isStarted());

        // Events that arrive before the engine has started are dropped. onEngineStart later does a
        // full refresh that picks those devices up.
        if (DlnaEntry.getInstance().isStarted()) {
            refreshClients();
        }
    }

    private void handleDevRemoved(String devUrl) {
        LogEx.i(logTag(), "hit: " + devUrl + ", engine start: " + DlnaEntry.getInstance().isStarted());

        if (DlnaEntry.getInstance().isStarted()) {
            refreshClients();
        }
    }

    // make a copy of the valid devices in the list
    private List<Client> fetchClients() {
        List<Client> ret = new ArrayList<>();

        List<Client> devs = MultiScreen.getClients();
        // A null list from the engine is treated as empty, so a refresh then reports every cached
        // device as removed.
        if (null == devs) {
            devs = new ArrayList<>();
        }

        for (Client one : devs) {
            if (!one.checkValid()) {
                LogEx.w(logTag(), "invalid dev: " + one.toString());
                continue;
            }

            ret.add(new Client(one));
        }

        return ret;
    }

    /**
     * Each message uses the enum ordinal as what and the varargs array as obj. handleMessage maps
     * them back in the same way.
     */
    static class MyHandler extends Handler {
        public enum MethodType {
            ON_DEV_ADDED,
            ON_DEV_REMOVED,
            SIMULATED_DEV_SEARCH_STOP,
            DELAY_SEARCH,
        }

        private DlnaDevs owner;

        public MyHandler(DlnaDevs owner) {
            AssertEx.logic(owner != null);
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            MethodType mt = MethodType.values()[msg.what];
            // ON_DEV_ADDED and ON_DEV_REMOVED expect the device URL string at index 0.
            Object[] args = (Object[]) msg.obj;

            if (MethodType.ON_DEV_ADDED == mt) {
                owner.handleDevAdded((String) args[0]);
            }
            else if (MethodType.ON_DEV_REMOVED == mt) {
                owner.handleDevRemoved((String) args[0]);
            }
            else if (MethodType.SIMULATED_DEV_SEARCH_STOP == mt) {
                owner.onSimulatedSearchStop();
            }
            else if (MethodType.DELAY_SEARCH == mt) {
                owner.start();
            }
        }

        public boolean isPending(MethodType mt) {
            return hasMessages(mt.ordinal());
        }

        public void sendMsg(MethodType mt, Object... args) {
            Message msg = obtainMessage(mt.ordinal(), args);
            sendMessage(msg);
        }

        public void sendMsgDelayed(MethodType mt, int delay, Object... args) {
            Message msg = obtainMessage(mt.ordinal(), args);
            sendMessageDelayed(msg, delay);
        }

        public void removeAllMsgs() {
            // Clears every message type, including a pending stop message, which ends any
            // simulated search without sending onStop.
            for (MethodType mt : MethodType.values()) {
                removeMessages(mt.ordinal());
            }
        }
    }

    private void notifyRunState(boolean isStart) {
        LogEx.i(logTag(), "hit, is start: " + isStart);

        for (Object obj : listeners.toArray()) {
            // Only DlnaDevListener instances hear about search start and stop. Plain listeners are
            // skipped.
            if (obj instanceof DlnaPublic.DlnaDevListener) {
                if (isStart) {
                    ((DlnaPublic.DlnaDevListener) obj).onStart();
                }
                else {
                    ((DlnaPublic.DlnaDevListener) obj).onStop();
                }
            }
        }
    }

    private void reportNewDev(Client dev) {
        String devUuid = dev.getDeviceUuid();
        // The UUID set keeps the "tp_new_dev" stat to one event per device, even if the device
        // disappears and returns.
        if (!addedDevUuids.contains(devUuid)) {
            addedDevUuids.add(devUuid);

            Properties prop = dev.toUtProp(new Properties(), "dev_info");
            SupportApiBu.api().ut().commitEvt("tp_new_dev", prop);
        }
    }

}
