/*
 * Fetches the song ranking for one RankType and reports it to an OnlineSongsCallback. A null list
 * becomes code 1 with null; a non-null list, empty or not, becomes code 0.
 */
package com.selvanix.sdk;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineSongsCallback;
import com.selvanix.sdk.entities.OnlineSong;
import com.selvanix.sdk.entities.RankType;

import java.util.List;

class XiamiSDK$22 extends Thread {
    final XiamiSDK this$0;
    final OnlineSongsCallback val$callback;
    final RankType val$type;

    XiamiSDK$22(XiamiSDK sdk, RankType rankType, OnlineSongsCallback onlineSongsCallback) {
        this.this$0 = sdk;
        this.val$type = rankType;
        this.val$callback = onlineSongsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        // The rank type is passed straight through; which chart it selects is up to
        // getRankSongsSync.
        List<OnlineSong> rankSongsSync = this.this$0.getRankSongsSync(this.val$type);
        if (rankSongsSync != null) {
            this.val$callback.onResponse(0, rankSongsSync);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
