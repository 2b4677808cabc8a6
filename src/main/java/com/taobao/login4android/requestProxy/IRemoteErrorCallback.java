/*
 * Callback invoked on failure with whatever arguments the caller supplies.
 */
package com.taobao.login4android.requestProxy;

public interface IRemoteErrorCallback {
    void onError(Object... args);
}
