/*
 * Wraps a Youku player view in an inflated frame layout and is the shared base for the video
 * controllers of this package. The constructor inflates the layout, finds the player view, builds
 * a YoukuDefinitionController and registers itself for the player callbacks it handles, and
 * doDestroy removes those same registrations. bindData takes a SmartVideoMo, loads its
 * definitions, picks a source type and quality, hands the source to the player and sizes the
 * frame. Queries about position, duration, state and definition are forwarded to the player view
 * or the definition controller. Each method first offers its call to the ISurgeon held in
 * $surgeonFlag and runs its own body only when InstrumentAPI reports no support for that method's
 * key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.IBaseVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.INewYoukuPlayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.app.video.videoplaymanager.base.BaseVideoPlayManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.video.model.VideoDefinitionMo;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.AppEntry;
import unnamed.DensityUtil4;
import unnamed.PlayerErrorHandler;
import unnamed.ProgressTimer;

/**
 * The playback commands of IPlayController other than doDestroy, the rest of IUIController and the
 * player listener callbacks have no body here, so concrete subclasses must supply them.
 */
public abstract class BaseYoukuViewController implements IBaseVideoView.OnBeforeReportStartListener, INewYoukuPlayer.OnYoukuPlayerInitListener, INewYoukuPlayer.OnYoukuQualityChangeListener, IYoukuViewController.IPlayController, IYoukuViewController.IUIController, IYoukuViewController, INewMVMediaPlayer.OnCompletionListener, INewMVMediaPlayer.OnErrorListener, INewMVMediaPlayer.OnFirstFrameAvailableListener, INewMVMediaPlayer.OnInfoListener, INewMVMediaPlayer.OnPauseListener, INewMVMediaPlayer.OnStartListener {
    /**
     * When set and InstrumentAPI.support accepts a method's key, this receives that method's call
     * through surgeon$dispatch and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    protected IPlayReportListener reportListener;
    protected IPlaySelectVideoListener selectVideoListener;
    /**
     * Bound to the main looper, so any work posted through getHandler runs on the UI thread.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Context context;
    protected int pageFrom;
    protected BaseVideoPlayManager videoPlayManager;
    protected SmartVideoMo smartVideo;
    protected FrameLayout frameLayout;
    protected YoukuVideoPlayerView videoView;
    /**
     * Owns the definition list loaded in bindData, and every definition query on this controller
     * is delegated to it.
     */
    protected YoukuDefinitionController contr;
    protected PlayReportListener mReportHelper;
    protected RecyclerExtDataItem.OnItemEventListener itemEventListener;
    protected boolean autoPlay = false;
    protected boolean paused = false;
    protected boolean started = false;
    /**
     * Subtracted from the screen width before the frame size is computed in updateLayoutParams.
     */
    protected int topOffset = 0;
    /**
     * Chosen in bindData, and it decides whether the player gets a Youku video id or a definition
     * URL.
     */
    protected MVSrcType srcType;
    /**
     * Starts in the play state, and this class never changes it.
     */
    protected VideoBusinessState state = VideoBusinessState.VIDEO_PLAY_STATUE;
    /**
     * Any value above zero replaces the device screen width in getScreenWidth, so the default of
     * -1 means use the screen width.
     */
    public int customWidth = -1;

    public static enum VideoBusinessState {
        VIDEO_PLAY_STATUE,
        VIDEO_DLNA_STATUS
    }

