/*
 * Keeps one process-wide registry of remote message listeners, keyed by upper-cased business type,
 * where the key "ALL" stands for every type. addListener moves a listener into ALL by first
 * stripping it from every key. It skips a specific-type registration when the listener already
 * sits in ALL. getUserListenerList hands back the stored list for one type, and removeListener
 * matches entries through the listener's own equalListener call across all keys. Every access to
 * listenerMap is synchronized on the map itself.
 */
package anetwork.channel.persistent;

import android.os.RemoteException;

import anetwork.channel.aidl.ParcelableMsgListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import mtopsdk.common.util.TBSdkLog;

public class RemoteMessageListenerCenter {
    private static final String TAG = "ANet.RemoteMessageListenerCenter";
    static HashMap<String, ArrayList<ParcelableMsgListener>> listenerMap = new HashMap<String, ArrayList<ParcelableMsgListener>>();
    public static final String KEY_ALL = "ALL";

    /**
     * 注册业务监听，bsType为ALL时该监听针对所有业务进行监听
     */
    public static void addListener(ParcelableMsgListener listener, String bsType) {
        if (null == bsType || null == listener) {
            return;
        }
        // Keys are upper-cased so that "abc" and "ABC" share one list; getUserListenerList
        // upper-cases its argument the same way before looking up.
        String bsTypeKey = bsType.toUpperCase();
        if (KEY_ALL.equalsIgnoreCase(bsTypeKey)) {
            // Registering under ALL first removes every matching entry under every key, including
            // ALL itself, so the listener ends up in ALL alone and each message type does not
            // reach it twice.
            removeListener(listener);
        } else {
            synchronized (listenerMap) {
                ArrayList<ParcelableMsgListener> list = listenerMap.get(KEY_ALL);
                // contains uses equals on the stored objects, so a listener already covered by ALL
                // is not added again under a narrower type.
                if (list != null && list.contains(listener)) {
                    return;
                }
            }
        }
        synchronized (listenerMap) {
            ArrayList<ParcelableMsgListener> list = listenerMap.get(bsTypeKey);
            if (list == null) {
                list = new ArrayList<ParcelableMsgListener>();
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
            // The put is repeated even when the list already existed; this only matters the first
            // time, when a new list must be stored.
            listenerMap.put(bsTypeKey, list);
            TBSdkLog.i(TAG, "[addListener] listenerMap:" + listenerMap);
        }
    }

    /**
     * 根据业务类型获取相关监听列表
     */
    public static ArrayList<ParcelableMsgListener> getUserListenerList(String bsType) {
        // A null type or a type never registered both yield null, not an empty list; the stored
        // list itself is returned, not a copy.
        ArrayList<ParcelableMsgListener> list = null;
        if (bsType != null) {
            synchronized (listenerMap) {
                list = listenerMap.get(bsType.toUpperCase());
            }
        }
        return list;
    }

    /**
     * 移除所有service里面注册过的相关监听
     */
    public static void removeListener(ParcelableMsgListener listener) {
        if (null == listener) {
            return;
        }
        synchronized (listenerMap) {
            for (String key : listenerMap.keySet()) {
                ArrayList<ParcelableMsgListener> listeners = listenerMap.get(key);

                if (listeners != null) {
                    Iterator<ParcelableMsgListener> iterator = listeners.iterator();
                    ParcelableMsgListener tempListener;
                    while (iterator.hasNext()) {
                        tempListener = iterator.next();
                        try {
                            // equalListener is a remote call and may throw RemoteException; it is
                            // caught per entry, so that entry stays and the scan goes on with the
                            // rest.
                            if (tempListener.equalListener(listener)) {
                                TBSdkLog.e(TAG, tempListener + "删除listener:" + listener);
                                // Removing through the iterator keeps the running iteration valid;
                                // lists emptied this way stay in the map under their key.
                                iterator.remove();
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (listeners != null) {
                    TBSdkLog.i(TAG, key + "  前listeners" + listeners.size());
                    TBSdkLog.i(TAG, "后listeners" + listeners.size());
                }
                TBSdkLog.i(TAG, "[removeListener]" + listenerMap);
            }
        }
    }
}
