/*
 * Runs a paged keyword song search through the SDK and passes only the song list on. A null pair
 * from searchSongSync becomes code 1 with null; any non-null pair becomes code 0.
 */
package com.selvanix.sdk;

import android.util.Pair;

import java.util.List;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineSongsCallback;

class XiamiSDK$10 extends Thread {
    final XiamiSDK this$0;
    final OnlineSongsCallback val$callback;
    final String val$keywords;
    final int val$pageIndex;
    final int val$pageSize;

    /**
     * Arguments arrive as keywords, pageSize, pageIndex, the same order searchSongSync takes them,
     * so reordering here would silently swap page size and page index.
     */
    XiamiSDK$10(XiamiSDK sdk, String keywords, int pageSize, int pageIndex, OnlineSongsCallback onlineSongsCallback) {
        this.this$0 = sdk;
        this.val$keywords = keywords;
        this.val$pageSize = pageSize;
        this.val$pageIndex = pageIndex;
        this.val$callback = onlineSongsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        Pair searchSongSync = this.this$0.searchSongSync(this.val$keywords, this.val$pageSize, this.val$pageIndex);
        if (searchSongSync != null) {
            // The pair's first element, the QueryInfo, is dropped; callers that need it use the
            // SearchSongsCallback variant, which forwards the whole pair.
            this.val$callback.onResponse(0, (List) searchSongSync.second);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
