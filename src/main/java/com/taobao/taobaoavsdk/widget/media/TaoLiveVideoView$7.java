/*
 * Runnable that tears down one IjkMediaPlayer in the order stop, reset, release, with a log line
 * before and after each step. The player is captured at construction, so the runnable acts on that
 * instance even if the view later holds another one.
 */
package com.taobao.taobaoavsdk.widget.media;

import com.pnf.dex2jar2;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

class TaoLiveVideoView$7 implements Runnable {
    final IjkMediaPlayer val$mediaPlayer;
    final TaoLiveVideoView this$0;

    TaoLiveVideoView$7(TaoLiveVideoView taoLiveVideoView, IjkMediaPlayer ijkMediaPlayer) {
        this.this$0 = taoLiveVideoView;
        this.val$mediaPlayer = ijkMediaPlayer;
    }

    public void run() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (this.this$0.mLogAdapter != null) {
            this.this$0.mLogAdapter.onLogi("AVSDK", "ijkplayer stop begin");
        }
        // Stop comes before reset, and release comes last.
        this.val$mediaPlayer.stop();
        if (this.this$0.mLogAdapter != null) {
            this.this$0.mLogAdapter.onLogi("AVSDK", "ijkplayer stop end");
        }
        if (this.this$0.mLogAdapter != null) {
            this.this$0.mLogAdapter.onLogi("AVSDK", "ijkplayer reset begin");
        }
        this.val$mediaPlayer.reset();
        if (this.this$0.mLogAdapter != null) {
            this.this$0.mLogAdapter.onLogi("AVSDK", "ijkplayer reset end");
        }
        if (this.this$0.mLogAdapter != null) {
            this.this$0.mLogAdapter.onLogi("AVSDK", "ijkplayer release begin");
        }
        this.val$mediaPlayer.release();
        if (this.this$0.mLogAdapter != null) {
            // The begin and end log pairs show which of the three calls has not returned when
            // teardown stalls.
            this.this$0.mLogAdapter.onLogi("AVSDK", "ijkplayer relase end");
        }
    }
}
