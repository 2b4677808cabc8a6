/*
 * Info listener installed by openVideo that turns player events into timing data and diagnostics.
 * Every event first goes to the client's OnInfoListener and is then dispatched on arg1. The
 * first-rendered-frame event measures the time since openVideo set firstFrameStartTime. Buffering
 * start and end events bracket a stall whose length goes to AppMonitor.Stat.a. A rotation event
 * updates the view and its render view. The cases for codes 705 to 713 only write to the Android
 * error log.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.util.Log;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.taobaoavsdk.util.Logger;
import com.taobao.tlog.adapter.AdapterForTLog;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class TaoVideoView$4 implements IMediaPlayer.OnInfoListener {
    final TaoVideoView videoView;

    TaoVideoView$4(TaoVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, long arg1, long arg2, long arg3, Object arg4) {
        AdapterForTLog.c(this.videoView.logTag, "ijkplayer onInfo, arg1: " + arg1 + " arg2: " + arg2 + " arg3: " + arg3);
        if (this.videoView.onInfoListener != null) {
            this.videoView.onInfoListener.onInfo(iMediaPlayer, arg1, arg2, arg3, arg4);
        }
        switch ((int) arg1) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                // Measured from the timestamp openVideo records after setDataSource returns; e.g.
                // started at 1000 and rendered at 1450 gives 450 ms, submitted as
                // first_frame_render together with the start time.
                long first_frame_diff = System.currentTimeMillis() - this.videoView.firstFrameStartTime;
                DimensionValueSet dimensions = DimensionValueSet.create();
                dimensions.setValue("player_type", "ijkplayer");
                MeasureValueSet measureValueSet2 = MeasureValueSet.create();
                measureValueSet2.setValue("first_frame_render", first_frame_diff);
                measureValueSet2.setValue("first_frame_start", this.videoView.firstFrameStartTime);
                AppMonitor.Stat.a(this.videoView.monitorModule, "first_frame_render", dimensions, measureValueSet2);
                break;
            }
            case 301: {
                Logger logger = this.videoView.logger;
                break;
            }
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                // Only stored here; a second start event before an end simply moves the start
                // point.
                this.videoView.bufferingStartTime = System.currentTimeMillis();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END: {
                this.videoView.bufferingEndTime = System.currentTimeMillis();
                DimensionValueSet dimensionVALUESet = DimensionValueSet.create();
                dimensionVALUESet.setValue("player_type", "ijkplayer");
                MeasureValueSet measureValueSet = MeasureValueSet.create();
                measureValueSet.setValue("buffering_start", (double) this.videoView.bufferingStartTime);
                // E.g. start 10000 and end 12500 submit buffering_diff 2500; if no start event
                // preceded this end, the start time is still 0 from field initialization or left
                // over from an earlier stall.
                measureValueSet.setValue("buffering_diff", (double) (this.videoView.bufferingEndTime - this.videoView.bufferingStartTime));
                AppMonitor.Stat.a(this.videoView.monitorModule, "buffering_diff", dimensionVALUESet, measureValueSet);
                break;
            }
            case 704:
                // arg2 is kept on the view as text prefixed with "pts:" and passed on under the
                // key_frame_pts name.
                this.videoView.ptsText = "pts:" + arg2;
                AppMonitor.Alarm.a(this.videoView.monitorModule, "key_frame_pts", this.videoView.ptsText);
                break;
            case 705:
                Log.e(this.videoView.logTag, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2 + " -> " + arg3);
                break;
            case 706:
                Log.e(this.videoView.logTag, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2 + " -> " + arg3);
                break;
            case 707:
                Log.e(this.videoView.logTag, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2 + " -> " + arg3);
                break;
            case 708:
                Log.e(this.videoView.logTag, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2 + " -> " + arg3);
                break;
            case 709:
                Log.e(this.videoView.logTag, "MEDIA_INFO_STREAM_ABNORMAL_VIDEO_DTS");
                break;
            case 710:
                Log.e(this.videoView.logTag, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2);
                break;
            case 711:
                Log.e(this.videoView.logTag, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2 + " -> " + arg3);
                break;
            case 713:
                Log.e(this.videoView.logTag, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                // Also stored on the view so that a render view attached later through
                // setRenderView receives the same rotation.
                this.videoView.videoRotation = (int) arg2;
                if (this.videoView.renderView != null) {
                    this.videoView.renderView.setVideoRotation((int) arg2);
                }
                break;
            default:
                break;
        }
        // Returns true whether or not a client listener is set and whether or not a case matched.
        return true;
    }
}
