/*
 * Abstract base for player adapters built on INewMVMediaPlayer. The listener setters only store
 * each callback in a protected field for subclasses to call, while setup, playback state,
 * interception, quality choice and the Youku init and quality listeners are left to subclasses. A
 * subclass supplies initialize, which the constructor calls.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import android.content.Context;

import com.taobao.movie.android.video.model.VideoDefinitionMo;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

public abstract class MNewVideoAdapter implements INewMVMediaPlayer,
        INewMVMediaPlayer.IGetRealVideoView, INewMVMediaPlayer.OnSetBaseListener {
    /**
     * Each field holds at most one listener; a later setter call replaces it, and passing null
     * clears it.
     */
    protected INewMVMediaPlayer.OnStartListener startListener;
    protected INewMVMediaPlayer.OnPauseListener pauseListener;
    protected INewMVMediaPlayer.OnPreparedListener preparedListener;
    protected INewMVMediaPlayer.OnCompletionListener completionListener;
    protected INewMVMediaPlayer.OnErrorListener errorListener;
    protected INewMVMediaPlayer.OnInfoListener infoListener;
    protected INewMVMediaPlayer.OnFirstFrameAvailableListener firstFrameListener;

    protected Context context;

    public MNewVideoAdapter(Context context) {
        this.context = context;
        // Runs after context is set but before any subclass constructor body or field initializer,
        // so initialize must not rely on subclass fields assigned there.
        initialize();
    }

    protected abstract void initialize();

    public abstract boolean isInit();

    public abstract void processIntercept();

    public abstract Context getContext();

    public abstract boolean isPlaying2();

    @Override
    public void setOnStartListener(INewMVMediaPlayer.OnStartListener listener) {
        startListener = listener;
    }

    @Override
    public void setOnPauseListener(INewMVMediaPlayer.OnPauseListener listener) {
        pauseListener = listener;
    }

    @Override
    public void setOnPreparedListener(INewMVMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(INewMVMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(INewMVMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(INewMVMediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnFirstFrameAvailableListener(INewMVMediaPlayer.OnFirstFrameAvailableListener listener) {
        firstFrameListener = listener;
    }


    public abstract void setQuality(VideoDefinitionMo.YoukuQualityInfo qualityId);

    public abstract void setOnYoukuPlayerInitListener(INewYoukuPlayer.OnYoukuPlayerInitListener listener);

    public abstract void setOnYoukuPlayerQualityChangeListener(INewYoukuPlayer.OnYoukuQualityChangeListener listener);
}
