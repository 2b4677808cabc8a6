/*
 * Pairs the class a payload is parsed into with a weakly referenced callback, so holding a request
 * never keeps that callback reachable.
 */
package com.taobao.movie.android.common.sync.usage;

import com.taobao.movie.android.common.accs.ISyncDataCallback;

import java.lang.ref.WeakReference;

public class SyncRequest<T> {
    Class<T> dataClass;
    WeakReference<ISyncDataCallback<T>> callbackRef;

    public SyncRequest(String str, Class cls, ISyncDataCallback<T> iSyncDataCallback) {
        this.dataClass = cls;
        this.callbackRef = new WeakReference<>(iSyncDataCallback);
    }
}
