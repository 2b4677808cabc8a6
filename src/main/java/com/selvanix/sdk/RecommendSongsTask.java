/*
 * Fetches recommended songs and answers the callback from whichever thread runs this task. It
 * sends status 0 with the list from pair.second, or status 1 with null if getRecommendSongsSync
 * returns null.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineSongsCallback;
import com.selvanix.sdk.entities.OnlineSong;

import java.util.List;

class RecommendSongsTask implements Runnable {
    final XiamiSDK xiamiSDK;
    final OnlineSongsCallback callback;

    RecommendSongsTask(XiamiSDK xiamiSDK, OnlineSongsCallback callback) {
        this.xiamiSDK = xiamiSDK;
        this.callback = callback;
    }

    @Override
    public void run() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        // The arguments are fixed at 10 and 1, so every run makes the same request; pair.first is
        // not forwarded.
        Pair<Integer, List<OnlineSong>> pair = xiamiSDK.getRecommendSongsSync(10, 1);
        if (pair != null) {
            callback.onResponse(0, pair.second);
        } else {
            callback.onResponse(1, null);
        }
    }
}
