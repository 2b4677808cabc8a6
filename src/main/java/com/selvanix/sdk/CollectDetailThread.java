/*
 * Looks up one collect by id on its own thread and answers the callback from that same thread:
 * status 0 with the collect's song list when getCollectDetailSync returns a collect, and status 1
 * with null otherwise.
 */
package com.selvanix.sdk;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineSongsCallback;
import com.selvanix.sdk.entities.OnlineCollect;

class CollectDetailThread extends Thread {
    final XiamiSDK xiamiSDK;
    final long collectId;
    final OnlineSongsCallback callback;

    CollectDetailThread(XiamiSDK xiamiSDK, long collectId, OnlineSongsCallback callback) {
        this.xiamiSDK = xiamiSDK;
        this.collectId = collectId;
        this.callback = callback;
    }

    @Override
    public void run() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        OnlineCollect collect = xiamiSDK.getCollectDetailSync(collectId);
        if (collect != null) {
            // Status 0 does not promise a list, because OnlineCollect.getSongs can return null.
            callback.onResponse(0, collect.getSongs());
        } else {
            callback.onResponse(1, null);
        }
    }
}
