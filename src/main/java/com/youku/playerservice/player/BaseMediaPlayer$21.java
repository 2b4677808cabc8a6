/*
 * Resets the panoramic view in the proxy when one exists. An IllegalStateException thrown by the
 * proxy is logged at debug level and otherwise ignored.
 */
package com.youku.playerservice.player;

import android.util.Log;

import com.youku.uplayer.LogTag;

import unnamed.PlayerLog;

class BaseMediaPlayer$21 implements Runnable {
    final BaseMediaPlayer this$0;

    BaseMediaPlayer$21(BaseMediaPlayer this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        try {
            if (this.this$0.mediaPlayer != null) {
                this.this$0.mediaPlayer.resetPanoramic();
            }
        } catch (IllegalStateException e) {
            PlayerLog.debug(LogTag.TAG_PLAYER, Log.getStackTraceString(e));
        }
    }
}
