/*
 * Fetches one page of the week's hot albums and gives only the album list to an
 * OnlineAlbumsCallback. A null pair becomes code 1 with null, a non-null pair code 0.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineAlbumsCallback;

class XiamiSDK$2 extends Thread {
    final XiamiSDK this$0;
    final OnlineAlbumsCallback val$callback;
    final int val$pageIndex;
    final int val$pageSize;

    XiamiSDK$2(XiamiSDK sdk, int pageSize, int pageIndex, OnlineAlbumsCallback onlineAlbumsCallback) {
        this.this$0 = sdk;
        this.val$pageSize = pageSize;
        this.val$pageIndex = pageIndex;
        this.val$callback = onlineAlbumsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        Pair weekHotAlbumsSync = this.this$0.getWeekHotAlbumsSync(this.val$pageSize, this.val$pageIndex);
        if (weekHotAlbumsSync != null) {
            // The untyped pair's second element is forwarded as the list, so whatever
            // getWeekHotAlbumsSync returns in first is dropped.
            this.val$callback.onResponse(0, weekHotAlbumsSync.second);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
