/*
 * Performs the paged keyword collect search and forwards the full QueryInfo and OnlineCollect list
 * pair to a SearchCollectsCallback. A null result from searchCollectsSync is reported as code 1
 * with null, any non-null result as code 0.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.SearchCollectsCallback;
import com.selvanix.sdk.entities.OnlineCollect;
import com.selvanix.sdk.entities.QueryInfo;

import java.util.List;

class XiamiSDK$17 extends Thread {
    final XiamiSDK this$0;
    final SearchCollectsCallback val$callback;
    final String val$keywords;
    final int val$pageIndex;
    final int val$pageSize;

    /**
     * pageSize precedes pageIndex here and in searchCollectsSync, so both ints travel through in
     * the same positions.
     */
    XiamiSDK$17(XiamiSDK sdk, String keywords, int pageSize, int pageIndex, SearchCollectsCallback searchCollectsCallback) {
        this.this$0 = sdk;
        this.val$keywords = keywords;
        this.val$pageSize = pageSize;
        this.val$pageIndex = pageIndex;
        this.val$callback = searchCollectsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        Pair<QueryInfo, List<OnlineCollect>> searchCollectsSync = this.this$0.searchCollectsSync(this.val$keywords, this.val$pageSize, this.val$pageIndex);
        if (searchCollectsSync != null) {
            this.val$callback.onResponse(0, searchCollectsSync);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
