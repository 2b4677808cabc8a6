/*
 * Fetches the hot word list from the SDK and reports it to an OnlineHotWordsCallback. A non-null
 * list, even an empty one, counts as code 0, and null as code 1.
 */
package com.selvanix.sdk;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineHotWordsCallback;
import com.selvanix.sdk.entities.HotWord;

import java.util.List;

class XiamiSDK$18 extends Thread {
    final XiamiSDK this$0;
    final OnlineHotWordsCallback val$callback;

    XiamiSDK$18(XiamiSDK sdk, OnlineHotWordsCallback onlineHotWordsCallback) {
        this.this$0 = sdk;
        this.val$callback = onlineHotWordsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        // No parameters are needed; the SDK's sync fetch decides what the list holds.
        List<HotWord> fetchHotWordsSync = this.this$0.fetchHotWordsSync();
        if (fetchHotWordsSync != null) {
            this.val$callback.onResponse(0, fetchHotWordsSync);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
