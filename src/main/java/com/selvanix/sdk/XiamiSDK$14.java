/*
 * Runs a paged keyword album search through the SDK and hands only the album list to an
 * OnlineAlbumsCallback. A null pair means code 1 with null; a non-null one means code 0.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineAlbumsCallback;

class XiamiSDK$14 extends Thread {
    final XiamiSDK this$0;
    final OnlineAlbumsCallback val$callback;
    final String val$keywords;
    final int val$pageIndex;
    final int val$pageSize;

    XiamiSDK$14(XiamiSDK sdk, String keywords, int pageSize, int pageIndex, OnlineAlbumsCallback onlineAlbumsCallback) {
        this.this$0 = sdk;
        this.val$keywords = keywords;
        this.val$pageSize = pageSize;
        this.val$pageIndex = pageIndex;
        this.val$callback = onlineAlbumsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        Pair searchAlbumsSync = this.this$0.searchAlbumsSync(this.val$keywords, this.val$pageSize, this.val$pageIndex);
        if (searchAlbumsSync != null) {
            // Only second, the album list, reaches the callback; the QueryInfo in first is not
            // passed on from this path.
            this.val$callback.onResponse(0, searchAlbumsSync.second);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
