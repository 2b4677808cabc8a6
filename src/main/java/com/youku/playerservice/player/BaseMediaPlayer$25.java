/*
 * Hands a rotation matrix and its length to the proxy when one exists. Unlike the other tasks here
 * it catches any Exception, not only IllegalStateException, and logs it at error level.
 */
package com.youku.playerservice.player;

import android.util.Log;

import unnamed.PlayerLog;

class BaseMediaPlayer$25 implements Runnable {
    final BaseMediaPlayer this$0;
    final int val$length;
    final float[] val$rotationMatrix;

    BaseMediaPlayer$25(BaseMediaPlayer this$0, int i, float[] fArr) {
        this.this$0 = this$0;
        this.val$length = i;
        this.val$rotationMatrix = fArr;
    }

    @Override
    public void run() {
        try {
            if (this.this$0.mediaPlayer != null) {
                this.this$0.mediaPlayer.setRotationMatrix(this.val$length, this.val$rotationMatrix);
            }
        } catch (Exception e) {
            PlayerLog.error(BaseMediaPlayer.TAG, Log.getStackTraceString(e));
        }
    }
}
