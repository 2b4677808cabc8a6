/*
 * Caches one ParcelableMsgListenerWrapper per MessageListener, so the same listener yields the
 * same parcelable object until it is removed. Lookups and removals both lock the shared map, and a
 * null listener returns null or does nothing.
 */
package anetwork.channel.persistent;

import anetwork.channel.NetworkCallBack;
import anetwork.channel.aidl.ParcelableMsgListener;
import anetwork.channel.aidl.adapter.ParcelableMsgListenerWrapper;

import java.util.HashMap;

import mtopsdk.common.util.TBSdkLog;

public class LocalMessageListenerCenter {

    private static final String TAG = "ANet.MessageListenerCenter";
    /**
     * Entries stay until removeListener is called, and keys are matched by the listener's equals
     * and hashCode.
     */
    static HashMap<NetworkCallBack.MessageListener, ParcelableMsgListener> listenerMap = new HashMap<>();

    public static ParcelableMsgListener getParceableListener(NetworkCallBack.MessageListener messageListener) {
        ParcelableMsgListener parcelableMsgListener = null;
        if (messageListener == null) {
            return null;
        }

        // Lookup, creation and store happen under one lock, so two concurrent calls for the same
        // listener get the same wrapper.
        synchronized (listenerMap) {
            parcelableMsgListener = listenerMap.get(messageListener);
            if (parcelableMsgListener == null) {
                parcelableMsgListener = new ParcelableMsgListenerWrapper(messageListener);
            }
            TBSdkLog.i(TAG, "[getParceableListener]" + listenerMap);
            listenerMap.put(messageListener, parcelableMsgListener);
        }
        return parcelableMsgListener;
    }

    public static void removeListener(NetworkCallBack.MessageListener messageListener) {
        if (messageListener == null) {
            return;
        }

        synchronized (listenerMap) {
            listenerMap.remove(messageListener);
        }
    }



}
