/*
 * Applies the voice flag on the handler thread for setVoiceEnabled, which has already stored the
 * same value for later prepares. With no proxy it does nothing, and an IllegalStateException is
 * logged as an error.
 */
package com.youku.playerservice.player;

import android.util.Log;

import unnamed.PlayerLog;

class BaseMediaPlayer$26 implements Runnable {
    final BaseMediaPlayer this$0;
    final int val$enable;

    BaseMediaPlayer$26(BaseMediaPlayer this$0, int i) {
        this.this$0 = this$0;
        this.val$enable = i;
    }

    @Override
    public void run() {
        try {
            if (this.this$0.mediaPlayer != null) {
                this.this$0.mediaPlayer.enableVoice(this.val$enable);
            }
        } catch (IllegalStateException e) {
            PlayerLog.error(BaseMediaPlayer.TAG, Log.getStackTraceString(e));
        }
    }
}
