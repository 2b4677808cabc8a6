/*
 * Starts the lyric lookup for a song id by calling findSongById with a SongLyricCallback that
 * holds this task. That callback reaches this task's StringCallback once the song arrives.
 */
package com.selvanix.sdk;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.StringCallback;

class SongLyricTask implements Runnable {
    final XiamiSDK xiamiSDK;
    final long songId;
    final StringCallback callback;

    SongLyricTask(XiamiSDK xiamiSDK, long songId, StringCallback callback) {
        this.xiamiSDK = xiamiSDK;
        this.songId = songId;
        this.callback = callback;
    }

    @Override
    public void run() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        xiamiSDK.findSongById(songId, new SongLyricCallback(this));
    }
}
