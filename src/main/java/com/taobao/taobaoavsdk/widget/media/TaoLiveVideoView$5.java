/*
 * Stores the player's latest buffered percentage on the enclosing view; a buffering update does
 * nothing else.
 */
package com.taobao.taobaoavsdk.widget.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class TaoLiveVideoView$5 implements IMediaPlayer.OnBufferingUpdateListener {
    final TaoLiveVideoView this$0;

    TaoLiveVideoView$5(TaoLiveVideoView taoLiveVideoView) {
        this.this$0 = taoLiveVideoView;
    }

    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        this.this$0.mCurrentBufferPercentage = percent;
    }
}
