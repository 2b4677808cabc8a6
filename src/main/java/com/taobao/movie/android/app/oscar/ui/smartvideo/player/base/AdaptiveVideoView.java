/*
 * Abstract FrameLayout that meets the IMVMediaPlayer playback calls and every listener
 * registration by forwarding them to a VideoViewAdapter2. setVideoViewAdapter has to run before
 * any other call, since every forwarding method dereferences mVideoViewAdapter without a null
 * check. Each time the adapter is set, the children are rebuilt: the adapter's cover image is
 * added first and its player view second, both filling the layout. IMVMediaPlayer methods not
 * defined here, such as setVideoSource, isInPlayState, capture, getConfig and getVideoView, are
 * left to subclasses.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

import unnamed.VideoViewAdapter2;

/**
 * 适配器播放视图基类
 * 该类实现了{@link IMVMediaPlayer}接口，并将具体API实现转发给{@link VideoViewAdapter2}
 */
public abstract class AdaptiveVideoView<C, V> extends FrameLayout implements IMVMediaPlayer<C, V> {

    /**
     * Null until setVideoViewAdapter runs.
     */
    protected VideoViewAdapter2 mVideoViewAdapter;

    /**
     * All constructors end in the three-argument FrameLayout constructor, with null attrs and
     * style 0 filled in.
     */
    public AdaptiveVideoView(Context context) {
        this(context, null);
    }

    public AdaptiveVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children are rebuilt from scratch so views from a previous adapter do not stay attached.
     */
    private void refreshChildViews() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        //添加图片view
        addView(mVideoViewAdapter.getBackgroundImage(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added last, so the player view is drawn over the cover image.
        addView(mVideoViewAdapter.getPlayerView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置播放适配器并重新添加子View
     *
     * @param videoViewAdapter
     */
    public void setVideoViewAdapter(@NonNull VideoViewAdapter2 videoViewAdapter) {
        // The field is set before refreshChildViews because that method reads it.
        this.mVideoViewAdapter = videoViewAdapter;
        refreshChildViews();
    }

    /**
     * 获取视频的静态封面图片View
     *
     * @return
     */
    public SimpleDraweeView getVideoBackgroundImage() {
        // Returns the same view instance that refreshChildViews added as the first child.
        return mVideoViewAdapter.getBackgroundImage();
    }

    @Override
    public void start() {
        mVideoViewAdapter.start();
    }

    @Override
    public void stop() {
        mVideoViewAdapter.stop();
    }

    @Override
    public void pause() {
        mVideoViewAdapter.pause();
    }

    @Override
    public void release(boolean clear) {
        // The flag goes to the adapter unchanged; what clearing means is decided by the adapter.
        mVideoViewAdapter.release(clear);
    }

    @Override
    public void setMuted(boolean muted) {
        mVideoViewAdapter.setMuted(muted);
    }

    @Override
    public long getCurrentPosition() {
        return mVideoViewAdapter.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return mVideoViewAdapter.isPlaying();
    }

    @Override
    public long getDuration() {
        return mVideoViewAdapter.getDuration();
    }

    @Override
    public boolean isPaused() {
        return mVideoViewAdapter.isPaused();
    }

    @Override
    public void seekTo(int msec) {
        // The target is passed as int milliseconds, while positions and durations are read back as
        // long.
        mVideoViewAdapter.seekTo(msec);
    }

    /**
     * Registrations go straight to the current adapter and this class keeps no copy, so they are
     * not moved to an adapter set later.
     */
    public void registerOnInfoListener(IMVMediaPlayer.InfoListener onInfoListener) {
        mVideoViewAdapter.registerOnInfoListener(onInfoListener);
    }

    public void unregisterOnInfoListener(IMVMediaPlayer.InfoListener onInfoListener) {
        mVideoViewAdapter.unregisterOnInfoListener(onInfoListener);
    }

    public void registerOnStartListener(IMVMediaPlayer.StartListener onStartListener) {
        mVideoViewAdapter.registerOnStartListener(onStartListener);
    }

    public void unregisterOnStartListener(IMVMediaPlayer.StartListener onStartListener) {
        mVideoViewAdapter.unregisterOnStartListener(onStartListener);
    }

    public void registerOnCompletionListener(IMVMediaPlayer.CompletionListener onCompletionListener) {
        mVideoViewAdapter.registerOnCompletionListener(onCompletionListener);
    }

    public void unregisterOnCompletionListener(IMVMediaPlayer.CompletionListener onCompletionListener) {
        mVideoViewAdapter.unregisterOnCompletionListener(onCompletionListener);
    }

    public void registerOnErrorListener(IMVMediaPlayer.ErrorListener onErrorListener) {
        mVideoViewAdapter.registerOnErrorListener(onErrorListener);
    }

    public void unregisterOnErrorListener(IMVMediaPlayer.ErrorListener onErrorListener) {
        mVideoViewAdapter.unregisterOnErrorListener(onErrorListener);
    }

    public void registerOnPreparedListener(IMVMediaPlayer.PreparedListener onPreparedListener) {
        mVideoViewAdapter.registerOnPreparedListener(onPreparedListener);
    }

    public void unregisterOnPreparedListener(IMVMediaPlayer.PreparedListener onPreparedListener) {
        mVideoViewAdapter.unregisterOnPreparedListener(onPreparedListener);
    }

    public void registerOnPauseListener(IMVMediaPlayer.PauseListener onPauseListener) {
        mVideoViewAdapter.registerOnPauseListener(onPauseListener);
    }

    public void unregisterOnPauseListener(IMVMediaPlayer.PauseListener onPauseListener) {
        mVideoViewAdapter.unregisterOnPauseListener(onPauseListener);
    }

    public void registerOnRealStartListener(IMVMediaPlayer.RealStartListener onRealStartListener) {
        mVideoViewAdapter.registerOnRealStartListener(onRealStartListener);
    }

    public void unregisterOnRealStartListener(IMVMediaPlayer.RealStartListener onRealStartListener) {
        mVideoViewAdapter.unregisterOnRealStartListener(onRealStartListener);
    }

    public void registerOnFirstFrameAvailableListener(IMVMediaPlayer.FirstFrameAvailableListener onFirstFrameAvailableListener) {
        mVideoViewAdapter.registerOnFirstFrameAvailableListener(onFirstFrameAvailableListener);
    }

    public void unregisterOnFirstFrameAvailableListener(IMVMediaPlayer.FirstFrameAvailableListener onFirstFrameAvailableListener) {
        mVideoViewAdapter.unregisterOnFirstFrameAvailableListener(onFirstFrameAvailableListener);
    }
}
