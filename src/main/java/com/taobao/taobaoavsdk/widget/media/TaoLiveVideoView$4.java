/*
 * Handles player errors. It records the error code on the view, logs it, reports a playerError
 * stat, commits play-experience stats and sets both states to -1. Error -111 under one config is
 * recovered by release and restart with another player type. Any other error is offered to the
 * single listener and, if that listener is absent or returns false, to the listener list.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.text.TextUtils;

import com.pnf.dex2jar2;

import java.util.HashMap;
import java.util.Iterator;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class TaoLiveVideoView$4 implements IMediaPlayer.OnErrorListener {
    final TaoLiveVideoView this$0;

    TaoLiveVideoView$4(TaoLiveVideoView taoLiveVideoView) {
        this.this$0 = taoLiveVideoView;
    }

    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The timeout runnable later reads this code for its failed "isVideoOutInTime" alarm.
        this.this$0.mLastErrorCode = what;
        String message = "player onError, framework_err: " + what + ", impl_err: " + extra;
        if (this.this$0.mLogAdapter != null) {
            this.this$0.mLogAdapter.onLoge("AVSDK", message);
        }
        if (this.this$0.mConfig != null && !TextUtils.isEmpty(this.this$0.AppMonitor_Module) && this.this$0.mMonitorAdapter != null) {
            HashMap<String, String> baseDimensionValues = this.this$0.getBaseDimensionValues();
            baseDimensionValues.put("error_code", String.valueOf(what));
            HashMap<String, Double> hashMap = new HashMap();
            hashMap.put("timestamp", (double) System.currentTimeMillis());
            this.this$0.mMonitorAdapter.statCommit(this.this$0.AppMonitor_Module, "playerError", baseDimensionValues, hashMap);
        }
        this.this$0.commitPlayExperience();
        this.this$0.mCurrentState = -1;
        this.this$0.mTargetState = -1;
        boolean z = true;
        // On error -111 with player type 1 in scenario 2, restart with player type 2
        if (what == -111 && this.this$0.mConfig != null && this.this$0.mConfig.mPlayerType == 1 && this.this$0.mConfig.mScenarioType == 2) {
            // The player type is changed between release and start, so start uses type 2. This
            // path returns true and hides the error from listeners.
            this.this$0.release(true);
            this.this$0.mConfig.mPlayerType = 2;
            this.this$0.start();
        } else if (this.this$0.mOnErrorListener == null || !this.this$0.mOnErrorListener.onError(this.this$0.mMediaPlayer, what, extra)) {
            // With a list present, the result is the last listener's return value, so earlier
            // results are overwritten, and an empty list gives false. With no list the result
            // stays true.
            if (this.this$0.mOnErrorListeners != null) {
                z = false;
                for (Iterator iterator = this.this$0.mOnErrorListeners.iterator(); iterator.hasNext();) {
                    IMediaPlayer.OnErrorListener onErrorListener = (IMediaPlayer.OnErrorListener) iterator.next();
                    z = onErrorListener.onError(this.this$0.mMediaPlayer, what, extra);
                }
            }
        }
        return z;
    }
}
