/*
 * Fetches the detail of one album by id and reports only that album's songs to an
 * OnlineSongsCallback. A null album becomes code 1 with null, a found album code 0.
 */
package com.selvanix.sdk;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineSongsCallback;
import com.selvanix.sdk.entities.OnlineAlbum;

class XiamiSDK$3 extends Thread {
    final XiamiSDK this$0;
    final long val$albumId;
    final OnlineSongsCallback val$callback;

    XiamiSDK$3(XiamiSDK sdk, long albumId, OnlineSongsCallback onlineSongsCallback) {
        this.this$0 = sdk;
        this.val$albumId = albumId;
        this.val$callback = onlineSongsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        OnlineAlbum albumsDetailSync = this.this$0.getAlbumsDetailSync(this.val$albumId);
        if (albumsDetailSync != null) {
            // The album itself is discarded; the callback gets getSongs, which may be null even
            // when the code is 0.
            this.val$callback.onResponse(0, albumsDetailSync.getSongs());
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
