/*
 * Completion listener installed by openVideo: it sets both currentState and targetState of the
 * owning view to 5, so the surface callbacks no longer auto-start, and forwards the event to the
 * client's completion listener with the view's mediaPlayer.
 */
package com.taobao.taobaoavsdk.widget.media;

import com.pnf.dex2jar2;
import com.taobao.tlog.adapter.AdapterForTLog;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class TaoVideoView$3 implements IMediaPlayer.OnCompletionListener {
    final TaoVideoView videoView;

    TaoVideoView$3(TaoVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        AdapterForTLog.c(this.videoView.logTag, "ijkplayer onCompletion");
        this.videoView.currentState = 5;
        this.videoView.targetState = 5;
        if (this.videoView.completionListener != null) {
            this.videoView.completionListener.onCompletion(this.videoView.mediaPlayer);
        }
    }
}
