/*
 * Asks the proxy to preload the playlist at the given index and stores the returned id in the
 * player's preloadId, where stop and release later close it and reset it to -1. With no proxy
 * nothing changes, and an IllegalStateException is logged while preloadId keeps its old value.
 */
package com.youku.playerservice.player;

import android.util.Log;

import com.youku.uplayer.LogTag;

import unnamed.PlayerLog;

class BaseMediaPlayer$20 implements Runnable {
    final BaseMediaPlayer this$0;
    final String val$playlist;
    final int val$index;

    BaseMediaPlayer$20(BaseMediaPlayer this$0, String str, int i) {
        this.this$0 = this$0;
        this.val$playlist = str;
        this.val$index = i;
    }

    @Override
    public void run() {
        try {
            if (this.this$0.mediaPlayer != null) {
                this.this$0.preloadId = this.this$0.mediaPlayer.preloadDataSource(this.val$playlist, this.val$index);
                PlayerLog.debug(BaseMediaPlayer.TAG, "preloadDataSource:" + this.this$0.preloadId);
            }
        } catch (IllegalStateException e) {
            PlayerLog.debug(LogTag.TAG_PLAYER, Log.getStackTraceString(e));
        }
    }
}
