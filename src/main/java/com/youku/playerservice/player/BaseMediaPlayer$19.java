/*
 * Sends the interface orientation captured at construction to the proxy when one exists. An
 * IllegalStateException from the proxy is logged with its stack trace at debug level and not
 * rethrown, so the thread running the task carries on.
 */
package com.youku.playerservice.player;

import android.util.Log;

import com.youku.uplayer.LogTag;

import unnamed.PlayerLog;

class BaseMediaPlayer$19 implements Runnable {
    final BaseMediaPlayer this$0;
    final int val$orientation;

    BaseMediaPlayer$19(BaseMediaPlayer this$0, int i) {
        this.this$0 = this$0;
        this.val$orientation = i;
    }

    @Override
    public void run() {
        try {
            if (this.this$0.mediaPlayer != null) {
                this.this$0.mediaPlayer.setInterfaceOrientation(this.val$orientation);
            }
        } catch (IllegalStateException e) {
            PlayerLog.debug(LogTag.TAG_PLAYER, Log.getStackTraceString(e));
        }
    }
}
