// Stand-in for the Youku passport (sign-in) SDK's remote callback interface
// (com.youku.usercenter.passport.remote): a result code and message from the passport service.
package com.youku.usercenter.passport.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICallback extends IInterface {

    void onResult(int code, String message) throws RemoteException;

    abstract class Stub extends Binder implements ICallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
