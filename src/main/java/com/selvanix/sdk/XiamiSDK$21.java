/*
 * Fetches the songs of one artist by id, with no paging, and reports them to an
 * OnlineSongsCallback. A null list is reported as code 1 with null, any other list as code 0.
 */
package com.selvanix.sdk;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineSongsCallback;
import com.selvanix.sdk.entities.OnlineSong;

import java.util.List;

class XiamiSDK$21 extends Thread {
    final XiamiSDK this$0;
    final long val$artistId;
    final OnlineSongsCallback val$callback;

    XiamiSDK$21(XiamiSDK sdk, long artistId, OnlineSongsCallback onlineSongsCallback) {
        this.this$0 = sdk;
        this.val$artistId = artistId;
        this.val$callback = onlineSongsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        // Unlike the artist album fetch, no page size or index is passed, so the SDK call alone
        // bounds the result.
        List<OnlineSong> fetchSongsByArtistIdSync = this.this$0.fetchSongsByArtistIdSync(this.val$artistId);
        if (fetchSongsByArtistIdSync != null) {
            this.val$callback.onResponse(0, fetchSongsByArtistIdSync);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
