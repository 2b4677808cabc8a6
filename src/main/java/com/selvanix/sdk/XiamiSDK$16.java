/*
 * Runs a paged keyword search for collects through the SDK and hands only the resulting list to an
 * OnlineCollectsCallback. A null pair becomes code 1 with null; a non-null pair becomes code 0.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineCollectsCallback;

class XiamiSDK$16 extends Thread {
    final XiamiSDK this$0;
    final OnlineCollectsCallback val$callback;
    final String val$keywords;
    final int val$pageIndex;
    final int val$pageSize;

    XiamiSDK$16(XiamiSDK sdk, String keywords, int pageSize, int pageIndex, OnlineCollectsCallback onlineCollectsCallback) {
        this.this$0 = sdk;
        this.val$keywords = keywords;
        this.val$pageSize = pageSize;
        this.val$pageIndex = pageIndex;
        this.val$callback = onlineCollectsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        Pair searchCollectsSync = this.this$0.searchCollectsSync(this.val$keywords, this.val$pageSize, this.val$pageIndex);
        if (searchCollectsSync != null) {
            // The untyped pair's second element is passed on as the list, and the QueryInfo in
            // first is dropped.
            this.val$callback.onResponse(0, searchCollectsSync.second);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