    /**
     * Runs getLayoutId before any subclass field initializer or constructor body, so an override
     * must not read subclass fields. If the first dispatch is taken, frameLayout, videoView and
     * contr stay null here, yet mReportHelper is still created at the end.
     */
    public BaseYoukuViewController(Context context, int pageFrom, BaseVideoPlayManager baseVideoPlayManager) {
        this.context = context;
        this.pageFrom = pageFrom;
        this.videoPlayManager = baseVideoPlayManager;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            // With a null root the inflated frame has no layout params, which is why
            // updateLayoutParams creates MATCH_PARENT params when none are present.
            this.frameLayout = (FrameLayout)LayoutInflater.from(this.context).inflate(this.getLayoutId(), null, false);
            this.videoView = this.frameLayout.findViewById(R.id.youku_video_surface);
            // The definition controller is given this controller so it can reach back to the
            // player and the bound data.
            this.contr = new YoukuDefinitionController(this);
            ISurgeon iSurgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon2, "7")) {
                iSurgeon2.surgeon$dispatch("7", new Object[]{this});
            } else {
                // doDestroy removes the same nine listeners, so any listener added here must also
                // be removed there.
                this.videoView.registerOnYoukuPlayerInitListener(this);
                this.videoView.registerOnYoukuPlayerQualityChangeListener(this);
                this.videoView.registerOnFirstFrameAvailableListener(this);
                this.videoView.registerOnCompletionListener(this);
                this.videoView.registerOnErrorListener(this);
                this.videoView.registerOnInfoListener(this);
                this.videoView.registerOnPauseListener(this);
                this.videoView.registerOnStartListener(this);
                this.videoView.registerOnBeforeReportStartListener(this);
            }
            // Must follow inflation, because the debug view is attached to frameLayout.
            this.initDebugView();
        }
        this.mReportHelper = new PlayReportListener(this);
    }

    /**
     * Returns the started field unchanged; this class only sets it to false at construction.
     */
    public boolean isStarted() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "39")) {
            return (Boolean)iSurgeon.surgeon$dispatch("39", new Object[]{this});
        }
        return this.started;
    }

    /**
     * The layout an override returns must still contain a view with the id youku_video_surface,
     * because the constructor looks that view up without a null check.
     */
    protected int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (Integer)iSurgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return R.layout.new_long_video_controller_layout;
    }

    @Override
    public void bindData(SmartVideoMo smartVideoMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, smartVideoMo});
            return;
        }
        // A null argument is ignored, so the previously bound video and source stay in place.
        if (smartVideoMo == null) {
            return;
        }
        this.smartVideo = smartVideoMo;
        this.contr.loadDefinitions(smartVideoMo);
        // Only Youku long videos use YOUKU_VID, and every other case, paid or not, falls through
        // to TPP_URL.
        if (this.smartVideo.isYoukuLongVideo()) {
            this.srcType = MVSrcType.YOUKU_VID;
        } else if (this.smartVideo.isShouldPayLongVideo() && !this.smartVideo.hasRight) {
            this.srcType = MVSrcType.TPP_URL;
        } else {
            this.srcType = MVSrcType.TPP_URL;
        }
        if (this.srcType == MVSrcType.YOUKU_VID) {
            // The default quality is set on the player before the source, so the first load
            // already uses it; a null quality leaves the player's own choice.
            VideoDefinitionMo.YoukuQualityInfo youkuQualityInfo = this.contr.getDefaultQualityInfo();
            if (youkuQualityInfo != null) {
                this.videoView.setQuality(youkuQualityInfo);
            }
            if (this.smartVideo.isYoukuLongVideo()) {
                this.videoView.setVideoSource(this.smartVideo.videoSourceId, this.srcType);
            }
        } else {
            // For URL playback, the preferred definition name from contr is what gets passed to
            // the player as its source.
            String videoSource = this.contr.getPreferredDefinitionName();
            this.videoView.setVideoSource(videoSource, this.srcType);
        }
        // Resizing happens after the data is bound, because updateLayoutParams reads
        // getData().verticalVideo when the player is not full screen.
        this.updateLayoutParams();
    }

    public IPlayReportListener getPlayReportListener() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "35")) {
            return (IPlayReportListener)iSurgeon.surgeon$dispatch("35", new Object[]{this});
        }
        return this.reportListener;
    }

    public IPlaySelectVideoListener getPlaySelectVideoListener() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "33")) {
            return (IPlaySelectVideoListener)iSurgeon.surgeon$dispatch("33", new Object[]{this});
        }
        return this.selectVideoListener;
    }

    @Override
    public void doDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this});
            return;
        }
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "8")) {
            iSurgeon2.surgeon$dispatch("8", new Object[]{this});
        } else {
            this.videoView.ungisterOnYoukuPlayerInitListener(this);
            this.videoView.unregisterOnYoukuPlayerQualityChangeListener(this);
            this.videoView.unregisterOnFirstFrameAvailableListener(this);
            this.videoView.unregisterOnCompletionListener(this);
            this.videoView.unregisterOnErrorListener(this);
            this.videoView.unregisterOnInfoListener(this);
            this.videoView.unregisterOnPauseListener(this);
            this.videoView.unregisterOnStartListener(this);
            this.videoView.unregisterOnBeforeReportStartListener(this);
        }
    }

    @Override
    public YoukuVideoPlayerView getVideoView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (YoukuVideoPlayerView)iSurgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.videoView;
    }

    /**
     * For example, with customWidth 720 this returns 720; at the default -1 it returns
     * DensityUtil4.getScreenWidth().
     */
    public int getScreenWidth() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            return (Integer)iSurgeon.surgeon$dispatch("16", new Object[]{this});
        }
        int width = this.customWidth;
        if (width > 0) {
            return width;
        }
        return DensityUtil4.getScreenWidth();
    }

    @Override
    public int getBufferPercentage() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            return (Integer)iSurgeon.surgeon$dispatch("26", new Object[]{this});
        }
        return this.videoView.getBufferPercentage();
    }

    @Override
    public Context getContext() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return (Context)iSurgeon.surgeon$dispatch("12", new Object[]{this});
        }
        return this.context;
    }

    @Override
    public VideoDefinitionMo.QualityEntry getCurDefinitionItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "29")) {
            return (VideoDefinitionMo.QualityEntry)iSurgeon.surgeon$dispatch("29", new Object[]{this});
        }
        return this.contr.getCurDefinitionItem();
    }

    @Override
    public String getCurDefinitionTag() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "30")) {
            return (String)iSurgeon.surgeon$dispatch("30", new Object[]{this});
        }
        return this.contr.getCurDefinitionTag();
    }

    @Override
    public long getCurrentPosition() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "23")) {
            return (Long)iSurgeon.surgeon$dispatch("23", new Object[]{this});
        }
        return this.videoView.getCurrentPosition();
    }

    @Override
    public SmartVideoMo getData() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return (SmartVideoMo)iSurgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return this.smartVideo;
    }

    @Override
    public long getDuration() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            return (Long)iSurgeon.surgeon$dispatch("24", new Object[]{this});
        }
        SmartVideoMo smartVideoMo = this.smartVideo;
        if (smartVideoMo != null && smartVideoMo.isLongVideo()) {
            return (long)this.smartVideo.duration * 1000L;
        }
        return this.getRealVideoDuration();
    }

    @Override
    public Handler getHandler() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (Handler)iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.mainHandler;
    }

    @Override
    public int getPageFrom() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "27")) {
            return (Integer)iSurgeon.surgeon$dispatch("27", new Object[]{this});
        }
        return this.pageFrom;
    }

    @Override
    public long getRealVideoDuration() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            return (Long)iSurgeon.surgeon$dispatch("25", new Object[]{this});
        }
        if (this.smartVideo == null) {
            return 0L;
        }
        long duration = this.videoView.getDuration();
        if (duration <= 0L) {
            return (long)this.smartVideo.duration * 1000L;
        }
        return duration;
    }

    @Override
    @Deprecated
    public View getRootView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return (View)iSurgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return this.frameLayout;
    }

    @Override
    public VideoDefinitionMo getVideoDefinitionMo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "28")) {
            return (VideoDefinitionMo)iSurgeon.surgeon$dispatch("28", new Object[]{this});
        }
        return this.contr.getVideoDefinitionMo();
    }

    @Override
    public BaseVideoPlayManager getVideoPlayManager() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (BaseVideoPlayManager)iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        BaseVideoPlayManager baseVideoPlayManager = this.videoPlayManager;
        if (baseVideoPlayManager != null) {
            return baseVideoPlayManager;
        }
        return BaseVideoPlayManager.getPlayManagerByType(this.getPageFrom());
    }

    @Override
    public PlayReportListener getVideoReportHelper() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "31")) {
            return (PlayReportListener)iSurgeon.surgeon$dispatch("31", new Object[]{this});
        }
        return this.mReportHelper;
    }

    protected void initDebugView() {
        // The error overlay is attached only when the app is debuggable and the debug service asks
        // for video debug output.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        if (AppEntry.getDispatcher().debugable() && MovieAppInfo.getInstance().getDebugService().needShowVideoDebug()) {
            PlayerErrorHandler playerErrorHandler = new PlayerErrorHandler(this.context, this);
            playerErrorHandler.attachToParent(this.frameLayout);
        }
    }

    /**
     * Full screen fills the parent. Otherwise the width is the screen width minus topOffset, and
     * vertical videos get a square frame while others get 16:9 with integer division. For example,
     * width 1080 with offset 0 gives 1080x607, and customWidth 720 with offset 40 gives 680x382.
     */
    public void updateLayoutParams() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.frameLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Whenever the frame is not full screen, this depends on getData() being non-null, which
        // holds when the call comes from bindData.
        if (this.getVideoPlayManager() != null && this.getVideoPlayManager().isFullScreen()) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (this.getData().verticalVideo) {
            int width = this.getScreenWidth();
            int offset = this.topOffset;
            width = width - offset;
            layoutParams.width = width;
            layoutParams.height = width;
        } else {
            int width = this.getScreenWidth();
            int offset = this.topOffset;
            width = width - offset;
            layoutParams.width = width;
            layoutParams.height = width * 9 / 16;
        }
        this.frameLayout.setLayoutParams(layoutParams);
    }

    @Override
    public boolean isAutoPlay() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (Boolean)iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.autoPlay;
    }

    @Override
    public boolean isPaused() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            return (Boolean)iSurgeon.surgeon$dispatch("21", new Object[]{this});
        }
        // Asks the player view directly rather than reading the paused field.
        return this.videoView.isPaused();
    }

    @Override
    public boolean isPlaying() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            return (Boolean)iSurgeon.surgeon$dispatch("20", new Object[]{this});
        }
        return this.videoView.isPlaying();
    }

    @Override
    public boolean isRelease() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            return (Boolean)iSurgeon.surgeon$dispatch("22", new Object[]{this});
        }
        return this.videoView.isRelease();
    }

    /**
     * Only stored here for subclasses to use; this class never reads it.
     */
    public void setItemEventListener(RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "40")) {
            iSurgeon.surgeon$dispatch("40", new Object[]{this, onItemEventListener});
            return;
        }
        this.itemEventListener = onItemEventListener;
    }

    public void setPlayReportListener(IPlayReportListener iPlayReportListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "34")) {
            iSurgeon.surgeon$dispatch("34", new Object[]{this, iPlayReportListener});
            return;
        }
        this.reportListener = iPlayReportListener;
    }

    public void setPlaySelectVideoListener(IPlaySelectVideoListener iPlaySelectVideoListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "32")) {
            iSurgeon.surgeon$dispatch("32", new Object[]{this, iPlaySelectVideoListener});
            return;
        }
        this.selectVideoListener = iPlaySelectVideoListener;
    }

    /**
     * Takes effect the next time updateLayoutParams runs, for example on the next bindData.
     */
    public void setTopOffset(int topOffset) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this, topOffset});
            return;
        }
        this.topOffset = topOffset;
    }

    /**
     * Passing null makes getVideoPlayManager fall back to the manager for the current page type.
     */
    public void setVideoPlayManager(BaseVideoPlayManager baseVideoPlayManager) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, baseVideoPlayManager});
            return;
        }
        this.videoPlayManager = baseVideoPlayManager;
    }

    /**
     * A paused or stopped player is resumed with restart false and userAction true, and a playing
     * one is paused; both commands are implemented by subclasses.
     */
    public void togglePlay() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        if (this.isPlaying()) {
            this.doPause();
        } else {
            this.doPlay(false, true);
        }
    }

    @Override
    public void doMoreListClick() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "43")) {
            iSurgeon.surgeon$dispatch("43", new Object[]{this});
        }
    }

    @Override
    public void doOnMoreVideoClick() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "44")) {
            iSurgeon.surgeon$dispatch("44", new Object[]{this});
        }
    }

    @Override
    public void doResulotionIconClick() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "42")) {
            iSurgeon.surgeon$dispatch("42", new Object[]{this});
        }
    }

    /**
     * Returns null here unless dispatched, so callers must check for null or rely on a subclass
     * override.
     */
    public ProgressTimer getPanelHolder() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "36")) {
            return (ProgressTimer)iSurgeon.surgeon$dispatch("36", new Object[]{this});
        }
        return null;
    }
}
