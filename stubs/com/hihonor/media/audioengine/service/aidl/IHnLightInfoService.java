// Stand-in for a phone maker's light-info system service interface (no package registry serves it): the remote service never exists here, so no binding ever gives one.
package com.hihonor.media.audioengine.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IHnLightInfoService extends IInterface {
    void setLightnessCallback(ILightnessCallback callback) throws RemoteException;

    void startLightnessCalculation() throws RemoteException;

    void stopLightnessCalculation() throws RemoteException;

    void resumeLightnessCalculation() throws RemoteException;

    void startExtensionLightnessCalculation() throws RemoteException;

    boolean isSupportLightness() throws RemoteException;

    void registerPackage(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IHnLightInfoService {
        private static final String DESCRIPTOR = "com.hihonor.media.audioengine.service.aidl.IHnLightInfoService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Only a service in this process can answer; a remote binder gives null. */
        public static IHnLightInfoService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IHnLightInfoService ? (IHnLightInfoService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
