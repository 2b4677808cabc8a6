/*
 * Handles playback completion. It logs, commits play-experience stats, sets both current and
 * target state to 5, then forwards completion first to the single listener and then to each
 * listener in the list.
 */
package com.taobao.taobaoavsdk.widget.media;

import com.pnf.dex2jar2;

import java.util.Iterator;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class TaoLiveVideoView$2 implements IMediaPlayer.OnCompletionListener {
    final TaoLiveVideoView this$0;

    TaoLiveVideoView$2(TaoLiveVideoView taoLiveVideoView) {
        this.this$0 = taoLiveVideoView;
    }

    public void onCompletion(IMediaPlayer iMediaPlayer) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (this.this$0.mLogAdapter != null) {
            this.this$0.mLogAdapter.onLogi("AVSDK", "player onCompletion");
        }
        // The stats are committed before the states change and before any listener runs.
        this.this$0.commitPlayExperience();
        this.this$0.mCurrentState = 5;
        // Setting the target state as well as the current one replaces any earlier target state.
        this.this$0.mTargetState = 5;
        if (this.this$0.mOnCompletionListener != null) {
            // Listeners receive the view's mMediaPlayer field, not the iMediaPlayer argument.
            this.this$0.mOnCompletionListener.onCompletion(this.this$0.mMediaPlayer);
        }
        if (this.this$0.mOnCompletionListeners != null)
            for (Iterator iterator = this.this$0.mOnCompletionListeners.iterator(); iterator.hasNext();) {
                IMediaPlayer.OnCompletionListener onCompletionListener = (IMediaPlayer.OnCompletionListener) iterator.next();
                onCompletionListener.onCompletion(this.this$0.mMediaPlayer);
            }
    }
}
