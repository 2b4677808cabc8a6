// Stand-in for the mini-app container (Ariver engine): the channel to a client process.
package com.alibaba.ariver.kernel.api;

import android.os.RemoteException;

public interface IIpcChannel {
    boolean isFinishing() throws RemoteException;
}
