/*
 * Searches songs by name and artist on its own thread and takes only the first hit. If that song
 * has a lyric field, it hands the same callback on to getLrc; otherwise it answers status 1 with
 * null itself.
 */
package com.selvanix.sdk;

import android.annotation.TargetApi;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.StringCallback;
import com.selvanix.sdk.entities.OnlineSong;

import java.util.List;

class SongLrcThread extends Thread {
    final XiamiSDK xiamiSDK;
    final String songName;
    final String artistName;
    final StringCallback callback;

    SongLrcThread(XiamiSDK xiamiSDK, String songName, String artistName, StringCallback callback) {
        this.xiamiSDK = xiamiSDK;
        this.songName = songName;
        this.artistName = artistName;
        this.callback = callback;
    }

    @Override
    @TargetApi(5)
    public void run() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        List<OnlineSong> songList = xiamiSDK.findSongByNameSync(songName, artistName, null);
        do {
            if (songList != null && songList.size() > 0) {
                // Later results are never examined, even when the first lacks a lyric and another
                // has one.
                OnlineSong s = songList.get(0);
                if (s != null && s.getLyric() != null) {
                    // After the hand-off this method never calls the callback again, so answering
                    // it is left to getLrc.
                    xiamiSDK.getLrc(s, callback);
                    return;
                }
            }
        } while (false);
        callback.onResponse(1, null);
    }
}
