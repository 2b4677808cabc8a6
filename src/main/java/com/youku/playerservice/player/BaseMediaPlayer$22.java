/*
 * Switches the proxy's player mode with the captured mode and VR type.
 * BaseMediaPlayer.switchPlayerMode posts it to the handler thread and passes its isRemote argument
 * as vrType. With no proxy nothing is called, and an IllegalStateException is only logged.
 */
package com.youku.playerservice.player;

import android.util.Log;

import com.youku.uplayer.LogTag;

import unnamed.PlayerLog;

class BaseMediaPlayer$22 implements Runnable {
    final BaseMediaPlayer this$0;
    final int val$mode;
    final int val$vrType;

    BaseMediaPlayer$22(BaseMediaPlayer this$0, int i, int i2) {
        this.this$0 = this$0;
        this.val$mode = i;
        this.val$vrType = i2;
    }

    @Override
    public void run() {
        try {
            if (this.this$0.mediaPlayer != null) {
                this.this$0.mediaPlayer.switchPlayerMode(this.val$mode, this.val$vrType);
            }
        } catch (IllegalStateException e) {
            PlayerLog.debug(LogTag.TAG_PLAYER, Log.getStackTraceString(e));
        }
    }
}
