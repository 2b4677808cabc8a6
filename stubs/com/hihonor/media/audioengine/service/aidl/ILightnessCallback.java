// Stand-in for a phone maker's light-info system service interface (no package registry serves it): the remote service never exists here, so no binding ever gives one.
package com.hihonor.media.audioengine.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILightnessCallback extends IInterface {
    void onLightnessChanged(float lightness) throws RemoteException;

    abstract class Stub extends Binder implements ILightnessCallback {
        private static final String DESCRIPTOR = "com.hihonor.media.audioengine.service.aidl.ILightnessCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
