/*
 * Size-change listener that openVideo installs on each new IjkMediaPlayer. It copies the player's
 * width, height and sample aspect ratio into the owning TaoVideoView, pushes them to the current
 * render view and requests a new layout.
 */
package com.taobao.taobaoavsdk.widget.media;

import com.pnf.dex2jar2;
import com.taobao.tlog.adapter.AdapterForTLog;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class TaoVideoView$1 implements IMediaPlayer.OnVideoSizeChangedListener {
    final TaoVideoView videoView;

    TaoVideoView$1(TaoVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        AdapterForTLog.c(this.videoView.logTag, "ijkplayer onVideoSizeChanged, width: " + width + " height: " + height + " sarNum: " + sar_num + " sarDen: " + sar_den);
        this.videoView.videoWidth = mp.getVideoWidth();
        this.videoView.videoHeight = mp.getVideoHeight();
        this.videoView.videoSarNum = mp.getVideoSarNum();
        this.videoView.videoSarDen = mp.getVideoSarDen();
        // A zero width or height skips the render-view update and requestLayout, but the fields
        // above have already been overwritten with those zeros.
        if (this.videoView.videoWidth != 0 && this.videoView.videoHeight != 0) {
            if (this.videoView.renderView != null) {
                this.videoView.renderView.setVideoSize(this.videoView.videoWidth, this.videoView.videoHeight);
                this.videoView.renderView.setVideoSampleAspectRatio(this.videoView.videoSarNum, this.videoView.videoSarDen);
            }
            this.videoView.requestLayout();
        }
    }
}
