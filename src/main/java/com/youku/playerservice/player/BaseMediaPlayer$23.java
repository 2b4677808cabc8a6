/*
 * Applies a play speed on the handler thread, but only while isPlayerPrepared holds, which also
 * ensures the proxy is non-null. ShuttleProxy is told the speed first, then the proxy; an
 * IllegalStateException is logged.
 */
package com.youku.playerservice.player;

import android.util.Log;

import com.youku.uplayer.LogTag;

import unnamed.PlayerLog;
import unnamed.ShuttleProxy;

class BaseMediaPlayer$23 implements Runnable {
    final BaseMediaPlayer this$0;
    final double val$playSpeed;

    BaseMediaPlayer$23(BaseMediaPlayer this$0, double d) {
        this.this$0 = this$0;
        this.val$playSpeed = d;
    }

    @Override
    public void run() {
        try {
            if (this.this$0.isPlayerPrepared()) {
                // The flag is true when the speed differs from 1.0 by more than 0.001, e.g. true
                // for 1.5 and false for 1.0 or 1.0005.
                ShuttleProxy.setSpeed(Math.abs(this.val$playSpeed - 1.0) > 0.001, (float) this.val$playSpeed);
                this.this$0.mediaPlayer.setPlaySpeed(this.val$playSpeed);
            }
        } catch (IllegalStateException e) {
            PlayerLog.debug(LogTag.TAG_PLAYER, Log.getStackTraceString(e));
        }
    }
}
