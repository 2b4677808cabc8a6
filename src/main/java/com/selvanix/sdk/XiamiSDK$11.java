/*
 * Performs the same paged keyword song search as the list-only variant but forwards the full
 * QueryInfo and song pair to a SearchSongsCallback. A null result becomes code 1 with null, and a
 * non-null one becomes code 0.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.SearchSongsCallback;
import com.selvanix.sdk.entities.OnlineSong;
import com.selvanix.sdk.entities.QueryInfo;

import java.util.List;

class XiamiSDK$11 extends Thread {
    final XiamiSDK this$0;
    final SearchSongsCallback val$callback;
    final String val$keywords;
    final int val$pageIndex;
    final int val$pageSize;

    XiamiSDK$11(XiamiSDK sdk, String keywords, int pageSize, int pageIndex, SearchSongsCallback searchSongsCallback) {
        this.this$0 = sdk;
        this.val$keywords = keywords;
        this.val$pageSize = pageSize;
        this.val$pageIndex = pageIndex;
        this.val$callback = searchSongsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        Pair<QueryInfo, List<OnlineSong>> searchSongSync = this.this$0.searchSongSync(this.val$keywords, this.val$pageSize, this.val$pageIndex);
        if (searchSongSync != null) {
            // The whole pair is passed on unchanged, so the receiver reads the query info and the
            // song list together from one response.
            this.val$callback.onResponse(0, searchSongSync);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
