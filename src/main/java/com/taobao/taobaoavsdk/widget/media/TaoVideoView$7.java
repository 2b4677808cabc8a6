/*
 * Surface callback that setRenderView registers on the current render view. Each method first
 * ignores events from any render view other than the current one. Creation stores the holder and
 * binds it to an existing player. A size change records the surface size and starts playback when
 * start() was requested and the size fits. Destruction releases the surface, detaches the display
 * and pauses.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.support.annotation.NonNull;

import com.pnf.dex2jar2;
import com.taobao.tlog.adapter.AdapterForTLog;

class TaoVideoView$7 implements IRenderView.IRenderCallback {
    final TaoVideoView videoView;

    TaoVideoView$7(TaoVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSurfaceChanged(@NonNull IRenderView.ISurfaceHolder holder, int format, int w, int h) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (holder.getRenderView() != this.videoView.renderView) {
            AdapterForTLog.e(this.videoView.logTag, "onSurfaceChanged: unmatched render callback\n");
            return;
        }
        this.videoView.surfaceWidth = w;
        this.videoView.surfaceHeight = h;
        // E.g. with shouldWaitForResize true, a 1920x1080 video starts only once a change reports
        // w 1920 and h 1080; this is the same condition onPrepared checks.
        boolean isValidState = this.videoView.targetState == 3;
        boolean hasValidSize = !this.videoView.renderView.shouldWaitForResize() || (this.videoView.videoWidth == w && this.videoView.videoHeight == h);
        if (this.videoView.mediaPlayer != null && isValidState && hasValidSize) {
            // A pending seek is applied before start; seekTo keeps the value stored unless the
            // player is already past preparation.
            if (this.videoView.seekWhenPrepared != 0) {
                this.videoView.seekTo(this.videoView.seekWhenPrepared);
            }
            this.videoView.start();
        }
    }

    @Override
    public void onSurfaceCreated(@NonNull IRenderView.ISurfaceHolder holder, int width, int height) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (holder.getRenderView() != this.videoView.renderView) {
            AdapterForTLog.e(this.videoView.logTag, "onSurfaceCreated: unmatched render callback\n");
            return;
        }
        this.videoView.surfaceHolder = holder;
        // With no player yet, the stored holder is what a later openVideo binds; openVideo does
        // nothing while the holder is null.
        if (this.videoView.mediaPlayer != null) {
            this.videoView.bindSurface(this.videoView.mediaPlayer, holder);
        } else if (this.videoView.surfaceCreatedListener != null) {
            TaoVideoView.OnSurfaceCreatedListener onSurfaceCreatedListener = this.videoView.surfaceCreatedListener;
        }
    }

    @Override
    public void onSurfaceDestroyed(@NonNull IRenderView.ISurfaceHolder holder) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (holder.getRenderView() != this.videoView.renderView) {
            AdapterForTLog.e(this.videoView.logTag, "onSurfaceDestroyed: unmatched render callback\n");
            return;
        }
        // Clearing the holder keeps openVideo from running until a new surface exists; pause then
        // sets targetState to 4, so a later onSurfaceChanged does not auto-start.
        this.videoView.releaseSurface(this.videoView.surfaceHolder);
        this.videoView.surfaceHolder = null;
        this.videoView.releaseWithoutStop();
        this.videoView.pause();
        if (this.videoView.surfaceDestroyListener != null) {
            TaoVideoView.OnSurfaceDestroyListener onSurfaceDestroyListener = this.videoView.surfaceDestroyListener;
        }
    }
}
