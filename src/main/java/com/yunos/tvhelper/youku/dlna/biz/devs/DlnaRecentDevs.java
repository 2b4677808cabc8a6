/*
 * Keeps a stored list of up to 32 devices that were seen or projected to, each tagged with the
 * network key it was seen on, and suggests the ones for the current network back to discovery.
 * Connectivity callbacks set the key: "ssid|bssid" on Wi-Fi, "local_ap" on other links in VOD
 * mode, and empty when connectivity is lost. Recording, lookup and suggestion all stop while the
 * key is not a valid string. Devices added in DlnaDevs update the discovery time, and a successful
 * projection raises the use count and refreshes DlnaDevs. The list loads at construction and is
 * saved to shared preferences five seconds after the last change and again at destroy.
 */
package com.yunos.tvhelper.youku.dlna.biz.devs;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.renretra.tv.lib.ali_tvsharelib.all.connex.ConnEx;
import com.renretra.tv.lib.ali_tvsharelib.all.connex.ConnExDef;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ConnectivityMgr;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.JsonUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.SharedPrefUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ThreadUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.WifiUtil;
import com.youku.multiscreen.Client;
import com.yunos.tvhelper.youku.dlna.api.DlnaApiBu;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DlnaRecentDevs {
    private static DlnaRecentDevs instance;

    private LinkedList<DlnaRecentDev> recentDevs = new LinkedList<>();
    private SharedPrefUtil prefs = new SharedPrefUtil("multiscreen_dlna_recent_devs", 1);
    /**
     * Stays unchanged when a Wi-Fi callback lacks an SSID or BSSID, or when a non-Wi-Fi link is
     * not in VOD mode.
     */
    private String currentWifiKey;
    private MyHandler handler = new MyHandler(this);

    private String logTag() {
        return LogEx.tag(this);
    }

    public static void init() {
        AssertEx.logic(instance == null);
        instance = new DlnaRecentDevs();
    }

    public static void release() {
        if (null != instance) {
            DlnaRecentDevs tmp = instance;
            instance = null;
            tmp.destroy();
        }
    }

    public static DlnaRecentDevs getInst() {
        AssertEx.logic(instance != null);
        return instance;
    }

    private DlnaRecentDevs() {
        LogEx.i(logTag(), "hit");

        loadDevs();
        ConnEx.getInst().registerListener(connListener);
        DlnaApiBu.api().devs().addListener(devListener);
        DlnaApiBu.api().proj().addListener(projListener);
    }

    private void destroy() {
        LogEx.i(logTag(), "hit");

        // Drops any queued save, because saveDevs below writes directly.
        handler.removeAllMsgs();
        DlnaApiBu.api().proj().removeListener(projListener);
        DlnaApiBu.api().devs().removeListener(devListener);
        ConnEx.getInst().unregisterListenerIf(connListener);

        // to reset states
        connListener.onConnExUnavailable();
        saveDevs();
    }

    void recommendDevs() {
        // recentDevs is read here and changed by handler and listener callbacks, so this must run
        // on the main thread.
        AssertEx.logic(ThreadUtil.isMainThread());
        LogEx.i(logTag(), "hit");

        List<String> list = new LinkedList<>();

        do {
            if (!StrUtil.isValidStr(currentWifiKey)) {
                LogEx.w(logTag(), "no wifi key");
                break;
            }

            LogEx.i(logTag(), "wifi key: " + currentWifiKey);

            for (DlnaRecentDev one : recentDevs) {
                // Only entries for the current network count. Devices that DlnaDevs already lists
                // are skipped, so only missing ones are suggested.
                if (!currentWifiKey.equalsIgnoreCase(one.wifi)) {
                    continue;
                }

                if (DlnaApiBu.api().devs().getDevices().contains(one.dev)) {
                    continue;
                }

                list.add(one.dev.getDevDesUrl());
            }

            // With a valid key this is called even for an empty list. DlnaDevs forwards it to the
            // engine only if the RECENT source is enabled.
            DlnaApiBu.api().devs().onDevicesFound(DlnaPublic.DlnaDiscoverSource.RECENT, list);
        } while (false);
    }

    private ConnExDef.IConnExListener connListener = new ConnExDef.IConnExListener() {
        @Override
        public void onConnExAvailable(ConnectivityMgr.ConnectivityType type, boolean isVodMode) {
            if (ConnectivityMgr.ConnectivityType.WIFI == type) {
                String ssid = WifiUtil.getSSID();
                do {
                    // These strings are WifiUtil's markers for a missing value. Breaking out
                    // leaves the key as it was.
                    if (ssid.equalsIgnoreCase("NO_WIFI_SSID")) {
                        break;
                    }

                    String bssid = WifiUtil.getBSSID();
                    if (bssid.equalsIgnoreCase("NO_WIFI_BSSID")) {
                        break;
                    }

                    currentWifiKey = ssid + "|" + bssid;
                } while (false);
            }
            else {
                if (isVodMode) {
                    currentWifiKey = "local_ap";
                }
            }
        }

        @Override
        public void onConnExUnavailable() {
            currentWifiKey = "";
        }
    };

    private DlnaPublic.DlnaSimpleListener devListener = new DlnaPublic.DlnaDevListener() {
        @Override
        public void onEvent() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDevAdded(Client dev) {
            // Discovery only: it sets lastDiscoverTick and does not count as a use.
            recordDev(dev, false);
        }

        @Override
        public void onDevRemoved(Client dev) {
        }
    };

    private DlnaPublic.DlnaProjListener projListener = new DlnaPublic.DlnaProjListener() {
        @Override
        public void onReady() {
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onSuccess(DlnaPublic.DlnaProjSuccReason reason, DlnaPublic.DlnaProjSuccMode mode) {
            // Only STAT_OR_PROG success records a use. Then refreshClients rereads the engine's
            // list.
            if (DlnaPublic.DlnaProjSuccMode.STAT_OR_PROG == mode) {
                recordDev(DlnaApiBu.api().proj().req().mDev, true);
                DlnaDevs.getInst().refreshClients();
            }
        }

        @Override
        public void onAttrChanged(DlnaPublic.DlnaPlayerAttr what) {
        }

        @Override
        public void onExit(DlnaPublic.DlnaProjExitReason reason) {
        }
    };

    private void logDevs() {
        LogEx.d(logTag(), "recent dev cnt: " + recentDevs.size());

        for (DlnaRecentDev one : recentDevs) {
            LogEx.d(logTag(), "recent dev: " + JSON.toJSONString(one));
        }

        LogEx.d(logTag(), "recent dev end");
    }

    private void loadDevs() {
        String json = prefs.getString("dlna_recent_devs", "");
        // A null parse result leaves the list empty.
        List<DlnaRecentDev> list = JsonUtil.safeParseArr(json, DlnaRecentDev.class);
        if (null != list) {
            recentDevs.addAll(list);
        }

        logDevs();
    }

    private void scheduleSave() {
        final int DELAY_MSEC = 1000 * 5;

        // Removing the pending save before queuing a new one debounces writes. Changes at 0 s, 2 s
        // and 4 s give one save at 9 s.
        handler.removeMsg(MyHandler.MethodType.SAVE);
        handler.sendMsgDelayed(MyHandler.MethodType.SAVE, DELAY_MSEC);
    }

    private void saveDevs() {
        do {
            // An empty list writes nothing, so the stored value stays as it was.
            if (recentDevs.isEmpty()) {
                break;
            }

            logDevs();

            String json = JSON.toJSONString(recentDevs);
            prefs.startEdit().putString("dlna_recent_devs", json).stopEditIf();

        } while (false);
    }

    private void recordDev(Client dev, boolean inUse) {
        AssertEx.logic(dev != null);
        LogEx.i(logTag(), "dev: " + dev.toString() + ", in use: " + inUse);

        do {
            if (!StrUtil.isValidStr(currentWifiKey)) {
                break;
            }

            long now = System.currentTimeMillis();
            // A non-positive clock reading is skipped, which keeps the tick values above zero as
            // the asserts below require.
            if (now <= 0) {
                break;
            }

            DlnaRecentDev tmp = findRecentDev(dev);
            if (null == tmp) {
                tmp = new DlnaRecentDev();
                tmp.dev = dev;
                tmp.wifi = currentWifiKey;
                tmp.firstDiscoverTick = now;
                tmp.lastDiscoverTick = now;

                if (inUse) {
                    tmp.lastUseTick = now;
                    tmp.usedCnt = 1;
                }

                recentDevs.add(tmp);
            }
            else {
                // The stored Client is swapped for the latest instance. The entry was found under
                // the current key, so its wifi must match.
                tmp.dev = dev;
                AssertEx.logic(tmp.wifi.equalsIgnoreCase(currentWifiKey));
                AssertEx.logic(tmp.firstDiscoverTick > 0);
                AssertEx.logic(tmp.lastDiscoverTick > 0);

                // A use updates only lastUseTick and usedCnt. A discovery updates only
                // lastDiscoverTick.
                if (inUse) {
                    tmp.lastUseTick = now;
                    ++tmp.usedCnt;
                }
                else {
                    tmp.lastDiscoverTick = now;
                }
            }

            // The list is sorted by DlnaRecentDev's own ordering and then trimmed from the tail.
            // With 33 entries, the loop runs once at i=33 and leaves 32.
            Collections.sort(recentDevs);

            final int MAX_CNT = 32;
            for (int i = recentDevs.size(); i > MAX_CNT; --i) {
                recentDevs.removeLast();
            }

            scheduleSave();
        } while (false);
    }

    @Nullable
    private DlnaRecentDev findRecentDev(Client dev) {
        DlnaRecentDev ret = null;

        do {
            if (!StrUtil.isValidStr(currentWifiKey)) {
                break;
            }

            for (DlnaRecentDev tmp : recentDevs) {
                // A match needs both the same network key and an equal Client, so the same device
                // on two networks has two entries.
                if (tmp.wifi.equalsIgnoreCase(currentWifiKey) && tmp.dev.equals(dev)) {
                    ret = tmp;
                    break;
                }
            }
        } while (false);

        return ret;
    }

    /**
     * Uses the enum ordinal as the message what. SAVE is the only type.
     */
    static class MyHandler extends Handler {
        public enum MethodType {
            SAVE,
        }

        private DlnaRecentDevs owner;

        public MyHandler(DlnaRecentDevs owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            MethodType mt = MethodType.values()[msg.what];
            LogEx.i(owner.logTag(), "method: " + mt);

            if (MethodType.SAVE == mt) {
                owner.saveDevs();
            }
        }

        public void removeAllMsgs() {
            for (MethodType mt : MethodType.values()) {
                removeMessages(mt.ordinal());
            }
        }

        public void removeMsg(MethodType mt) {
            removeMessages(mt.ordinal());
        }

        public void sendMsgDelayed(MethodType mt, int delay, Object... args) {
            Message msg = obtainMessage(mt.ordinal(), args);
            sendMessageDelayed(msg, delay);
        }
    }

}
