/*
 * Contract for a remote call that takes request parameters, a response processor and an error
 * callback.
 */
package com.taobao.login4android.requestProxy;

public interface IRemoteInvoker {
    void invoke(String requestParams, IRemoteResponseProcessor processor, IRemoteErrorCallback errorCallback);
}
