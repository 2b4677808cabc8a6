/*
 * Extends the base video view with a power manager hold while playing, veto hooks before starting,
 * notification of mute changes, and a record of the current path and released state. Both start
 * methods go through authPlay, which here just calls play. play consults the before-start
 * listeners, acquires MVPowerManager and starts the base player only if none objects, then reports
 * the outcome to an optional OnStartListener. pause and release give the power manager back.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.MVPowerManager;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import java.util.LinkedList;
import java.util.List;

public class MVTaoLiveVideoView extends TaoLiveVideoView {

    private List<OnMutedListener> mutedListeners;
    private List<OnBeforeStartListener> beforeStartListeners;
    protected String mVideoPath;
    private boolean released;


    public MVTaoLiveVideoView(Context context) {
        super(context);
    }

    public MVTaoLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MVTaoLiveVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isPaused() {
        // 4 is the player's paused state
        return getCurrentState() == 4;
    }

    @Override
    public void start() {
        authPlay(null);
    }

    public void start(OnStartListener listener) {
        authPlay(listener);
    }

    /**
     * Clears released first, so a restart after release reads as not released. Once a listener
     * returns false, && skips the later ones: with A returning true, B returning false and a third
     * listener C, C is never asked and canStart ends false.
     */
    protected void play(OnStartListener listener) {
        released = false;
        boolean canStart = true;
        if (beforeStartListeners != null) {
            for (OnBeforeStartListener startListener : beforeStartListeners) {
                if (startListener != null) {
                    canStart = canStart && startListener.canStart();
                }
            }
        }
        if (canStart) {
            MVPowerManager.acquire();
            super.start();
        }
        // The start listener hears the result even when the start was vetoed and the base player
        // was not started.
        if (listener != null) {
            listener.onStartResult(canStart);
        }
    }

    protected void authPlay(OnStartListener listener) {
        play(listener);
    }

    @Override
    public void pause() {
        MVPowerManager.release();
        super.pause();
    }


    /**
     * The flag and the path are reset before the base release runs, so isRelease is true and
     * getVideoPath is null even if that release throws; its exception is logged and not rethrown.
     */
    @Override
    public void release() {
        MVPowerManager.release();
        released = true;
        mVideoPath = null;
        try {
            super.release();
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    public boolean isRelease() {
        return released;
    }

    /**
     * Listeners are told before the base player changes, and on every call, even when the value is
     * unchanged.
     */
    @Override
    public void setMuted(boolean muted) {
        if (mutedListeners != null) {
            for (OnMutedListener listener : mutedListeners) {
                if (listener != null) {
                    listener.onMutedChanged(muted);
                }
            }
        }
        super.setMuted(muted);
    }

    @Override
    public void setVideoPath(String videoPath) {
        super.setVideoPath(videoPath);
        mVideoPath = videoPath;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    /**
     * Duplicates are not filtered: a listener added twice is notified twice, and one unregister
     * call removes only one of its entries.
     */
    public void registerOnMutedListener(OnMutedListener listener) {
        if (mutedListeners == null) {
            mutedListeners = new LinkedList<>();
        }
        mutedListeners.add(listener);
    }

    public void unregisterOnMutedListener(OnMutedListener listener) {
        if (mutedListeners != null) {
            mutedListeners.remove(listener);
        }
    }

    public void registerOnBeforeStartListener(OnBeforeStartListener listener) {
        if (beforeStartListeners == null) {
            beforeStartListeners = new LinkedList<>();
        }
        beforeStartListeners.add(listener);
    }

    public void unregisterOnBeforeStartListener(OnBeforeStartListener listener) {
        if (beforeStartListeners != null) {
            beforeStartListeners.remove(listener);
        }
    }

    public interface OnMutedListener {
        void onMutedChanged(boolean muted);
    }

    public interface OnBeforeStartListener {
        boolean canStart();
    }

    public interface OnStartListener {
        void onStartResult(boolean result);
    }
}
