/*
 * Acts as the second stage of SongLyricTask. It receives the song found by findSongById, turns its
 * lyric field into a URL, passes that URL to fem.b and sends the resulting string to the task's
 * callback; every other path sends null instead.
 */
package com.selvanix.sdk;

import android.text.TextUtils;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.OnlineSongCallback;
import com.selvanix.sdk.entities.OnlineSong;

import java.io.IOException;
import java.net.URL;

import unnamed.fem;

class SongLyricCallback implements OnlineSongCallback {
    final SongLyricTask songLyricTask;

    SongLyricCallback(SongLyricTask songLyricTask) {
        this.songLyricTask = songLyricTask;
    }

    @Override
    public void onResponse(int statusCode, OnlineSong song) {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        do {
            // A nonzero status, a missing song or a missing lyric skips the fetch. The status is
            // still forwarded unchanged below, so status 0 with a null song reaches the caller as
            // 0 with a null string.
            if (statusCode != 0 || song == null || song.getLyric() == null) {
                break;
            }
            String lyricUrl = song.getLyric().trim();
            if (TextUtils.isEmpty(lyricUrl)) {
                break;
            }
            try {
                String lyrics = fem.b(new URL(lyricUrl));
                // statusCode is 0 here, since any other value broke out above.
                songLyricTask.callback.onResponse(statusCode, lyrics);
                return;
            } catch (IOException e) {
                // Caught exceptions fall through to the null response, which then carries status
                // 0.
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } while (false);
        songLyricTask.callback.onResponse(statusCode, null);
    }
}
