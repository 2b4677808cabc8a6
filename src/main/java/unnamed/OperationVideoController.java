/*
 * Drives a muted operation video card: it inflates a view holding a YoukuVideoPlayerView, cover
 * image, play button and progress overlay, then registers itself for player, network and report
 * callbacks. Callers create it, set a SmartVideoMo to choose the source, call startPlay, and call
 * release to stop the player and drop the network listener. Player callbacks toggle the cover,
 * button and progress views, and any network change falls back to the cover. Play reports keep a
 * start time in playStartTime and compute watch time when a later reason arrives; video reports
 * are filled from the current SmartVideoMo and passed to the listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.init.YoukuPlayerSoInstall;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.OperationVideoListener;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.INewYoukuPlayer;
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
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.videocache.utils.URLCheckUtils;

public class OperationVideoController implements INewYoukuPlayer.OnYoukuPlayerInitListener, NetWorkHelper.OnNetChangeListener, INewMVMediaPlayer.OnCompletionListener, INewMVMediaPlayer.OnErrorListener, INewMVMediaPlayer.OnFirstFrameAvailableListener, INewMVMediaPlayer.OnStartListener, ReportVideoUtils.OnNewReportPlayListener, ReportVideoUtils.OnNewReportVideoListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * City of the user's region, read once in the constructor and sent with play reports; stays
     * null when no region is returned.
     */
    private String cityCode;
    private Context context;
    protected SimpleDraweeView coverView;
    protected OperationVideoListener listener;
    private OscarExtService oscarExtService;
    protected ImageView playButton;
    /**
     * Millisecond timestamp recorded when reason 1003 arrives; while it is 0 no play report is
     * sent.
     */
    private long playStartTime;
    protected View progressLayout;
    protected View rootView;
    /**
     * Last video given to setSmartVideo; null until then, and onReportVideo fills nothing while it
     * is null.
     */
    protected SmartVideoMo smartVideo;
    /**
     * Source kind picked in setSmartVideo: YOUKU_VID for Youku long videos, TPP_URL for every
     * other video.
     */
    private MVSrcType srcType;
    protected YoukuVideoPlayerView videoPlayerView;

    public OperationVideoController(Context context) {
        this.context = context;
        this.oscarExtService = new ShawshankOscarExtService();
        ISurgeon surgeon = $surgeonFlag;
        // Inflation, view lookups, listener registration and muting run only when the hook
        // declines id "1"; otherwise none of the view fields are assigned here.
        if (!InstrumentAPI.support(surgeon, "1")) {
            View inflate = View.inflate(this.context, R.layout.operational_video_controller_layout, null);
            this.rootView = inflate;
            this.videoPlayerView = inflate.findViewById(R.id.operation_video_view);
            this.progressLayout = this.rootView.findViewById(R.id.fl_progress);
            this.playButton = this.rootView.findViewById(R.id.play_btn);
            this.coverView = this.rootView.findViewById(R.id.iv_preview);
            CommonImageProloadUtil.loadBackground(this.rootView.findViewById(R.id.iv_preview), "http://img.cdn.example/images/operation-cover-1334-750.png");
            this.videoPlayerView.registerOnYoukuPlayerInitListener(this);
            this.videoPlayerView.registerOnStartListener(this);
            this.videoPlayerView.registerOnCompletionListener(this);
            this.videoPlayerView.registerOnErrorListener(this);
            this.videoPlayerView.registerOnFirstFrameAvailableListener(this);
            this.videoPlayerView.setReportVideoListener(this);
            this.videoPlayerView.setNewReportPlayListener(this);
            // Registers with the shared NetWorkHelper instance, so this object receives network
            // changes until release removes it.
            NetWorkHelper.getInstance().addListener(this);
            this.videoPlayerView.setMuted(true);
            RegionExtServiceImpl regionExtServiceImpl = new RegionExtServiceImpl();
            // When no region is returned, cityCode stays null and play reports carry a null city.
            if (regionExtServiceImpl.getUserRegion() != null) {
                this.cityCode = regionExtServiceImpl.getUserRegion().cityCode;
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this});
    }

    /**
     * Equivalent to calling the constructor unless the hook handles id "16" and returns its own
     * instance.
     */
    public static OperationVideoController create(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "16") ? new OperationVideoController(context) : (OperationVideoController) surgeon.surgeon$dispatch("16", new Object[]{context});
    }

    public void setSmartVideo(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, smartVideoMo});
        } else if (smartVideoMo == null) {
        } else {
            // Reached only for a non-null video; a null argument leaves the previous source and
            // cover in place.
            this.smartVideo = smartVideoMo;
            // Youku long videos play by source id; paid long videos without rights and all other
            // videos play by URL, so both non-Youku branches end in TPP_URL.
            if (smartVideoMo.isYoukuLongVideo()) {
                this.srcType = MVSrcType.YOUKU_VID;
            } else if (this.smartVideo.isShouldPayLongVideo() && !this.smartVideo.hasRight) {
                this.srcType = MVSrcType.TPP_URL;
            } else {
                this.srcType = MVSrcType.TPP_URL;
            }
            if (this.srcType == MVSrcType.YOUKU_VID) {
                if (this.smartVideo.isYoukuLongVideo()) {
                    this.videoPlayerView.setVideoSource(this.smartVideo.videoSourceId, this.srcType);
                }
            } else {
                // The URL is chosen by the wifi state at this moment; a later network change does
                // not swap the source.
                this.videoPlayerView.setVideoSource(this.smartVideo.getVideoUrl(NetWorkHelper.isWifi()), this.srcType);
            }
            this.coverView.setUrl(smartVideoMo.coverUrl);
        }
    }

    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        // Stops the player, then detaches the init, completion and first-frame listeners and the
        // network listener, so network changes no longer call showCover on this instance.
        this.videoPlayerView.stop(true);
        this.videoPlayerView.ungisterOnYoukuPlayerInitListener(this);
        this.videoPlayerView.unregisterOnCompletionListener(this);
        this.videoPlayerView.unregisterOnFirstFrameAvailableListener(this);
        NetWorkHelper.getInstance().removeListener(this);
    }

    public View getRootView() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "21") ? (View) surgeon.surgeon$dispatch("21", new Object[]{this}) : this.rootView;
    }

    public boolean isPlaying() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "22") ? (Boolean) surgeon.surgeon$dispatch("22", new Object[]{this}) : this.videoPlayerView.isPlaying();
    }

    /**
     * Without the Youku player library loaded, only non-Youku sources with an MP4 URL may start. Playback starts
     * only on wifi and only when not already playing. Otherwise the call does nothing.
     */
    public void startPlay() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Without the native player library, a Youku-id source never starts and a URL source
        // starts only if URLCheckUtils accepts it as MP4.
        if (!YoukuPlayerSoInstall.isSoLoaded()) {
            if (this.videoPlayerView.getMVSrcType() == MVSrcType.YOUKU_VID) {
                return;
            }
            if (!URLCheckUtils.isMp4Type(this.videoPlayerView.getVideoSrc())) {
                return;
            }
        }
        // Shows the progress overlay and hides the play button before starting; onStart later
        // hides progress and cover once playback begins.
        if (NetWorkHelper.isWifi() && !this.videoPlayerView.isPlaying()) {
            this.progressLayout.setVisibility(View.VISIBLE);
            this.playButton.setVisibility(View.GONE);
            this.videoPlayerView.start();
        }
    }

    /**
     * Sends a play report only on wifi. Reason 1003 just records the start time; any other reason,
     * once a start time exists, builds a ReportPlayMo from the current video and sends it with the
     * elapsed watch time.
     */
    protected void reportPlay(int reportReason) {
        ReportPlayMo<Object> reportPlayMo;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, reportReason});
        } else if (!NetWorkHelper.isWifi()) {
        } else {
            // reason 1003 starts the watch timer
            if (reportReason == 1003) {
                this.playStartTime = System.currentTimeMillis();
            } else if (this.playStartTime == 0) {
            } else {
                // The report object comes from the hook when it handles id "14"; otherwise it is
                // filled from smartVideo with fixed auto-play, network, page and record values.
                ISurgeon buildSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(buildSurgeon, "14")) {
                    reportPlayMo = (ReportPlayMo) buildSurgeon.surgeon$dispatch("14", new Object[]{this});
                } else {
                    ReportPlayMo<Object> reportPlayMo2 = new ReportPlayMo<>();
                    reportPlayMo2.smartVideoMo = this.smartVideo;
                    reportPlayMo2.title = this.smartVideo.title;
                    reportPlayMo2.duration = this.smartVideo.duration;
                    // Long videos report type 2; all others report their own videoType.
                    reportPlayMo2.reportType = this.smartVideo.isLongVideo() ? 2 : this.smartVideo.videoType;
                    reportPlayMo2.videoSourceCode = this.smartVideo.videoSourceCode;
                    reportPlayMo2.videoSourceId = this.smartVideo.videoSourceId;
                    String str = this.smartVideo.id;
                    reportPlayMo2.id = str;
                    reportPlayMo2.showId = this.smartVideo.showId;
                    reportPlayMo2.showName = this.smartVideo.showName;
                    reportPlayMo2.isAutoPlay = 1;
                    reportPlayMo2.networkType = 1;
                    reportPlayMo2.videoId = str;
                    reportPlayMo2.page = 7;
                    reportPlayMo2.cityCode = this.cityCode;
                    reportPlayMo2.videoType = this.smartVideo.videoType;
                    reportPlayMo2.ignoreSaveRecord = 1;
                    reportPlayMo2.tppPage = "Page_MVNaughtyVideoList";
                    reportPlayMo = reportPlayMo2;
                }
                reportPlayMo.reportReason = reportReason;
                // If no whole millisecond has passed since the start, watch and play time keep the
                // values the report object already had.
                if (System.currentTimeMillis() - this.playStartTime != 0) {
                    // Whole seconds since the start, capped at the video duration: started 95,500
                    // ms ago with duration 60 gives 95, then 60, and playTime copies 60 as an int.
                    reportPlayMo.watchTime = (System.currentTimeMillis() - this.playStartTime) / 1000;
                    if (reportPlayMo.watchTime > reportPlayMo.duration) {
                        reportPlayMo.watchTime = reportPlayMo.duration;
                    }
                    reportPlayMo.playTime = (int) reportPlayMo.watchTime;
                }
                // playStartTime is not reset after sending, so later reasons keep measuring from
                // the same start until another 1003 arrives. The anonymous listener adds no
                // overrides, so the result triggers nothing in this class.
                this.oscarExtService.reportPlay(hashCode(), reportPlayMo, new MtopResultSimpleListener<Boolean>() {
                });
            }
        }
    }

    public void setListener(OperationVideoListener operationVideoListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, operationVideoListener});
        } else {
            this.listener = operationVideoListener;
        }
    }

    public void showCover() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else if (this.videoPlayerView.isRelease()) {
        } else {
            // Does nothing once the player is released. The leave report goes out before stop, so
            // its watch time covers playback up to this moment; PlayStatsHelper is told
            // afterwards.
            this.coverView.setVisibility(View.VISIBLE);
            this.playButton.setVisibility(View.VISIBLE);
            reportPlay(ReportPlayMo.ReportReason.ReportLeave.reason);
            this.videoPlayerView.stop(true);
            PlayStatsHelper.onPlayStop();
        }
    }

    @Override
    public void onCompletion(INewMVMediaPlayer iNewMVMediaPlayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, iNewMVMediaPlayer});
            return;
        }
        // Unlike showCover, completion sends no leave report and does not notify PlayStatsHelper.
        this.videoPlayerView.stop(true);
        this.coverView.setVisibility(View.VISIBLE);
        this.playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetChange(boolean isConnected, boolean isWifi) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, isConnected, isWifi});
        } else {
            // Any change, including switching to wifi, stops playback and shows the cover;
            // playback resumes only on a new startPlay call.
            showCover();
        }
    }

    @Override
    public void onReportPlay(ReportPlayMo.ReportReason reportReason) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, reportReason});
        } else {
            // Player-side report reasons all pass through reportPlay, so they share its wifi and
            // start-time checks.
            reportPlay(reportReason.reason);
        }
    }

    @Override
    public void onReportVideo(int type, ReportVideoUtils.VideoReportData videoReportData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, type, videoReportData});
        } else if (videoReportData == null || this.smartVideo == null) {
        } else {
            // Fills the caller's report object in place from smartVideo; with a null report or no
            // video set, nothing is filled or forwarded.
            videoReportData.videoId = this.smartVideo.id;
            videoReportData.videoTitle = this.smartVideo.title;
            videoReportData.videoType = this.smartVideo.getVideoTypeWithDefault() + "";
            videoReportData.videoTypeDetail = this.smartVideo.videoSourceCode + "";
            // autoPlay reflects the wifi state at report time, matching startPlay, which starts
            // only on wifi.
            videoReportData.autoPlay = NetWorkHelper.isWifi() ? "1" : "0";
            videoReportData.payType = this.smartVideo.isReportPayVideo() ? "1" : "0";
            videoReportData.trackInfo = this.smartVideo.trackInfo;
            // isTrial is set only for long videos; for others it keeps whatever the object held.
            if (this.smartVideo.isLongVideo()) {
                videoReportData.isTrial = this.smartVideo.isTrialVideo() ? "1" : "0";
            }
            // A format declared on the video wins and is resolved against the preferred format;
            // otherwise the player's current quality name is used, and with neither the field is
            // left unchanged.
            if (!TextUtils.isEmpty(this.smartVideo.getVideoFormat())) {
                videoReportData.videoFormat = this.smartVideo.getVideoFormat(VideoFormatUtils.getPreferredFormat());
            } else {
                YoukuVideoPlayerView youkuVideoPlayerView = this.videoPlayerView;
                if (youkuVideoPlayerView != null && youkuVideoPlayerView.getCurQuality() != null) {
                    videoReportData.videoFormat = this.videoPlayerView.getCurQuality().getQualityName();
                }
            }
            // Type 0 sets action 0 and the player type, and type 1 sets action 1. Any other type
            // leaves reportType as it came.
            if (type != 0) {
                if (type == 1) {
                    videoReportData.reportType = 1;
                }
            } else {
                videoReportData.reportType = 0;
                NetWorkHelper.getNetworkType();
                // playsdkType becomes "1" when VideoRecyclerManager.playerType is 2 and "2" for
                // any other value.
                videoReportData.playsdkType = VideoRecyclerManager.playerType != 2 ? "2" : "1";
            }
            // The listener is optional; without one the filled data is not passed on.
            OperationVideoListener operationVideoListener = this.listener;
            if (operationVideoListener == null) {
                return;
            }
            operationVideoListener.onReportVideoNew(videoReportData);
        }
    }

    @Override
    public void onStart(INewMVMediaPlayer iNewMVMediaPlayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, iNewMVMediaPlayer});
            return;
        }
        // Playback start hides progress, cover and play button together, undoing what startPlay
        // and showCover displayed.
        this.progressLayout.setVisibility(View.GONE);
        this.coverView.setVisibility(View.GONE);
        this.playButton.setVisibility(View.GONE);
    }

    @Override
    public void onYoukuPlayerInit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        } else {
            this.videoPlayerView.processIntercept();
        }
    }

    public void onPlayStatus(int status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, status});
        }
    }

    @Override
    public boolean onError(INewMVMediaPlayer iNewMVMediaPlayer, int errorCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, iNewMVMediaPlayer, errorCode});
        }
        return false;
    }

    @Override
    public void onFirstFrameAvailable(INewMVMediaPlayer iNewMVMediaPlayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, iNewMVMediaPlayer});
        }
    }
}
