/*
 * Handles the prepared event. For an IjkMediaPlayer it reads the server IP, local IP and via
 * properties into the view. It then sets the current state to 2 and notifies the single and list
 * listeners. Finally it reads the video size, applies any pending seek and starts playback when
 * the target state is 3.
 */
package com.taobao.taobaoavsdk.widget.media;

import com.pnf.dex2jar2;

import java.util.Iterator;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

class TaoLiveVideoView$6 implements IMediaPlayer.OnPreparedListener {
    final TaoLiveVideoView this$0;

    TaoLiveVideoView$6(TaoLiveVideoView taoLiveVideoView) {
        this.this$0 = taoLiveVideoView;
    }

    public void onPrepared(IMediaPlayer iMediaPlayer) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (iMediaPlayer instanceof IjkMediaPlayer) {
            IjkMediaPlayer ijkMediaPlayer = (IjkMediaPlayer) iMediaPlayer;
            // The server and local IPs feed the context strings of the "isVideoOutInTime" alarms
            // built by the info listener and the timeout runnable.
            this.this$0.mServerIP = ijkMediaPlayer._getPropertyString(21003);
            this.this$0.mLocalIP = ijkMediaPlayer._getPropertyString(21004);
            this.this$0.mVia = ijkMediaPlayer._getPropertyString(20121);
        }
        if (this.this$0.mLogAdapter != null) {
            this.this$0.mLogAdapter.onLogi("AVSDK", "player onPrepared");
        }
        this.this$0.mCurrentState = 2;
        if (this.this$0.mOnPreparedListener != null) {
            this.this$0.mOnPreparedListener.onPrepared(this.this$0.mMediaPlayer);
        }
        if (this.this$0.mOnPreparedListeners != null)
            for (Iterator iterator = this.this$0.mOnPreparedListeners.iterator(); iterator.hasNext();) {
                IMediaPlayer.OnPreparedListener onPreparedListener = (IMediaPlayer.OnPreparedListener) iterator.next();
                onPreparedListener.onPrepared(this.this$0.mMediaPlayer);
            }
        this.this$0.mVideoWidth = iMediaPlayer.getVideoWidth();
        this.this$0.mVideoHeight = iMediaPlayer.getVideoHeight();
        // A pending seek of 0 is skipped. The value is not cleared here.
        int seekWhenPrepared = this.this$0.mSeekWhenPrepared;
        if (seekWhenPrepared != 0) {
            this.this$0.seekTo(seekWhenPrepared);
        }
        // With an unknown size, start is called directly. With a known size, start happens only
        // when a render view exists, so a null render view with a known size leaves playback
        // unstarted here.
        if (this.this$0.mVideoWidth == 0 || this.this$0.mVideoHeight == 0) {
            if (this.this$0.mTargetState == 3) {
                this.this$0.start();
                return;
            }
            return;
        }
        if (this.this$0.mRenderView != null) {
            this.this$0.mRenderView.setVideoSize(this.this$0.mVideoWidth, this.this$0.mVideoHeight);
            if (this.this$0.mTargetState == 3) {
                this.this$0.start();
            }
        }
    }
}
