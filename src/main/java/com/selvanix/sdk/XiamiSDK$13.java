/*
 * Performs the paged keyword artist search and forwards both the QueryInfo and the artist list to
 * a SearchArtistsCallback. A null result from searchArtistsSync becomes code 1 with null, any
 * other result code 0.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.SearchArtistsCallback;
import com.selvanix.sdk.entities.OnlineArtist;
import com.selvanix.sdk.entities.QueryInfo;

import java.util.List;

class XiamiSDK$13 extends Thread {
    final XiamiSDK this$0;
    final SearchArtistsCallback val$callback;
    final String val$keywords;
    final int val$pageIndex;
    final int val$pageSize;

    /**
     * pageSize comes before pageIndex, matching searchArtistsSync, so the two ints must not be
     * swapped when calling this.
     */
    XiamiSDK$13(XiamiSDK sdk, String keywords, int pageSize, int pageIndex, SearchArtistsCallback searchArtistsCallback) {
        this.this$0 = sdk;
        this.val$keywords = keywords;
        this.val$pageSize = pageSize;
        this.val$pageIndex = pageIndex;
        this.val$callback = searchArtistsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        Pair<QueryInfo, List<OnlineArtist>> searchArtistsSync = this.this$0.searchArtistsSync(this.val$keywords, this.val$pageSize, this.val$pageIndex);
        if (searchArtistsSync != null) {
            this.val$callback.onResponse(0, searchArtistsSync);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
