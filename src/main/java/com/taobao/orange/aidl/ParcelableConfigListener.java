package com.taobao.orange.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Callback, across processes, told that a namespace changed. */
public interface ParcelableConfigListener extends IInterface {
    void onConfigUpdate(String namespace) throws RemoteException;

    /** The local side of the callback; it runs in the process that registered it. */
    abstract class Stub extends Binder implements ParcelableConfigListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
