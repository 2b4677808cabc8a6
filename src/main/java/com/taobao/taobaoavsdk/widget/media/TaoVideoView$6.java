/*
 * Stores the latest buffering percentage from the player in bufferPercentage; getBufferPercentage
 * returns it while a player exists, and openVideo resets it to 0 for each new player.
 */
package com.taobao.taobaoavsdk.widget.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class TaoVideoView$6 implements IMediaPlayer.OnBufferingUpdateListener {
    final TaoVideoView videoView;

    TaoVideoView$6(TaoVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        this.videoView.bufferPercentage = percent;
    }
}
