/*
 * Fetches the detail of one artist by id and reports it to an OnlineArtistCallback. A null result
 * means code 1 with null; a non-null artist means code 0.
 */
package com.selvanix.sdk;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineArtistCallback;
import com.selvanix.sdk.entities.OnlineArtist;

class XiamiSDK$25 extends Thread {
    final XiamiSDK this$0;
    final long val$artistId;
    final OnlineArtistCallback val$callback;

    XiamiSDK$25(XiamiSDK sdk, long artistId, OnlineArtistCallback onlineArtistCallback) {
        this.this$0 = sdk;
        this.val$artistId = artistId;
        this.val$callback = onlineArtistCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        // Only a null check decides success here; the artist is not validated further the way
        // single songs are.
        OnlineArtist fetchArtistDetailSync = this.this$0.fetchArtistDetailSync(this.val$artistId);
        if (fetchArtistDetailSync != null) {
            this.val$callback.onResponse(0, fetchArtistDetailSync);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
