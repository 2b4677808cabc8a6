/*
 * A FrameLayout that hosts whichever player view a VideoViewAdapter provides, and forwards every
 * playback command, query and listener registration to that adapter. setVideoViewAdapter must run
 * before any of those calls, because the constructors leave mVideoViewAdapter null and each
 * delegating method dereferences it directly. MVTPPVideoView, for one, installs its adapter from
 * its constructor.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pnf.dex2jar2;

import unnamed.IVideoView;
import unnamed.VideoViewAdapter;

public abstract class MVideoView<C, V> extends FrameLayout implements IVideoView<C, V> {
    /**
     * This class keeps no playback state of its own, so each getter returns whatever the adapter
     * reports.
     */
    protected VideoViewAdapter mVideoViewAdapter;

    public MVideoView(Context context) {
        // Both shorter constructors chain to the three-argument one, which sets no adapter.
        this(context, null);
    }

    public MVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void attachVideoView() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Existing children are removed first, so after each swap the layout holds only the new
        // adapter's player view.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // The adapter's view fills this layout in both dimensions.
        addView(mVideoViewAdapter.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoViewAdapter(@NonNull VideoViewAdapter videoViewHolder) {
        // The field is assigned before attaching, since attachVideoView reads it to get the view
        // to add.
        mVideoViewAdapter = videoViewHolder;
        attachVideoView();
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
    public void release() {
        // Only the adapter is released; the field and the attached child view stay in place.
        mVideoViewAdapter.release();
    }

    @Override
    public void setMuted(boolean muted) {
        mVideoViewAdapter.setMuted(muted);
    }

    @Override
    public long getCurrentPosition() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return mVideoViewAdapter.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return mVideoViewAdapter.isPlaying();
    }

    @Override
    public long getDuration() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return mVideoViewAdapter.getDuration();
    }

    @Override
    public boolean isPaused() {
        return mVideoViewAdapter.isPaused();
    }

    @Override
    public void seekTo(int msec) {
        // The position is passed in milliseconds as an int, while getCurrentPosition and
        // getDuration return long.
        mVideoViewAdapter.seekTo(msec);
    }

    /**
     * Registrations are made on the adapter current at call time; this class does not copy them to
     * an adapter set later.
     */
    public void registerOnInfoListener(IVideoView.OnInfoListener listener) {
        mVideoViewAdapter.registerOnInfoListener(listener);
    }

    public void unregisterOnInfoListener(IVideoView.OnInfoListener listener) {
        mVideoViewAdapter.unregisterOnInfoListener(listener);
    }

    public void registerOnStartListener(IVideoView.OnStartListener listener) {
        mVideoViewAdapter.registerOnStartListener(listener);
    }

    public void unregisterOnStartListener(IVideoView.OnStartListener listener) {
        mVideoViewAdapter.unregisterOnStartListener(listener);
    }

    public void registerOnCompletionListener(IVideoView.OnCompletionListener listener) {
        mVideoViewAdapter.registerOnCompletionListener(listener);
    }

    public void unregisterOnCompletionListener(IVideoView.OnCompletionListener listener) {
        mVideoViewAdapter.unregisterOnCompletionListener(listener);
    }

    public void registerOnErrorListener(IVideoView.OnErrorListener listener) {
        mVideoViewAdapter.registerOnErrorListener(listener);
    }

    public void unregisterOnErrorListener(IVideoView.OnErrorListener listener) {
        mVideoViewAdapter.unregisterOnErrorListener(listener);
    }

    public void registerOnPreparedListener(IVideoView.OnPreparedListener listener) {
        mVideoViewAdapter.registerOnPreparedListener(listener);
    }

    public void unregisterOnPreparedListener(IVideoView.OnPreparedListener listener) {
        mVideoViewAdapter.unregisterOnPreparedListener(listener);
    }

    public void registerOnPauseListener(IVideoView.OnPauseListener listener) {
        mVideoViewAdapter.registerOnPauseListener(listener);
    }

    public void unregisterOnPauseListener(IVideoView.OnPauseListener listener) {
        mVideoViewAdapter.unregisterOnPauseListener(listener);
    }

    public void registerOnRealStartListener(IVideoView.OnRealStartListener listener) {
        mVideoViewAdapter.registerOnRealStartListener(listener);
    }

    public void unregisterOnRealStartListener(IVideoView.OnRealStartListener listener) {
        mVideoViewAdapter.unregisterOnRealStartListener(listener);
    }
}
