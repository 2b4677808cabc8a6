/*
 * Implements IYoukuPlayer by recording state rather than decoding. start, pause, seekTo and
 * switchQuality update fields and then fire their matching callbacks; stop and setMuted fire
 * nothing. Listeners sit in a list guarded by its own lock, and each notification loops over a
 * fresh copy. Duration and video size always read 0. The started and paused flags keep the rule
 * that pause needs a prior start and start needs a stored request.
 */
package com.youku.youkuplayer;

import android.content.Context;
import android.view.View;

import com.youku.playerservice.axp.item.Quality;
import com.youku.playerservice.axp.playinfo.PlayInfo;
import com.youku.playerservice.axp.resize.ResizeView;
import com.youku.youkuplayer.data.PlayParam;
import com.youku.youkuplayer.data.YKPlayerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Youku player engine, which is not part of this build. It decodes nothing: it
 * keeps what it is told (request, position, pause and mute state, quality) and reports it. A
 * request is answered with onNewRequest and then onError(ERROR_NO_ENGINE), so callers take their
 * "cannot play" path.
 */
public class YoukuPlayer implements IYoukuPlayer {
    /** The error code reported for every request: no engine to play it. */
    public static final int ERROR_NO_ENGINE = -1;

    /**
     * Shared by all instances: each new player takes the next number, giving ids session-1,
     * session-2 and so on within one process.
     */
    private static final AtomicInteger SESSIONS = new AtomicInteger();
    /**
     * volatile so a flag set by onLoadSoFinished on one thread is seen by isSoLoaded on another;
     * nothing resets it.
     */
    private static volatile boolean soLoaded;

    private final Context context;
    private final YKPlayerConfig config;
    private final List<YKEventListener> listeners = new ArrayList<>();
    /**
     * Fixed at construction and kept across playVideo and release.
     */
    private final String sessionId = "session-" + SESSIONS.incrementAndGet();
    private IWaterMarkImageViewWrap waterMarkWrap;
    private ResizeView view;
    private PlayParam playParam;
    private PlayInfo playInfo;
    private Quality quality;
    private int position;
    private boolean started;
    private boolean paused;
    private boolean muted;

    protected YoukuPlayer(Context context, YKPlayerConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * The extra argument is ignored; every call returns a new, separate player.
     */
    public static IYoukuPlayer create(Context context, YKPlayerConfig config, Object extra) {
        return new YoukuPlayer(context, config);
    }

    /** Marks the engine's native libraries as loaded. */
    public static void onLoadSoFinished(Context context) {
        // The context is unused; only the shared flag changes.
        soLoaded = true;
    }

    public static boolean isSoLoaded() {
        return soLoaded;
    }

    public YKPlayerConfig getConfig() {
        return config;
    }

    /**
     * Copying under the lock lets notification loops run without holding it, so a listener that
     * adds or removes listeners during a callback causes no ConcurrentModificationException.
     */
    private List<YKEventListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    @Override
    public void addPlayerEventListener(YKEventListener listener) {
        synchronized (listeners) {
            // Null and duplicate (by equals) listeners are skipped, so each listener hears an
            // event at most once.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void removePlayerEventListener(YKEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void setWaterMarkImageView(IWaterMarkImageViewWrap wrap) {
        this.waterMarkWrap = wrap;
    }

    @Override
    public void playVideo(PlayParam playParam) {
        this.playParam = playParam;
        // A new, empty PlayInfo replaces the previous one; no item or response is set on it.
        this.playInfo = new PlayInfo();
        this.position = 0;
        this.started = false;
        this.paused = false;
        // Two separate snapshots: a listener removed during onNewRequest does not get onError, and
        // one added during onNewRequest does.
        for (YKEventListener listener : snapshot()) {
            listener.onNewRequest();
        }
        for (YKEventListener listener : snapshot()) {
            listener.onError(ERROR_NO_ENGINE);
        }
    }

    public PlayParam getPlayParam() {
        return playParam;
    }

    @Override
    public void start() {
        // Before any playVideo, or after release, start does nothing and sends no onStart.
        if (playParam == null) {
            return;
        }
        started = true;
        paused = false;
        for (YKEventListener listener : snapshot()) {
            listener.onStart();
        }
    }

    @Override
    public void pause() {
        // A never-started or stopped player sends no onPause; a second pause while already paused
        // fires onPause again.
        if (!started) {
            return;
        }
        paused = true;
        for (YKEventListener listener : snapshot()) {
            listener.onPause();
        }
    }

    @Override
    public void stop() {
        // playParam is kept, so start works again after stop.
        started = false;
        paused = false;
    }

    @Override
    public void release() {
        // stop runs first; clearing playParam then makes start a no-op until the next playVideo.
        stop();
        playParam = null;
        playInfo = null;
        synchronized (listeners) {
            // Every listener is dropped, so none hears the next playVideo unless added again.
            listeners.clear();
        }
    }

    @Override
    public void seekTo(int position, boolean accurate) {
        // Negative positions clamp to 0, so seekTo(-500, true) stores 0; there is no upper bound,
        // and the accurate flag is unused.
        this.position = Math.max(0, position);
        for (YKEventListener listener : snapshot()) {
            listener.onSeekComplete();
        }
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    @Override
    public void switchQuality(Quality quality) {
        // Any value, null included, is stored and reported as a success.
        this.quality = quality;
        for (YKEventListener listener : snapshot()) {
            listener.onQualityChangeFinish(true, null);
        }
    }

    public Quality getQuality() {
        return quality;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public View getView() {
        // Created on the first call and reused afterwards; release does not clear it.
        if (view == null) {
            view = new ResizeView(context);
        }
        return view;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public PlayInfo getPlayInfo() {
        return playInfo;
    }
}
