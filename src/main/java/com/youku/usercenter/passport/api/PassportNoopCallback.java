/*
 * Wraps a ResultCallback as a remote ICallback; onResult takes no action, and the wrapped callback
 * is only stored.
 */
package com.youku.usercenter.passport.api;

import android.os.RemoteException;

import unnamed.ResultCallback;

final class PassportNoopCallback extends Passport.IRemoteCallBack {

    final ResultCallback aCallBack;

    PassportNoopCallback(ResultCallback resultCallback) {
        aCallBack = resultCallback;
    }

    @Override
    public void onResult(int code, String msg) throws RemoteException {

    }

}
