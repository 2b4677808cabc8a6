/*
 * Runs a paged keyword artist search through the SDK and hands only the artist list to an
 * OnlineArtistsCallback. A null pair means code 1 with null; otherwise code 0.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineArtistsCallback;

class XiamiSDK$12 extends Thread {
    final XiamiSDK this$0;
    final OnlineArtistsCallback val$callback;
    final String val$keywords;
    final int val$pageIndex;
    final int val$pageSize;

    XiamiSDK$12(XiamiSDK sdk, String keywords, int pageSize, int pageIndex, OnlineArtistsCallback onlineArtistsCallback) {
        this.this$0 = sdk;
        this.val$keywords = keywords;
        this.val$pageSize = pageSize;
        this.val$pageIndex = pageIndex;
        this.val$callback = onlineArtistsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        Pair searchArtistsSync = this.this$0.searchArtistsSync(this.val$keywords, this.val$pageSize, this.val$pageIndex);
        if (searchArtistsSync != null) {
            // The pair is untyped here, so second is handed on as the artist list without a type
            // check; the QueryInfo in first is discarded.
            this.val$callback.onResponse(0, searchArtistsSync.second);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
