/*
 * Runs one online song lookup by id and quality and reports the outcome to an
 * OnlineSongsCallback-style listener: code 0 with the song when the SDK accepts it, otherwise code
 * 1 with null.
 */
package com.selvanix.sdk;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineSongCallback;
import com.selvanix.sdk.entities.OnlineSong;

class XiamiSDK$1 extends Thread {
    final XiamiSDK this$0;
    final long val$id;
    final OnlineSongCallback val$callback;
    final OnlineSong.Quality val$quality;

    XiamiSDK$1(XiamiSDK sdk, long id, OnlineSong.Quality quality, OnlineSongCallback onlineSongCallback) {
        this.this$0 = sdk;
        this.val$id = id;
        this.val$quality = quality;
        this.val$callback = onlineSongCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        OnlineSong findSongByIdSync = this.this$0.findSongByIdSync(this.val$id, this.val$quality);
        // Success is decided by the SDK's isSongValid check rather than a plain null test, so a
        // song that comes back but fails that check is still reported as code 1.
        if (this.this$0.isSongValid(findSongByIdSync)) {
            this.val$callback.onResponse(0, findSongByIdSync);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
