/*
 * Bound Android service that exposes strategy lookups to clients through an AIDL binder, answering
 * each call from the shared LocalStorage instance.
 */
package anet.channel.strategy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import anet.channel.strategy.aidl.IStrategyService;

import java.util.List;

import pnf.this_.object.does.not.Exist;

import unnamed.LocalStorage;

public final class StrategyService extends Service {

    /**
     * Both methods forward the host to LocalStorage and return its list as is.
     */
    IStrategyService.Stub binder = new IStrategyService.Stub() {
        @Override
        public List getStrategyList(String host) throws RemoteException {
            Exist.record(Exist.probe() ? 1 : 0);
            return LocalStorage.getInstance().getStrategyList(host);
        }

        @Override
        public List getStrategyListByHost(String host) throws RemoteException {
            Exist.record(Exist.probe() ? 1 : 0);
            return LocalStorage.getInstance().getStrategyListByHost(host);
        }
    };

    /**
     * Every bind gets the same binder object, whatever the intent.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Exist.record(Exist.probe() ? 1 : 0);
        return binder;
    }
}
