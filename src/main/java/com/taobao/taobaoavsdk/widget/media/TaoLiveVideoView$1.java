/*
 * Handles video size changes reported by the player. It logs the reported dimensions, reads width
 * and height back from the player into the enclosing view, passes them to the render view and
 * requests a new layout.
 */
package com.taobao.taobaoavsdk.widget.media;

import com.pnf.dex2jar2;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class TaoLiveVideoView$1 implements IMediaPlayer.OnVideoSizeChangedListener {
    final TaoLiveVideoView this$0;

    TaoLiveVideoView$1(TaoLiveVideoView taoLiveVideoView) {
        this.this$0 = taoLiveVideoView;
    }

    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (this.this$0.mLogAdapter != null) {
            this.this$0.mLogAdapter.onLogi("AVSDK", "ijkplayer onVideoSizeChanged, width: " + width + " height: " + height + " sarNum: " + sarNum + " sarDen: " + sarDen);
        }
        // The width and height parameters are only logged. The stored size is read back from the
        // player itself, so it reflects what the player returns at this moment.
        this.this$0.mVideoWidth = iMediaPlayer.getVideoWidth();
        this.this$0.mVideoHeight = iMediaPlayer.getVideoHeight();
        // If either dimension is zero, the method stops here, so the render view keeps its
        // previous size and no layout pass is requested.
        if (this.this$0.mVideoWidth == 0 || this.this$0.mVideoHeight == 0) {
            return;
        }
        if (this.this$0.mRenderView != null) {
            this.this$0.mRenderView.setVideoSize(this.this$0.mVideoWidth, this.this$0.mVideoHeight);
        }
        this.this$0.requestLayout();
    }
}
