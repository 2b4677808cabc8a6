/*
 * Error listener that openVideo installs on the player and also calls directly when its own setup
 * throws. It builds one message from both error codes, passes it to AdapterForTLog.e and
 * AppMonitor.Alarm.a, and sets currentState and targetState to -1 so that isInPlaybackState
 * rejects the player. It then offers the error to the client listener and returns true in every
 * case.
 */
package com.taobao.taobaoavsdk.widget.media;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.pnf.dex2jar2;
import com.taobao.tlog.adapter.AdapterForTLog;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class TaoVideoView$5 implements IMediaPlayer.OnErrorListener {
    final TaoVideoView videoView;

    TaoVideoView$5(TaoVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        String errorMsg = "ijkplayer onError, framework_err: " + framework_err + ", impl_err: " + impl_err;
        AdapterForTLog.e(this.videoView.logTag, errorMsg);
        AppMonitor.Alarm.a(this.videoView.monitorModule, "play_error", errorMsg, errorMsg);
        this.videoView.currentState = -1;
        this.videoView.targetState = -1;
        if (this.videoView.errorListener == null || !this.videoView.errorListener.onError(this.videoView.mediaPlayer, framework_err, impl_err)) {
        }
        return true;
    }
}
