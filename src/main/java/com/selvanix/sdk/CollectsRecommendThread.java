/*
 * Fetches one page of recommended collects on its own thread and answers the callback from that
 * thread. It sends status 0 with the page's collect list when getCollectsRecommendSync returns a
 * pair, and status 1 with null when it returns null.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineCollectsCallback;
import com.selvanix.sdk.entities.OnlineCollect;

import java.util.List;

class CollectsRecommendThread extends Thread {
    final XiamiSDK xiamiSDK;
    final int pageSize;
    final int pageIndex;
    final OnlineCollectsCallback callback;

    CollectsRecommendThread(XiamiSDK xiamiSDK, int pageSize, int pageIndex,
                            OnlineCollectsCallback callback) {
        this.xiamiSDK = xiamiSDK;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.callback = callback;
    }

    @Override
    public void run() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        // Only pair.second reaches the callback; the Integer in pair.first is dropped here.
        Pair<Integer, List<OnlineCollect>> pair = xiamiSDK.getCollectsRecommendSync(pageSize, pageIndex);
        if (pair != null) {
            callback.onResponse(0, pair.second);
        } else {
            callback.onResponse(1, null);
        }
    }
}
