/*
 * Wraps a YoukuAdapter in the MV video view base so that playback, configuration, quality and
 * state queries are all passed on to that adapter. The view adds its own session bookkeeping
 * around playback. The constructor builds the adapter only when the context is an Activity, so
 * every delegating method needs the view to have been created from an Activity. setVideoSource
 * updates both the base view and the adapter, then reports path changes to listeners. play starts
 * the adapter and runs the before-start listeners. replay begins a new session and reports a start
 * event before it restarts the adapter.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.pnf.dex2jar3;

import java.util.Map;
import java.util.UUID;

import unnamed.YoukuAdapter;
import unnamed.YoukuConfig;
import unnamed.YoukuPlayer;
import unnamed.VideoViewAdapter2;

public class MVYoukuVideoView extends MVTPPBaseVideoView<YoukuConfig, View> implements YoukuPlayer {

    /**
     * The same object as mVideoViewAdapter, typed as YoukuAdapter so Youku-specific calls need no
     * cast; it stays null when the context is not an Activity.
     */
    private YoukuAdapter youkuAdapter;

    /**
     * Untyped entry point that casts to YoukuConfig, so passing any other type throws
     * ClassCastException.
     */
    public void initConfig(Object initConfig) {
        initConfig((YoukuConfig) initConfig);
    }

    public MVYoukuVideoView(Context context) {
        this(context,null);
    }

    public MVYoukuVideoView(Context context, AttributeSet attrs) {
        this(context,attrs, 0);
    }

    public MVYoukuVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (context != null && context instanceof Activity){
            Activity activity = (Activity) context;
            this.setVideoViewAdapter(new YoukuAdapter(activity));
            // Read back from mVideoViewAdapter after the base setter has stored the new adapter,
            // so both fields refer to one instance.
            this.youkuAdapter = (YoukuAdapter) mVideoViewAdapter;
        }
    }

    @Override
    public void setVideoViewAdapter(@NonNull VideoViewAdapter2 videoViewAdapter) {
        super.setVideoViewAdapter(videoViewAdapter);
    }

    @Override
    public void setVideoSource(String source, MVSrcType srcType) {
        setVideoSource(source, srcType, false);
    }

    @Override
    public void setVideoSource(String source, MVSrcType srcType, boolean useSW) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The previous path is captured before the base view and the adapter take the new source,
        // so listeners receive both the old and the new value.
        String oldPath = getVideoSrc();
        super.setVideoSource(source, srcType, useSW);
        mVideoViewAdapter.setVideoSource(source, srcType, useSW);

        // Listeners run only when the requested type and the adapter's reported type are both
        // TPP_URL; null entries in the list are skipped.
        if (srcType == MVSrcType.TPP_URL && getVideoSrcType() == MVSrcType.TPP_URL && mOnVideoPathChangeListeners != null) {
            for (VideoPathChangeListener listener : mOnVideoPathChangeListeners) {
                if (listener != null) {
                    listener.onVideoPathChanged(oldPath, source);
                }
            }
        }
    }

    /**
     * Source and type come from the adapter, not from base-class fields.
     */
    public String getVideoSrc() {
        return this.youkuAdapter.getVideoSrc();
    }

    public MVSrcType getVideoSrcType() {
        return this.youkuAdapter.getVideoSrcType();
    }

    public void replay() {
        // The session is reset and the start event is sent before the adapter restarts, so the
        // replay's reports carry the new session id.
        restartSessionIdAndSendStartEvent();
        youkuAdapter.replay();
    }

    /**
     * 重新生成会话id并再次上报start事件
     */
    public void restartSessionIdAndSendStartEvent() {
        // Clearing isFisrtVideoBeforeStart makes the next play fire the first-before-start
        // listeners again. Zeroing duration and playDuration, and clearing hasReportStart, start
        // the new session's reports from nothing.
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        isFisrtVideoBeforeStart = false;
        mSessionId = UUID.randomUUID().toString();
        startVideoTime = System.currentTimeMillis();
        isFisrtVideoBeforeStart = false;
        hasReportStart = false;

        duration = 0;
        mReportData.sessionId = mSessionId;
        mReportData.playDuration = "0";
        reportVideo(0, false);
    }


    public void initConfig(YoukuConfig config) {
        youkuAdapter.initConfig(config);
    }

    @Override
    public YoukuConfig getConfig() {
        return youkuAdapter.getConfig();
    }

    @Override
    public View getVideoView() {
        return youkuAdapter.getVideoView();
    }

    @Override
    public Bitmap capture() {
        return youkuAdapter.capture();
    }

    @Override
    protected void play(final PlayCallback callback) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // start is called first because isStartBlocked is only checked afterwards. Listeners run
        // only when the adapter did not block the start.
        youkuAdapter.start();
        if (!youkuAdapter.isStartBlocked()) {
            //播放视频之前回调
            if (mOnBeforeStartListeners != null) {
                for (BeforeStartListener onBeforeStartListener : mOnBeforeStartListeners) {
                    if (onBeforeStartListener != null) {
                        onBeforeStartListener.canStart();
                    }
                }
            }
            // Runs once per session, until restartSessionIdAndSendStartEvent clears the flag.
            // Entries here are called without a null check, so this list must not hold null.
            if (!isFisrtVideoBeforeStart) {
                if (mOnFirstVideoBeforeStartListeners != null) {
                    for (FirstBeforeStartListener onFirstVideoBeforeStartListener : mOnFirstVideoBeforeStartListeners) {
                        onFirstVideoBeforeStartListener.onFirstVideoBeforeStart();
                    }
                }
                isFisrtVideoBeforeStart = true;
            }
        }

        //被阻断且尚未上报时，补报start事件
        if (youkuAdapter.isStartBlocked() && !hasReportStart) {
            reportVideo(0, false);
        }

        // The callback gets true whether or not the adapter blocked the start.
        if (callback != null) {
            callback.onPlayResult(true);
        }
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void registerOnYoukuPlayerInitListener(YoukuPlayer.InitListener listener) {
        youkuAdapter.registerInitListener(listener);
    }

    public void ungisterOnYoukuPlayerInitListener(YoukuPlayer.InitListener listener) {
        youkuAdapter.unregisterInitListener(listener);
    }

    public void registerOnYoukuPlayerQualityChangeListener(YoukuPlayer.QualityChangeListener listener) {
        youkuAdapter.registerQualityChangeListener(listener);
    }

    public void unregisterOnYoukuPlayerQualityChangeListener(YoukuPlayer.QualityChangeListener listener) {
        youkuAdapter.unregisterQualityChangeListener(listener);
    }

    public IMVMediaPlayer.GeneralPlayerState getCurPlayerState() {
        return youkuAdapter.getCurPlayerState();
    }

    public int getOriginalCurrentPlayerState() {
        return youkuAdapter.getOriginalCurrentPlayerState();
    }

    /**
     * Maps each quality the adapter offers to the Long value it returns for it.
     */
    public Map<YoukuQualityInfo, Long> getSupportQualityAndSize() {
        return youkuAdapter.getSupportQualityAndSize();
    }

    public void setQuality(YoukuQualityInfo quality) {
        youkuAdapter.setQuality(quality);
    }

    public YoukuQualityInfo getCurQuality() {
        return youkuAdapter.getCurQuality();
    }

    public void unregisterWhenDestory() {
        youkuAdapter.unregisterWhenDestroy();
    }

    public void toBackground() {
        youkuAdapter.toBackground();
    }

    public void mock1300Err() {
        youkuAdapter.mock1300Err();
    }

}
