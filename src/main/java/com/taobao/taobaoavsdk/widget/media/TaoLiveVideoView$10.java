/*
 * Runnable that checks, when it runs, whether the enclosing view has rendered its first frame yet.
 * If not, and config and monitoring are present, it commits a failed "isVideoOutInTime" alarm
 * carrying the last error code.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.text.TextUtils;

import com.pnf.dex2jar2;

class TaoLiveVideoView$10 implements Runnable {
    final TaoLiveVideoView this$0;

    TaoLiveVideoView$10(TaoLiveVideoView taoLiveVideoView) {
        this.this$0 = taoLiveVideoView;
    }

    public void run() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Reports a failure when no frame has been rendered by the time this runs
        if (!this.this$0.bFirstFrameRendered && this.this$0.mConfig != null && !TextUtils.isEmpty(this.this$0.AppMonitor_Module) && this.this$0.mMonitorAdapter != null) {
            // The context string is built in the same field order as the success alarm that the
            // info listener commits on the first frame.
            this.this$0.mMonitorAdapter.alarmCommitFail(this.this$0.AppMonitor_Module, "isVideoOutInTime", String.valueOf(this.this$0.mLastErrorCode), this.this$0.mConfig.mFeedId + ";" + this.this$0.mConfig.mAccountId + ";" + this.this$0.mServerIP + ";" + this.this$0.mLocalIP + ";" + this.this$0.video_packets_ + ";" + this.this$0.audio_packets_ + ";" + this.this$0.avdiff_ + ";" + this.this$0.mConfig.mUserId);
        }
    }
}
