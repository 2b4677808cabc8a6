/*
 * Wraps a muted, inline operational video player. The constructor inflates the layout, registers
 * itself for the player's callbacks and for network changes, and reads the user's city. bindVideo
 * stores the SmartVideoMo that the source choice and both report paths read, so it must come
 * before play or any report. play shows a spinner and starts playback, and onStart then hides the
 * overlays; pause, completion and any network change bring back the cover and play button. Watch
 * reports pair a start mark kept in watchStartTime with a later reason, and send the elapsed
 * seconds through the ext service.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.OperationVideoListener;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.INewYoukuPlayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.VideoRecyclerManager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.android.utils.NetworkUtil;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.video.utils.MVPowerManager;

public class MVOperationalVideoController implements INewYoukuPlayer.OnYoukuPlayerInitListener, NetWorkHelper.OnNetChangeListener,
        INewMVMediaPlayer.OnCompletionListener, INewMVMediaPlayer.OnErrorListener, INewMVMediaPlayer.OnFirstFrameAvailableListener,
        INewMVMediaPlayer.OnStartListener, ReportVideoUtils.OnNewReportPlayListener, ReportVideoUtils.OnNewReportVideoListener {
    protected View rootView;
    protected YoukuVideoPlayerView playerView;
    protected View progressContainer;
    protected ImageView playButton;
    protected SimpleDraweeView previewImage;
    /**
     * Taken from the user region at construction, and stays null when no region is set.
     */
    private String cityCode;
    /**
     * Set by bindVideo to YOUKU_VID for Youku long videos and to TPP_URL for every other video.
     */
    private MVSrcType srcType;

    protected OperationVideoListener operationListener;
    private Context context;
    private OscarExtService extService;
    /**
     * Epoch milliseconds of the last start-of-watch report; while it is 0, reportWatch sends
     * nothing.
     */
    private long watchStartTime;
    protected SmartVideoMo smartVideo;

    public MVOperationalVideoController(Context context) {
        this.context = context;
        extService = new OscarExtServiceImpl();

        rootView = View.inflate(this.context, R.layout.operational_video_controller_layout, null);
        playerView = (YoukuVideoPlayerView) rootView.findViewById(R.id.operation_video_view);
        progressContainer = rootView.findViewById(R.id.fl_progress);
        playButton = (ImageView) rootView.findViewById(R.id.play_btn);
        previewImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_preview);
        CommonImageProloadUtil.loadBackground(rootView.findViewById(R.id.iv_preview), "http://img.example/tfs/preview-1334-750.png");

        // These registrations route start, completion, error, first-frame, init and both report
        // callbacks back into this controller.
        playerView.registerOnYoukuPlayerInitListener(this);
        playerView.registerOnStartListener(this);
        playerView.registerOnCompletionListener(this);
        playerView.registerOnErrorListener(this);
        playerView.registerOnFirstFrameAvailableListener(this);
        playerView.setReportVideoListener(this);
        playerView.setNewReportPlayListener(this);
        // The shared NetWorkHelper instance holds this listener until release removes it.
        NetWorkHelper.getInstance().addOnNetChangeListener(this);
        playerView.setMuted(true);

        RegionExtServiceImpl regionExtService = new RegionExtServiceImpl();
        if (regionExtService.getUserRegion() != null) {
            cityCode = regionExtService.getUserRegion().cityCode;
        }
    }

    public static MVOperationalVideoController create(Context context) {
        return new MVOperationalVideoController(context);
    }

    /**
     * A null video is ignored and any earlier binding is kept. Youku long videos play by
     * videoSourceId and others by URL. getVideoUrl is told whether the network is mobile, so the
     * URL is fixed at bind time.
     */
    public void bindVideo(SmartVideoMo smartVideo) {
        if (smartVideo == null) {
            return;
        }
        this.smartVideo = smartVideo;
        if (smartVideo.isYoukuLongVideo()) {
            srcType = MVSrcType.YOUKU_VID;
        } else if (this.smartVideo.isShouldPayLongVideo() && !this.smartVideo.hasRight) {
            srcType = MVSrcType.TPP_URL;
        } else {
            srcType = MVSrcType.TPP_URL;
        }

        if (srcType == MVSrcType.YOUKU_VID) {
            if (this.smartVideo.isYoukuLongVideo()) {
                playerView.setVideoSource(this.smartVideo.videoSourceId, srcType);
            }
        } else {
            playerView.setVideoSource(this.smartVideo.getVideoUrl(NetWorkHelper.isMobileNetwork()), srcType);
        }

        previewImage.setUrl(smartVideo.coverUrl);
    }

    /**
     * Stops the player, then detaches the init, completion and first-frame listeners and the
     * network listener, so the singleton no longer calls pause here.
     */
    public void release() {
        // player release
        playerView.stop(true);
        playerView.ungisterOnYoukuPlayerInitListener(this);
        playerView.unregisterOnCompletionListener(this);
        playerView.unregisterOnFirstFrameAvailableListener(this);
        NetWorkHelper.getInstance().removeOnNetChangeListener(this);
    }

    public View getRootView() {
        return rootView;
    }

    public boolean isPlaying() {
        return playerView.isPlaying();
    }

    /**
     * Does nothing while already playing, or unless NetWorkHelper reports a mobile network. The
     * spinner stays up until onStart hides it.
     */
    public void play() {
        if (NetWorkHelper.isMobileNetwork() && !playerView.isPlaying()) {
            progressContainer.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            playerView.start();
        }
    }

    /**
     * Reason 1003 only records the start time. Any later reason reports the whole elapsed seconds,
     * capped at the duration. For example, a start at 10,000 ms and a call at 25,500 ms give 15 s,
     * cut to 12 if duration is 12. Off a mobile network nothing happens.
     */
    protected void reportWatch(int reportReason) {
        if (!NetWorkHelper.isMobileNetwork()) {
            return;
        }

        // reason 1003 marks the start of watching
        if (reportReason == 1003) {
            watchStartTime = System.currentTimeMillis();
            return;
        }

        if (watchStartTime == 0) {
            return;
        }

        ReportPlayMo reportPlayMo = getReportPlayMo();
        reportPlayMo.reportReason = reportReason;
        // With no elapsed time, watchTime and playTime keep their defaults.
        if (System.currentTimeMillis() - watchStartTime != 0) {
            reportPlayMo.watchTime = (System.currentTimeMillis() - watchStartTime) / 1000;
            if (reportPlayMo.watchTime > reportPlayMo.duration) {
                reportPlayMo.watchTime = reportPlayMo.duration;
            }
            reportPlayMo.playTime = (int) reportPlayMo.watchTime;
        }

        extService.reportPlay(hashCode(), reportPlayMo, new MtopResultSimpleListener<Boolean>() {
        });
    }

    /**
     * Builds a fresh report from the bound video, so smartVideo must be set. reportType is 2 for
     * long videos and otherwise the video's own videoType; page, tppPage and the flags are the
     * same for every report.
     */
    private ReportPlayMo getReportPlayMo() {
        ReportPlayMo reportPlayMo;
        reportPlayMo = new ReportPlayMo();
        reportPlayMo.smartVideoMo = smartVideo;
        reportPlayMo.title = smartVideo.title;
        reportPlayMo.duration = smartVideo.duration;
        reportPlayMo.reportType = smartVideo.isLongVideo() ? 2 : smartVideo.videoType;
        reportPlayMo.videoSourceCode = smartVideo.videoSourceCode;
        reportPlayMo.videoSourceId = smartVideo.videoSourceId;
        // id and videoId both take the video's id; the later copy of id back into videoId leaves
        // it unchanged.
        reportPlayMo.videoId = reportPlayMo.id = smartVideo.id;
        reportPlayMo.showId = smartVideo.showId;
        reportPlayMo.showName = smartVideo.showName;
        reportPlayMo.isAutoPlay = 1;
        reportPlayMo.networkType = 1;
        reportPlayMo.videoId = reportPlayMo.id;
        reportPlayMo.page = 7;
        reportPlayMo.cityCode = cityCode;
        reportPlayMo.videoType = smartVideo.videoType;
        reportPlayMo.ignoreSaveRecord = 1;
        reportPlayMo.tppPage = "Page_MVNaughtyVideoList";
        return reportPlayMo;
    }

    public void setOperationListener(OperationVideoListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Once the player is released this returns at once. Otherwise it restores the cover and play
     * button, sends a leave report measured from the last start mark, stops the player and lets
     * the screen turn off.
     */
    public void pause() {
        if (playerView.isRelease()) {
            return;
        }

        previewImage.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        reportWatch(ReportPlayMo.ReportReason.ReportLeave.reason);
        playerView.stop(true);
        MVPowerManager.disableKeepScreenOn();
    }

    /**
     * Restores the same overlays as pause but sends no leave report.
     */
    @Override
    public void onCompletion(INewMVMediaPlayer iMediaPlayer) {
        playerView.stop(true);
        previewImage.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetChange(boolean isConnected, boolean isMobileNetwork) {
        pause();
    }

    @Override
    public void onYoukuPlayerInit() {
        playerView.processIntercept();
    }

    @Override
    public void onReportPlay(ReportPlayMo.ReportReason reason) {
        reportWatch(reason.reason);
    }

    @Override
    public void onReportVideo(int reason, ReportVideoUtils.VideoReportData reportVideoNewData) {
        if (reportVideoNewData == null || smartVideo == null) {
            return;
        }
        reportVideoNewData.videoId = smartVideo.id;
        reportVideoNewData.videoTitle = smartVideo.title;
        reportVideoNewData.videoType = smartVideo.getVideoTypeWithDefault() + "";
        reportVideoNewData.videoTypeDetail = smartVideo.videoSourceCode + "";
        reportVideoNewData.autoPlay = NetWorkHelper.isMobileNetwork() ? "1" : "0";
        reportVideoNewData.payType = smartVideo.isReportPayVideo() ? "1" : "0";
        reportVideoNewData.trackInfo = smartVideo.trackInfo;

        if (smartVideo.isLongVideo()) {
            // For videos that are not long, isTrial is left as it was passed in.
            reportVideoNewData.isTrial = smartVideo.isTrialVideo() ? "1" : "0";
        }

        if (!TextUtils.isEmpty(smartVideo.getVideoFormat())) {
            reportVideoNewData.videoFormat = smartVideo.getVideoFormat(NetworkUtil.isMobileNetwork());
        } else if (playerView != null && playerView.getCurQuality() != null) {
            reportVideoNewData.videoFormat = playerView.getCurQuality().getQualityName();
        }

        if (reason == 0) {
            reportVideoNewData.reportType = 0;
            NetWorkHelper.isNetWorkAvalible();
            reportVideoNewData.playsdkType = VideoRecyclerManager.whichPlayerAdapter != 2 ? "2" : "1";
        } else if (reason == 1) {
            reportVideoNewData.reportType = 1;
        }

        if (operationListener != null) {
            operationListener.onReportVideoNew(reportVideoNewData);
        }
    }

    public void setVideoState(int state) {
    }

    @Override
    public boolean onError(INewMVMediaPlayer mp, int what) {
        return false;
    }

    @Override
    public void onStart(INewMVMediaPlayer mp) {
        progressContainer.setVisibility(View.GONE);
        previewImage.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
    }

    @Override
    public void onFirstFrameAvailable(INewMVMediaPlayer iMediaPlayer) {
    }
}
