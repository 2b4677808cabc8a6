// Stand-in for the Youku passport (sign-in) SDK's remote service interface
// (com.youku.usercenter.passport.remote): the calls Passport makes. The passport service itself is
// not in this build, so asInterface gives no proxy for a foreign binder and the caller stays
// "not logged in".
package com.youku.usercenter.passport.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPassportService extends IInterface {

    String getSToken() throws RemoteException;

    boolean isLogin() throws RemoteException;

    boolean isLogining() throws RemoteException;

    UserInfo getUserInfo() throws RemoteException;

    boolean handleCookieError(int errorCode, long timeStamp) throws RemoteException;

    void initWithCallback(ICallback callback, PassportConfig config) throws RemoteException;

    abstract class Stub extends Binder implements IPassportService {
        static final String DESCRIPTOR = "com.youku.usercenter.passport.remote.IPassportService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service when it lives in this process; null otherwise (no remote proxy here). */
        public static IPassportService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPassportService ? (IPassportService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
