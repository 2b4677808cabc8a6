/*
 * Forwards a pinch-zoom step, as a state code and a ratio, to the proxy when one exists. An
 * IllegalStateException from the proxy is logged at debug level with its stack trace and is not
 * rethrown, so it cannot end the thread that runs the task.
 */
package com.youku.playerservice.player;

import android.util.Log;

import com.youku.uplayer.LogTag;

import unnamed.PlayerLog;

class BaseMediaPlayer$18 implements Runnable {
    final BaseMediaPlayer this$0;
    final int val$state;
    final float val$ratio;

    BaseMediaPlayer$18(BaseMediaPlayer this$0, int i, float f) {
        this.this$0 = this$0;
        this.val$state = i;
        this.val$ratio = f;
    }

    @Override
    public void run() {
        try {
            if (this.this$0.mediaPlayer != null) {
                this.this$0.mediaPlayer.pinchForZoom(this.val$state, this.val$ratio);
            }
        } catch (IllegalStateException e) {
            PlayerLog.debug(LogTag.TAG_PLAYER, Log.getStackTraceString(e));
        }
    }
}
