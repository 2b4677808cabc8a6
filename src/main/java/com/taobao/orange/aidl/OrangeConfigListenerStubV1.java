/*
 * Binder stub that passes each remote onConfigUpdate call, with its name and indexUpdated flag, on
 * to the wrapped OrangeConfigListenerV1.
 */
package com.taobao.orange.aidl;

import android.os.RemoteException;

import com.taobao.orange.OrangeConfigListenerV1;

public class OrangeConfigListenerStubV1 extends ParcelableConfigListenerV1.Stub {
    OrangeConfigListenerV1 mListener;

    public OrangeConfigListenerStubV1(OrangeConfigListenerV1 listener) {
        mListener = listener;
    }

    @Override
    public void onConfigUpdate(String name, boolean indexUpdated) throws RemoteException {
        // A null listener turns every update into a no-op instead of failing the remote call.
        if(mListener != null){
            mListener.onConfigUpdate(name, indexUpdated);
        }
    }
}
