/*
 * Relays playback reports from the controller's video view to the controller's own play report
 * listener, filling each report with fields from the controller's current SmartVideoMo. The
 * constructor registers this object for both callback kinds on the video view, if one exists. Play
 * callbacks go through reportRealyPlay, which uses lastReportTime as a timer. A first-frame reason
 * only starts it, and every later report measures watch time since the previous report.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.report.ReportVideoUtils;

import unnamed.VideoRecyclerManager;
import unnamed.ScaleUtils;

public class PlayReportListener implements ReportVideoUtils.OnNewReportPlayListener, ReportVideoUtils.OnNewReportVideoListener {
    private BaseYoukuViewController controller;
    /**
     * Zero until the first first-frame callback, so until then reportRealyPlay sends nothing;
     * after each report it is reset to that report's time.
     */
    private long lastReportTime;

    public PlayReportListener(BaseYoukuViewController controller) {
        this.controller = controller;
        if (controller.getVideoView() != null) {
            controller.getVideoView().setNewReportPlayListener(this);
            controller.getVideoView().setReportVideoListener(this);
        }
    }

    @Override
    public void onReportPlay(ReportPlayMo.ReportReason reportReason) {
        if (reportReason == null) {
            return;
        }
        // A report without data or without a listener to forward to is dropped.
        if (controller == null || controller.getData() == null || controller.getPlayReportListener() == null) {
            return;
        }
        boolean isAuto = controller.isAutoPlay();
        int reason = reportReason.reason;
        reportRealyPlay(isAuto, reason);

    }

    @Override
    public void onReportVideo(int eventType, ReportVideoUtils.VideoReportData reportData) {
        if (reportData == null) {
            return;
        }
        if (controller == null || controller.getData() == null || controller.getPlayReportListener() == null) {
            return;
        }
        SmartVideoMo data = controller.getData();
        // Only event types 0 and 1 are written into the report; any other value leaves
        // reportData.eventType as the caller set it.
        if (eventType == 0) {
            reportData.eventType = 0;
        } else if (eventType == 1) {
            reportData.eventType = 1;
        }
        reportData.videoId = data.id;
        reportData.trackInfo = data.trackInfo;
        reportData.videoTitle = data.title;
        int defaultVideoType = data.getVideoTypeWithDefault();
        reportData.videoType = defaultVideoType + "";
        int videoSourceCode = data.videoSourceCode;
        reportData.videoTypeDetail = videoSourceCode + "";
        boolean isAuto = controller.isAutoPlay();
        reportData.autoPlay = isAuto ? "1" : "0";
        NetWorkHelper.getNetworkType();
        reportData.payType = data.isReportPayVideo() ? "1" : "0";
        String curDefinitionTag = controller.getCurDefinitionTag();
        reportData.videoFormat = curDefinitionTag;
        if (data.isLongVideo()) {
            reportData.isTrial = data.isTrialVideo() ? "1" : "0";
        }
        // A VideoRecyclerManager.playerType of 2 maps to "1"; every other value maps to "2".
        reportData.playsdkType = VideoRecyclerManager.playerType == 2 ? "1" : "2";
        controller.getPlayReportListener().onReportVideo(reportData, data);
    }

    private void reportRealyPlay(boolean auto, int reportPlayType) {
        // The extra check on getVideoPlayManager is needed because non-complete reasons read play
        // progress from it.
        if (controller == null || controller.getData() == null || controller.getPlayReportListener() == null || controller.getVideoPlayManager() == null) {
            return;
        }
        // The first-frame reason is never reported itself; it only marks the start time that later
        // reports measure from.
        if (reportPlayType == ReportPlayMo.ReportReason.ReportFirstFrame.reason) {
            lastReportTime = System.currentTimeMillis();
            return;
        }
        if (lastReportTime == 0) {
            return;
        }
        ReportPlayMo reportPlayMo = new ReportPlayMo();
        reportPlayMo.duration = controller.getData().duration;
        reportPlayMo.title = controller.getData().title;
        reportPlayMo.isAutoPlay = auto ? 1 : 0;
        reportPlayMo.reportReason = reportPlayType;
        reportPlayMo.videoId = controller.getData().id;
        reportPlayMo.smartVideoMo = controller.getData();

        // On completion, playTime is the full data.duration, unless the video is a long video that
        // must be paid for and the user lacks the right. In that case it is the controller's real
        // video duration, scaled by 1 over 1000. Other reasons use the current play progress,
        // scaled the same way.
        if (reportPlayType == ReportPlayMo.ReportReason.ReportComplete.reason) {
            if (controller.getData().isShouldPayLongVideo() && !controller.getData().hasRight) {
                reportPlayMo.playTime = ScaleUtils.scaleRound(controller.getRealVideoDuration(), 1f, 1000f);
            } else {
                reportPlayMo.playTime = reportPlayMo.duration;
            }

        } else {
            reportPlayMo.playTime = ScaleUtils.scaleRound(controller.getVideoPlayManager().getPlayProgress(controller.getData()), 1f, 1000f);
        }
        // For example, a report 30000 ms after the first frame gives the scaled value of 30000. It
        // is then capped at playTime, so watchTime never exceeds playTime.
        reportPlayMo.watchTime = ScaleUtils.scaleRound(System.currentTimeMillis() - lastReportTime, 1f, 1000f);
        if (reportPlayMo.watchTime > reportPlayMo.playTime) {
            reportPlayMo.watchTime = reportPlayMo.playTime;
        }

        reportPlayMo.totalPlayTime = ScaleUtils.scaleRound(controller.videoView != null ? controller.videoView.getTotalPlayTime() : 0L, 1f, 1000f);
        SmartVideoMo data = controller.getData();
        reportPlayMo.reportType = data.isLongVideo() ? 2 : 1;
        reportPlayMo.videoType = data.videoType;
        reportPlayMo.videoSourceCode = data.videoSourceCode;
        reportPlayMo.videoSourceId = data.videoSourceId;
        reportPlayMo.id = data.id;
        reportPlayMo.showId = data.showId;
        reportPlayMo.showName = data.showName;
        // Without a video view, the session id is sent as an empty string and the total play time
        // as 0.
        reportPlayMo.sessionId = controller.videoView != null ? controller.videoView.getSessionId() : "";
        reportPlayMo.trackInfo = data.trackInfo;
        controller.getPlayReportListener().onReportPlay(reportPlayMo, data);
        // The timer restarts here, so the next report's watchTime covers only the time since this
        // report.
        lastReportTime = System.currentTimeMillis();
    }
}
