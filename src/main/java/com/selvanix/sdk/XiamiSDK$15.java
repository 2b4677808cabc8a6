/*
 * Performs the paged keyword album search and forwards the QueryInfo together with the album list
 * to a SearchAlbumsCallback. A null result from searchAlbumsSync becomes code 1 with null, and any
 * non-null pair becomes code 0.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.SearchAlbumsCallback;
import com.selvanix.sdk.entities.OnlineAlbum;
import com.selvanix.sdk.entities.QueryInfo;

import java.util.List;

class XiamiSDK$15 extends Thread {
    final XiamiSDK this$0;
    final SearchAlbumsCallback val$callback;
    final String val$keywords;
    final int val$pageIndex;
    final int val$pageSize;

    /**
     * Keywords, pageSize, pageIndex are stored and passed to searchAlbumsSync in that order,
     * unchanged.
     */
    XiamiSDK$15(XiamiSDK sdk, String keywords, int pageSize, int pageIndex, SearchAlbumsCallback searchAlbumsCallback) {
        this.this$0 = sdk;
        this.val$keywords = keywords;
        this.val$pageSize = pageSize;
        this.val$pageIndex = pageIndex;
        this.val$callback = searchAlbumsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        Pair<QueryInfo, List<OnlineAlbum>> searchAlbumsSync = this.this$0.searchAlbumsSync(this.val$keywords, this.val$pageSize, this.val$pageIndex);
        if (searchAlbumsSync != null) {
            this.val$callback.onResponse(0, searchAlbumsSync);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
