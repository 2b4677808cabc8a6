/*
 * Handles info events from the player. Each event is logged and forwarded to the single info
 * listener and the listener list, and then its code selects local handling. Code 3 marks the first
 * rendered frame, 701 and 702 bracket a buffering period, and 10001 updates the rotation. Codes
 * 713, 715 and 704 to 711 are logged or reported. Timing state lives in fields of the enclosing
 * view (buffering start and end, last reported buffering, last buffer-load time, counters), which
 * these branches read and update across calls.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

class TaoLiveVideoView$3 implements IMediaPlayer.OnInfoListener {
    final TaoLiveVideoView this$0;

    TaoLiveVideoView$3(TaoLiveVideoView taoLiveVideoView) {
        this.this$0 = taoLiveVideoView;
    }

    public boolean onInfo(IMediaPlayer iMediaPlayer, long what, long arg2, long arg3, Object extra) {
        if (this.this$0.mLogAdapter != null) {
            this.this$0.mLogAdapter.onLogi("AVSDK", "player onInfo, arg1: " + what + " arg2: " + arg2 + " arg3: " + arg3);
        }
        // Forwarding happens before local handling, so external listeners see an event before
        // fields such as bFirstFrameRendered or mBuffering_start are updated for it.
        if (this.this$0.mOnInfoListener != null) {
            this.this$0.mOnInfoListener.onInfo(iMediaPlayer, what, arg2, arg3, extra);
        }
        if (this.this$0.mOnInfoListeners != null) {
            for (Iterator iterator = this.this$0.mOnInfoListeners.iterator(); iterator.hasNext();) {
                IMediaPlayer.OnInfoListener onInfoListener = (IMediaPlayer.OnInfoListener) iterator.next();
                onInfoListener.onInfo(iMediaPlayer, what, arg2, arg3, extra);
            }
        }
        // The long code is narrowed to int. The nested checks test 3, 701, 702, 10001, 713 and 715
        // in turn, and any other code reaches the switch below.
        int infoCode = (int) what;
        if (infoCode != 3) {
            if (infoCode != 701) {
                if (infoCode != 702) {
                    if (infoCode != 10001) {
                        if (infoCode == 713) {
                            if (this.this$0.mLogAdapter != null) {
                                this.this$0.mLogAdapter.onLogi("AVSDK", "MEDIA_INFO_FRAME_QUEUE_NULL");
                            }
                        } else if (infoCode != 715) {
                            switch (infoCode) {
                                case 704:
                                    // Reporting needs a non-empty module and an adapter. The
                                    // pts_dts stat takes only pts from arg2; frame_count and dts
                                    // are fixed at 0.
                                    if (!TextUtils.isEmpty(this.this$0.AppMonitor_Module) && this.this$0.mMonitorAdapter != null) {
                                        this.this$0.mMonitorAdapter.alarmCommitSuccess(this.this$0.AppMonitor_Module, "key_frame_pts", "pts:" + arg2);
                                        HashMap<String, String> baseDimensionValues = this.this$0.getBaseDimensionValues();
                                        HashMap<String, Double> hashMap = new HashMap();
                                        hashMap.put("frame_count", (double) 0.0f);
                                        hashMap.put("pts", (double) arg2);
                                        hashMap.put("dts", (double) 0.0f);
                                        this.this$0.mMonitorAdapter.statCommit(this.this$0.AppMonitor_Module, "pts_dts", baseDimensionValues, hashMap);
                                        break;
                                    }
                                    break;
                                // These five codes share one log line that shows the transition
                                // from arg2 to arg3.
                                case 705:
                                case 706:
                                case 707:
                                case 708:
                                case 711:
                                    if (this.this$0.mLogAdapter != null) {
                                        this.this$0.mLogAdapter.onLogi("AVSDK", "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2 + " -> " + arg3);
                                        break;
                                    }
                                    break;
                                case 709:
                                    if (this.this$0.mLogAdapter != null) {
                                        this.this$0.mLogAdapter.onLogi("AVSDK", "MEDIA_INFO_STREAM_ABNORMAL_VIDEO_DTS");
                                        break;
                                    }
                                    break;
                                case 710:
                                    if (this.this$0.mLogAdapter != null) {
                                        this.this$0.mLogAdapter.onLogi("AVSDK", "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2);
                                    }
                                    // Code 710 commits a "net_shake" stat with the current
                                    // wall-clock time and arg2 as the delay.
                                    if (!TextUtils.isEmpty(this.this$0.AppMonitor_Module) && this.this$0.mMonitorAdapter != null) {
                                        long eventTime = System.currentTimeMillis();
                                        HashMap<String, String> baseDimensionValues = this.this$0.getBaseDimensionValues();
                                        HashMap<String, Double> hashMap = new HashMap();
                                        hashMap.put("event_time", (double) eventTime);
                                        hashMap.put("delay", (double) arg2);
                                        this.this$0.mMonitorAdapter.statCommit(this.this$0.AppMonitor_Module, "net_shake", baseDimensionValues, hashMap);
                                        break;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Code 715 expects extra to be a String, and the cast fails for any
                            // other type. arg3 is logged as its pts.
                            String str = (String) extra;
                            if (this.this$0.mLogAdapter != null) {
                                this.this$0.mLogAdapter.onLogi("AVSDK", "SEI STRUCT: " + str + ",pts: " + arg3);
                            }
                        }
                    } else {
                        // The rotation is stored on the view as well as pushed to the render view,
                        // so it is still kept when the render view is null.
                        this.this$0.mVideoRotationDegree = (int) arg2;
                        if (this.this$0.mRenderView != null)
                            this.this$0.mRenderView.setVideoRotation((int) arg2);
                    }
                } else {
                    // Example: a start at 1,000,000 and an end at 1,004,000 give 4000 ms, which
                    // passes the 0 to 10000 range. A 702 with no earlier 701 leaves
                    // mBuffering_start at 0, and the resulting huge duration fails that range.
                    this.this$0.mBuffering_end = System.currentTimeMillis();
                    long bufferingDuration = this.this$0.mBuffering_end - this.this$0.mBuffering_start;
                    // Only buffering after the first frame, at most 10 s long and over 5 min after the last reported one
                    if (bufferingDuration >= 0 && bufferingDuration <= 10000 && this.this$0.bFirstFrameRendered && this.this$0.mBuffering_end - this.this$0.mLast_buffering > 300000 && !TextUtils.isEmpty(this.this$0.AppMonitor_Module) && this.this$0.mMonitorAdapter != null) {
                        HashMap<String, String> baseDimensionValues = this.this$0.getBaseDimensionValues();
                        HashMap<String, Double> hashMap = new HashMap();
                        hashMap.put("buffering_start_time", (double) this.this$0.mBuffering_start);
                        hashMap.put("buffering_end_time", (double) this.this$0.mBuffering_end);
                        hashMap.put("buffering_duration", (double) bufferingDuration);
                        // The count and total time grow only for buffering periods that pass every
                        // check and get reported, not for every 702.
                        this.this$0.mBufferingCount += 1;
                        this.this$0.mBufferingTotalTime += bufferingDuration;
                        // The interval runs from the end of the previously reported buffering to
                        // this start. For example, a last report at 1,000,000 and a start at
                        // 1,400,000 give 400000. It is 0 while nothing has been reported yet.
                        hashMap.put("buffering_interval", this.this$0.mLast_buffering == 0 ? 0.0 : (double) (this.this$0.mBuffering_start - this.this$0.mLast_buffering));
                        if (this.this$0.mMediaPlayer != null && (this.this$0.mMediaPlayer instanceof IjkMediaPlayer))
                            hashMap.put("video_decode_fps", (double) ((IjkMediaPlayer) this.this$0.mMediaPlayer)._getPropertyFloat(10001, 0.0f));
                        this.this$0.mMonitorAdapter.statCommit(this.this$0.AppMonitor_Module, "taolive_buffering", baseDimensionValues, hashMap);
                        // mLast_buffering moves only when a report is committed, so the
                        // five-minute gap is measured between reported periods.
                        this.this$0.mLast_buffering = this.this$0.mBuffering_end;
                    }
                }
            } else {
                // Example: with lastBufferLoadTime at 0 the first start counts 1, and a next start
                // within the interval makes 2. A start after a longer gap sets the count to 0, not
                // 1.
                this.this$0.mBuffering_start = System.currentTimeMillis();
                long bufferingStart = this.this$0.mBuffering_start;
                // Counts buffering starts; the count resets when the gap to the previous one exceeds the interval
                if (this.this$0.lastBufferLoadTime == 0) {
                    this.this$0.bufferLoadFrequencyCounter++;
                } else if (bufferingStart - this.this$0.lastBufferLoadTime > this.this$0.bufferLoadCountTimeInterval) {
                    this.this$0.bufferLoadFrequencyCounter = 0;
                } else {
                    this.this$0.bufferLoadFrequencyCounter++;
                }
                this.this$0.lastBufferLoadTime = bufferingStart;
                // Once the count reaches the limit, a synthetic code 903 with zero args and null
                // extra goes to the same listeners. The counter is not reset here, so each further
                // start within the interval sends 903 again.
                if (this.this$0.bufferLoadFrequencyCounter >= this.this$0.bufferLoadCountLimit) {
                    if (this.this$0.mLogAdapter != null) {
                        // The ", 15000" in this message is literal text, not the configured
                        // interval or limit.
                        this.this$0.mLogAdapter.onLogi("AVSDK", "adapt: " + this.this$0.bufferLoadFrequencyCounter + " , 15000");
                    }
                    if (this.this$0.mOnInfoListener != null) {
                        this.this$0.mOnInfoListener.onInfo(iMediaPlayer, 903, 0, 0, null);
                    }
                    if (this.this$0.mOnInfoListeners != null) {
                        for (Iterator iterator = this.this$0.mOnInfoListeners.iterator(); iterator.hasNext();) {
                            IMediaPlayer.OnInfoListener onInfoListener = (IMediaPlayer.OnInfoListener) iterator.next();
                            onInfoListener.onInfo(iMediaPlayer, 903, 0, 0, null);
                        }
                    }
                }
            }
        } else {
            // The flag is set before the monitoring check, so the timeout runnable sees the first
            // frame as rendered even when monitoring is off.
            this.this$0.bFirstFrameRendered = true;
            if (this.this$0.mCoverImgView != null)
                TaoLiveVideoView.startViewFadeAnimation(this.this$0.mCoverImgView);
            long firstFrameEnd = System.currentTimeMillis();
            // Example: mStartTime 1,000,000 and a frame at 1,002,500 give 2500 ms.
            this.this$0.mFirstRenderTime = firstFrameEnd - this.this$0.mStartTime;
            // Returning here skips only the reports; the flag and the cover fade are already done.
            if (TextUtils.isEmpty(this.this$0.AppMonitor_Module) || this.this$0.mMonitorAdapter == null)
                return true;

            // The success alarm is sent only for first frames within 10000 ms. Slower ones still
            // get the stat below.
            if (this.this$0.mFirstRenderTime <= 10000 && this.this$0.mConfig != null)
                this.this$0.mMonitorAdapter.alarmCommitSuccess(this.this$0.AppMonitor_Module, "isVideoOutInTime", this.this$0.mConfig.mFeedId + ";" + this.this$0.mConfig.mAccountId + ";" + this.this$0.mServerIP + ";" + this.this$0.mLocalIP + ";" + this.this$0.video_packets_ + ";" + this.this$0.audio_packets_ + ";" + this.this$0.avdiff_ + ";" + this.this$0.mConfig.mUserId);
            HashMap<String, String> baseDimensionValues = this.this$0.getBaseDimensionValues();
            HashMap<String, Double> hashMap = new HashMap();
            hashMap.put("first_frame_start", (double) this.this$0.mStartTime);
            hashMap.put("first_frame_end", (double) firstFrameEnd);
            hashMap.put("first_frame_render", (double) this.this$0.mFirstRenderTime);
            // The level1 and level2 durations are added only for an IjkMediaPlayer; otherwise
            // these keys are absent from the stat.
            if (this.this$0.mMediaPlayer != null && (this.this$0.mMediaPlayer instanceof IjkMediaPlayer)) {
                hashMap.put("level1_duration", (double) ((IjkMediaPlayer) this.this$0.mMediaPlayer)._getPropertyLong(20118, 0L));
                hashMap.put("level2_duration", (double) ((IjkMediaPlayer) this.this$0.mMediaPlayer)._getPropertyLong(20119, 0L));
            }
            this.this$0.mMonitorAdapter.statCommit(this.this$0.AppMonitor_Module, "first_frame_render", baseDimensionValues, hashMap);
        }
        // Returns true for every code.
        return true;
    }
}
