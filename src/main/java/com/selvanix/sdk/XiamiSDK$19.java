/*
 * Fetches hot artists up to a page size and reports them to an OnlineArtistsCallback. A null list
 * becomes code 1 with null, anything else code 0.
 */
package com.selvanix.sdk;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineArtistsCallback;
import com.selvanix.sdk.entities.OnlineArtist;

import java.util.List;

/**
 * This is a Runnable rather than a Thread, so it runs only when handed to a thread or executor.
 */
class XiamiSDK$19 implements Runnable {
    final XiamiSDK this$0;
    final OnlineArtistsCallback val$callback;
    final int val$pageSize;

    XiamiSDK$19(XiamiSDK sdk, int pageSize, OnlineArtistsCallback onlineArtistsCallback) {
        this.this$0 = sdk;
        this.val$pageSize = pageSize;
        this.val$callback = onlineArtistsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        // Only a page size is sent; there is no page index, so this always asks for the same first
        // slice.
        List<OnlineArtist> hotArtistsSync = this.this$0.getHotArtistsSync(this.val$pageSize);
        if (hotArtistsSync != null) {
            this.val$callback.onResponse(0, hotArtistsSync);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
