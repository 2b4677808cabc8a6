/*
 * Fetches one page of an artist's albums by artist id and gives only the album list to an
 * OnlineAlbumsCallback. A null pair from fetchAlbumsByArtistIdSync becomes code 1 with null;
 * otherwise code 0.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineAlbumsCallback;

class XiamiSDK$20 extends Thread {
    final XiamiSDK this$0;
    final long val$artistId;
    final OnlineAlbumsCallback val$callback;
    final int val$pageIndex;
    final int val$pageSize;

    /**
     * The long artist id comes first, then pageSize and pageIndex, exactly as
     * fetchAlbumsByArtistIdSync expects them.
     */
    XiamiSDK$20(XiamiSDK sdk, long artistId, int pageSize, int pageIndex, OnlineAlbumsCallback onlineAlbumsCallback) {
        this.this$0 = sdk;
        this.val$artistId = artistId;
        this.val$pageSize = pageSize;
        this.val$pageIndex = pageIndex;
        this.val$callback = onlineAlbumsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        Pair fetchAlbumsByArtistIdSync = this.this$0.fetchAlbumsByArtistIdSync(this.val$artistId, this.val$pageSize, this.val$pageIndex);
        if (fetchAlbumsByArtistIdSync != null) {
            // Only second, the album list, is passed on; first is discarded.
            this.val$callback.onResponse(0, fetchAlbumsByArtistIdSync.second);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
