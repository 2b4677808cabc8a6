/*
 * Contract for handling a remote response along with its parameters, an error callback and extra
 * values.
 */
package com.taobao.login4android.requestProxy;

public interface IRemoteResponseProcessor {
    void processResponse(Object response, Object[] params, IRemoteErrorCallback errorCallback, Object... extras);
}
