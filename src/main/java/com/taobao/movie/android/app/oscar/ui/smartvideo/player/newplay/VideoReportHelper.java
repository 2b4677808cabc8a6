/*
 * Forwards the video view's two report callbacks to the controller's play report listener after
 * filling them with data about the current video. The constructor registers this object as both
 * listeners on the video view, if there is one. onReportPlay uses the first-frame reason to start
 * a watch timer. Each later reason builds a ReportPlayMo with play time, watch time and total play
 * time, then restarts the timer. onReportVideo fills the VideoReportData it is given and passes it
 * on.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.TppVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.VideoRecyclerManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.report.ReportVideoUtils;

import unnamed.NumberFormatUtil;
import unnamed.UnitConverter;

public class VideoReportHelper implements ReportVideoUtils.OnNewReportPlayListener, ReportVideoUtils.OnNewReportVideoListener {
    private transient static ISurgeon $surgeonFlag;
    private BaseYoukuViewController viewController;
    /**
     * Wall-clock time of the first frame or of the last report sent; 0 until a first frame is
     * seen.
     */
    private long reportStartTime;

    public VideoReportHelper(BaseYoukuViewController viewController) {
        this.viewController = viewController;
        // Without a video view at construction, nothing is registered and neither callback reaches
        // this object.
        if (this.viewController.getVideoView() != null) {
            this.viewController.getVideoView().setNewReportPlayListener(this);
            this.viewController.getVideoView().setReportVideoListener(this);
        }
    }

    @Override
    public void onReportPlay(ReportPlayMo.ReportReason reason) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            if (reason != null && this.viewController != null && this.viewController.getData() != null && this.viewController.getPlayReportListener() != null) {
                boolean isAutoPlay = this.viewController.isAutoPlay();
                int reasonCode = reason.reason;
                ISurgeon iSurgeon2 = $surgeonFlag;
                // The inner block checks its own dispatch id and passes the already-read autoplay
                // flag and reason code, separately from the outer check.
                if (!InstrumentAPI.support(iSurgeon2, "3")) {
                    if (this.viewController != null && this.viewController.getData() != null && this.viewController.getPlayReportListener() != null && this.viewController.getVideoPlayManager() != null) {
                        // A first frame only starts the timer; nothing is reported for it.
                        if (reasonCode == ReportPlayMo.ReportReason.ReportFirstFrame.reason) {
                            this.reportStartTime = System.currentTimeMillis();
                            return;
                        } else if (this.reportStartTime != 0) {
                            ReportPlayMo params = new ReportPlayMo();
                            params.duration = this.viewController.getData().duration;
                            params.title = this.viewController.getData().title;
                            params.isAutoPlay = isAutoPlay ? 1 : 0;
                            params.reportReason = reasonCode;
                            params.videoId = this.viewController.getData().id;
                            params.smartVideoMo = this.viewController.getData();
                            if (reasonCode == ReportPlayMo.ReportReason.ReportComplete.reason) {
                                // On completion, free or entitled videos report their full
                                // duration, while paid previews report the controller's real video
                                // duration converted from its raw value.
                                if (!this.viewController.getData().isShouldPayLongVideo() || this.viewController.getData().hasRight) {
                                    params.playTime = params.duration;
                                } else {
                                    params.playTime = UnitConverter.convert(this.viewController.getRealVideoDuration(), 1.0f, 1000.0f);
                                }
                            } else {
                                // Other reasons report the current playback progress from the play
                                // manager.
                                params.playTime = UnitConverter.convert(this.viewController.getVideoPlayManager().getPlayProgress(this.viewController.getData()), 1.0f, 1000.0f);
                            }
                            // Watch time is the wall-clock time since the timer last started,
                            // converted the same way as the play time.
                            params.watchTime = UnitConverter.convert(System.currentTimeMillis() - this.reportStartTime, 1.0f, 1000.0f);
                            // Watch time is capped at play time. For example, if the user was away
                            // while paused and 90 units pass against 60 units played, 60 is
                            // reported.
                            if (params.watchTime > params.playTime) {
                                params.watchTime = params.playTime;
                            }
                            long totalTime;
                            TppVideoView videoView = this.viewController.tppVideoView;
                            if (videoView != null) {
                                totalTime = videoView.getTotalPlayTime();
                            } else {
                                // Without a TppVideoView the total play time is reported as 0.
                                totalTime = 0L;
                            }
                            params.totalPlayTime = UnitConverter.convert(totalTime, 1.0f, 1000.0f);
                            SmartVideoMo data = this.viewController.getData();
                            // reportType is 1 for short videos and 2 for long videos.
                            params.reportType = !data.isLongVideo() ? 1 : 2;
                            params.videoType = data.videoType;
                            params.videoSourceCode = data.videoSourceCode;
                            params.videoSourceId = data.videoSourceId;
                            params.id = data.id;
                            params.showId = data.showId;
                            params.showName = data.showName;
                            TppVideoView sessionVideoView = this.viewController.tppVideoView;
                            params.sessionId = sessionVideoView != null ? sessionVideoView.getSessionId() : "";
                            params.trackInfo = data.trackInfo;
                            this.viewController.getPlayReportListener().onReportPlay(params, data);
                            // Restarting the timer makes the next report's watch time cover only
                            // the time since this one.
                            this.reportStartTime = System.currentTimeMillis();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    iSurgeon2.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(isAutoPlay), Integer.valueOf(reasonCode)});
                    return;
                }
            } else {
                return;
            }
        } else {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, reason});
            return;
        }
    }

    @Override
    public void onReportVideo(int playState, ReportVideoUtils.VideoReportData reportVideoData) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            if (reportVideoData != null && this.viewController != null && this.viewController.getData() != null && this.viewController.getPlayReportListener() != null) {
                SmartVideoMo data = this.viewController.getData();
                // Only states 0 and 1 are copied; any other playState leaves the value already in
                // the report data.
                if (playState == 0) {
                    reportVideoData.playState = 0;
                } else if (playState == 1) {
                    reportVideoData.playState = 1;
                }
                reportVideoData.videoId = data.id;
                reportVideoData.trackInfo = data.trackInfo;
                reportVideoData.title = data.title;
                reportVideoData.videoType = "" + data.getVideoTypeWithDefault();
                // The source code is built through NumberFormatUtil.concat with an empty suffix,
                // so it is sent as a string.
                reportVideoData.videoSourceCode = NumberFormatUtil.concat(new StringBuilder(), data.videoSourceCode, "");
                reportVideoData.autoPlay = this.viewController.isAutoPlay() ? "1" : "0";
                NetWorkHelper.checkNetwork();
                reportVideoData.payVideo = data.isReportPayVideo() ? "1" : "0";
                // The definition comes from the controller's current tag and may be null or empty.
                reportVideoData.definition = this.viewController.getCurDefinitionTag();
                // trialVideo is set only for long videos; for short ones it keeps the value
                // already in the report data.
                if (data.isLongVideo()) {
                    reportVideoData.trialVideo = data.isTrialVideo() ? "1" : "0";
                }
                // A static playerType of 2 is reported as "1", and every other value as "2".
                reportVideoData.playerType = VideoRecyclerManager.playerType == 2 ? "1" : "2";
                this.viewController.getPlayReportListener().onReportVideo(reportVideoData, data);
            }
        } else {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, new Integer(playState), reportVideoData});
        }
    }
}
