/*
 * Turns a song's lyric field into a URL, passes it to fem.b, and reports the resulting string to
 * the callback with status 0. A missing or blank field, or an IOException or
 * ArrayIndexOutOfBoundsException on the way, ends in one status 1 call with null.
 */
package com.selvanix.sdk;

import android.text.TextUtils;

import com.pnf.dex2jar4;
import com.selvanix.sdk.callback.StringCallback;
import com.selvanix.sdk.entities.OnlineSong;

import java.io.IOException;
import java.net.URL;

import unnamed.fem;

class LyricTask implements Runnable {
    final XiamiSDK xiamiSDK;
    final OnlineSong song;
    final StringCallback callback;

    LyricTask(XiamiSDK xiamiSDK, OnlineSong song, StringCallback callback) {
        this.xiamiSDK = xiamiSDK;
        this.song = song;
        this.callback = callback;
    }

    @Override
    public void run() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        // The do/while(false) lets each failed check break out to the shared failure call at the
        // end, while the success path returns early.
        do {
            if (song.getLyric() == null) {
                break;
            }
            // Trimming first makes a whitespace-only field count as empty, e.g. "   " becomes ""
            // and breaks out.
            String lyricUrl = song.getLyric().trim();
            if (TextUtils.isEmpty(lyricUrl)) {
                break;
            }
            try {
                // new URL throws MalformedURLException, a subclass of IOException, so an
                // unparsable field also lands in the catch below.
                String lyrics = fem.b(new URL(lyricUrl));
                callback.onResponse(0, lyrics);
                return;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } while (false);
        callback.onResponse(1, null);
    }
}
