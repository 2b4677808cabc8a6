/*
 * Fetches the song list of one radio, identified by a type and an id, and reports it to an
 * OnlineSongsCallback. A null list from fetchRadioDetailSync becomes code 1 with null, anything
 * else code 0.
 */
package com.selvanix.sdk;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineSongsCallback;
import com.selvanix.sdk.entities.OnlineSong;

import java.util.List;

class XiamiSDK$24 extends Thread {
    final XiamiSDK this$0;
    final OnlineSongsCallback val$callback;
    final long val$radioId;
    final int val$radioType;

    /**
     * radioType is taken before radioId and passed to fetchRadioDetailSync in that same order; the
     * int and long are not interchangeable.
     */
    XiamiSDK$24(XiamiSDK sdk, int radioType, long radioId, OnlineSongsCallback onlineSongsCallback) {
        this.this$0 = sdk;
        this.val$radioType = radioType;
        this.val$radioId = radioId;
        this.val$callback = onlineSongsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        List<OnlineSong> fetchRadioDetailSync = this.this$0.fetchRadioDetailSync(this.val$radioType, this.val$radioId);
        if (fetchRadioDetailSync != null) {
            this.val$callback.onResponse(0, fetchRadioDetailSync);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
