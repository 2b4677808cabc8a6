/*
 * Wraps a TaoLiveVideoView so its playback events drive a start/end play-report cycle sent to a
 * FragmentPlayListener. Each constructor registers the view as its own start, pause, completion,
 * error, info and prepared listener, and onDestroy unregisters them. A session opens when start()
 * runs while the view is user-visible, sending an action 0 report with a fresh UUID. Completion,
 * error, release while active, or turning invisible each add up the played time, send an action 1
 * report and reset for the next session. playedDuration, segmentStartTime and startReported are
 * shared by all these paths, and the video path is routed through VideoProxyManager.
 */
package com.taobao.movie.android.video.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import java.util.UUID;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import unnamed.FragmentPlayListener;
import unnamed.ReportTimeUtils;
import unnamed.VideoProxyManager;

/**
 * 同步数据状态进播放器控制类，主要关注视频start/stop/pause/release等状态，进行上报
 *
 */
public class PortraitVideoView extends TaoLiveVideoView implements TaoLiveVideoView.OnPauseListener,
        TaoLiveVideoView.OnStartListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener {

    /**
     * These values are compared against the superclass getCurrentState() in isStateActive,
     * separately from playState.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_FISRT_FRAME_AVAILABLE = 6;
    /**
     * Of this field's values, only STATE_PAUSED is read, in releaseVideo, to tell whether the last
     * segment was already counted.
     */
    private int playState = STATE_IDLE;

    //播放数据
    private SmartVideoMo videoData;

    //上报数据
    private ReportVideoUtils.VideoReportData reportData = new ReportVideoUtils.VideoReportData();
    /**
     * Milliseconds, summed from System.currentTimeMillis differences across start/pause segments
     * until resetResportState clears it.
     */
    private long playedDuration;//单次有效播放时长
    private long segmentStartTime;//记录有效播放开始时间戳
    private boolean userVisible = false;
    private boolean firstFrameAvailable = false;//首帧是否可用
    private long firstFrameDelay;//首帧渲染时间，从onStart到 MEDIA_INFO_VIDEO_RENDERING_START 收到的时间
    private boolean startReported = false;//是否已 进行了 上报start 标识
    private String videoPath;
    private FragmentPlayListener fragmentPlayListener;

    private String playSessionId;//播放会话ID

    public PortraitVideoView(Context context) {
        super(context);
        registerListeners();
    }

    public PortraitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListeners();
    }

    public PortraitVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerListeners();
    }

    /**
     * Called from every constructor; onDestroy unregisters the same six listeners.
     */
    private void registerListeners(){
        registerOnStartListener(this);
        registerOnCompletionListener(this);
        registerOnInfoListener(this);
        registerOnPreparedListener(this);
        registerOnErrorListener(this);
        registerOnPauseListener(this);
    }

    @Override
    public void start(){
        super.start();
        // startReported stops a resume after pause from opening a second session; an invisible
        // view sends no start report here.
        if (userVisible && !startReported) {
            startReportVideoNew(0, false);
        }
    }

    public void setFragmentPlayListner(FragmentPlayListener listener){
        this.fragmentPlayListener = listener;
    }

    @Override
    public void setVideoPath(String path){
        // The player gets the proxy URL, but the raw path is kept so releaseProxy in releaseVideo
        // uses the same key as getProxyUrl.
        super.setVideoPath(VideoProxyManager.getInstance().getProxyUrl(path));
        videoPath = path;
        playState = STATE_IDLE;
    }

    public void setVideoData(SmartVideoMo videoMo, int position){
        this.videoData = videoMo;
        // Integer addition runs before string concatenation, so position 2 is reported as "3".
        reportData.position = position + 1 + "";
    }

    public void onDestroy() {
        unregisterOnStartListener(this);
        unregisterOnCompletionListener(this);
        unregisterOnInfoListener(this);
        unregisterOnPreparedListener(this);
        unregisterOnErrorListener(this);
        unregisterOnPauseListener(this);
        // Runs before startReported is cleared, because the end report inside releaseVideo needs
        // it still true.
        releaseVideo(true);
        playState = STATE_IDLE;
        startReported = false;
        firstFrameAvailable = false;
    }

    public void releaseVideo(boolean reset){
        firstFrameAvailable = false;
        // Error, idle and preparing states skip the end report and go straight to releasing the
        // player.
        if (isStateActive()) {
            long now = System.currentTimeMillis();
            // After onPause the elapsed segment is already in playedDuration, so adding it again
            // would count paused time.
            if (playState != STATE_PAUSED) {
                playedDuration += (now - segmentStartTime);
            }
            segmentStartTime = now;
            reportData.playPosition = ReportTimeUtils.format(getCurrentPosition());
            reportData.playDuration = ReportTimeUtils.format(playedDuration);
            startReportVideoNew(1, false);
            if (reset) {
                // With reset false, startReported and the accumulated duration stay set, so a
                // later start() sends no new start report.
                resetReportState();
            }
        }
        // Release and proxy cleanup run in every state, reported or not.
        super.release();
        VideoProxyManager.getInstance().releaseProxy(videoPath);
    }

    @Override
    public void onPause(IMediaPlayer iMediaPlayer) {
        playState = STATE_PAUSED;
        long now = System.currentTimeMillis();
        // Example: segment started at 1000, pause at 4000 adds 3000 ms; moving segmentStartTime to
        // now keeps later additions from recounting it.
        playedDuration += (now - segmentStartTime);
        segmentStartTime = now;
        if (reportData != null) {
            reportData.playDuration = ReportTimeUtils.format(playedDuration);
        }
    }

    @Override
    public void onStart(IMediaPlayer iMediaPlayer) {
        playState = STATE_PLAYING;
        // This timestamp is the base for both the next played segment and the first-frame delay in
        // onInfo.
        segmentStartTime = System.currentTimeMillis();
    }

    private boolean isStateActive(){
        return getCurrentState() != STATE_ERROR && getCurrentState() != STATE_IDLE && getCurrentState() != STATE_PREPARING;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        long now = System.currentTimeMillis();
        playedDuration += (now - segmentStartTime);
        segmentStartTime = now;
        reportData.errorCode = null;
        reportData.playDuration = ReportTimeUtils.format(playedDuration);
        reportData.sessionId = playSessionId;
        reportData.playPosition = ReportTimeUtils.format(getCurrentPosition());//播放后结束的时刻，为视频时长
        // Sent before resetResportState, which clears the fields this report carries.
        startReportVideoNew(1, false);
        //重置上report参数
        resetReportState();
        // Set after the reset so the next report still carries the measured delay.
        reportData.firstFrameDelay = ReportTimeUtils.format(firstFrameDelay);//首帧延时应该不变
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        playState = STATE_ERROR;
        long now = System.currentTimeMillis();
        playedDuration += (now - segmentStartTime);
        segmentStartTime = now;
        // The report gets its code from the first error argument; withError true below keeps
        // startReportVideoNew from clearing it.
        reportData.errorCode = i + "";
        reportData.playDuration = ReportTimeUtils.format(playedDuration);
        reportData.sessionId = playSessionId;
        reportData.playPosition = ReportTimeUtils.format(getCurrentPosition());
        startReportVideoNew(1, true);
        resetReportState();
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, long l, long l1, long l2, Object o) {
        if (l == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {//测到流后才确定首帧是否可用
            firstFrameAvailable = true;
            // Example: segmentStartTime 1000 and rendering at 1350 gives 350 ms; if
            // beginReportSession moved the base later, the negative result is clamped to 0.
            firstFrameDelay = System.currentTimeMillis() - segmentStartTime;// 首帧渲染完成时间 - 播放开始时间
            if (firstFrameDelay < 0) {
                firstFrameDelay = 0;
            }
            reportData.firstFrameDelay = ReportTimeUtils.format(firstFrameDelay);
        }
        return false;
    }

    @Override
    public void onPrepared(final IMediaPlayer iMediaPlayer) {

    }

    /**
     * Action 0 opens a session and reports start; action 1 reports end. Both need videoData, and
     * withError false clears any stale errorCode.
     */
    public void startReportVideoNew(int action, boolean withError) {
        if (videoData != null) {
            if (!withError) {
                reportData.errorCode = null;
            }
            // Only one start per session: a second action 0 before a reset does nothing.
            if (action == 0 && !startReported) {
                beginReportSession();
                reportData.action = 0;
                reportData.videoId = videoData.id;
                reportData.videoTitle = videoData.title;
                reportData.videoType = videoData.getVideoTypeWithDefault() + "";
                reportData.videoSource = videoData.videoSourceCode + "";
                reportData.videoFormat = videoData.getVideoFormat() + "";
                reportData.autoPlay = videoData.localAutoPlay ? "1" : "0";
                reportData.payVideo = videoData.isReportPayVideo() ? "1" : "0";
                startReported = true;
                if (fragmentPlayListener != null) {
                    fragmentPlayListener.onReportVideoNew(reportData);
                }
            } else if (action == 1 && startReported && !TextUtils.isEmpty(playSessionId)) {
                reportData.action = 1;
                reportData.videoId = videoData.id;
                reportData.videoTitle = videoData.title;
                reportData.videoType = videoData.getVideoTypeWithDefault() + "";
                reportData.videoSource = videoData.videoSourceCode + "";
                reportData.videoFormat = videoData.getVideoFormat() + "";
                reportData.autoPlay = videoData.localAutoPlay ? "1" : "0";
                reportData.payVideo = videoData.isReportPayVideo() ? "1" : "0";
                if (fragmentPlayListener != null) {
                    fragmentPlayListener.onReportVideoNew(reportData);
                }
            }
        }
    }

    /**
     * 重置当前report状态 和 数据
     */
    private void resetReportState() {
        // playDuration is set to "" after reset() and startReported cleared, so the next visible
        // start() can open a new session.
        reportData.reset();
        playedDuration = 0;
        reportData.playDuration = "";
        startReported = false;
    }

    //开始上报信息， 并开始统计有效播放时长 和 有效播放起始时间戳
    private void beginReportSession() {
        // A new id per session lets start and end reports be paired; it also restarts duration
        // counting from now.
        playSessionId = UUID.randomUUID().toString();
        playedDuration = 0;
        segmentStartTime = System.currentTimeMillis();
        reportData.playDuration = null;
        reportData.sessionId = playSessionId;
        // If rendering already happened before the session, no delay is measured and zero is
        // reported.
        if (firstFrameAvailable) {//首帧已可用时首帧延时记为0
            reportData.firstFrameDelay = "0";
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only a visible-to-hidden change ends the session; becoming visible reports nothing until
        // start() is called.
        if (userVisible && !isVisibleToUser) {
            reportData.playPosition = ReportTimeUtils.format(getCurrentPosition());
            long now = System.currentTimeMillis();
            playedDuration += (now - segmentStartTime);
            segmentStartTime = now;
            reportData.playDuration = ReportTimeUtils.format(playedDuration);
            startReportVideoNew(1, false);
            resetReportState();
        }
        this.userVisible = isVisibleToUser;
    }
}
