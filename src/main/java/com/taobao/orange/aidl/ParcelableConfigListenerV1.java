package com.taobao.orange.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback, across processes, told that a namespace changed, and whether the values came from
 * the local cache.
 */
public interface ParcelableConfigListenerV1 extends IInterface {
    void onConfigUpdate(String namespace, boolean fromCache) throws RemoteException;

    /** The local side of the callback; it runs in the process that registered it. */
    abstract class Stub extends Binder implements ParcelableConfigListenerV1 {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
