/*
 * Runnable that forwards a captured surface holder to the outer player's media player through
 * surfaceCreated. The call happens only if the media player exists, MediaPlayerProxy reports
 * uplayer support and the holder has a surface, checked in that order.
 */
package com.youku.playerservice;

import android.view.SurfaceHolder;

import com.youku.uplayer.MediaPlayerProxy;

class BasePlayerImpl$22 implements Runnable {
    final BasePlayerImpl this$0;
    final SurfaceHolder val$surfaceHolder;

    BasePlayerImpl$22(BasePlayerImpl basePlayerImpl, SurfaceHolder surfaceHolder) {
        this.this$0 = basePlayerImpl;
        this.val$surfaceHolder = surfaceHolder;
    }

    @Override
    public void run() {
        if (this.this$0.mediaPlayer != null && (MediaPlayerProxy.isUplayerSupported() && this.val$surfaceHolder.getSurface() != null)) {
            this.this$0.mediaPlayer.surfaceCreated(this.val$surfaceHolder);
        }
    }
}
