/*
 * Adapts SystemMediaPlayerView to IMediaPlayer. Most calls forward straight to the view, while
 * this class keeps its own source, type, loop flag and inited flag. The listener attached in the
 * constructor relays each view event to every registered IMediaPlayerListener, restarts playback
 * after completion when loop is set, and clears inited on error. The intended order is
 * setVideoSource or setSource, then preparePlayer, then start; stop and release clear inited
 * again.
 */
package com.alibaba.pictures.videobase.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.alibaba.pictures.videobase.view.SystemMediaPlayerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A player over the system MediaPlayer (SystemMediaPlayerView). setSource keeps the source and its
 * type; preparePlayer hands the source to the view, and start() plays it. The view's events and its
 * info codes (rendering start, buffering start/end) reach every registered listener.
 */
public class PicturesSystemPlayer implements IMediaPlayer {

    private final SystemMediaPlayerView playerView;
    /**
     * Copy-on-write, so a listener may register or unregister from inside a callback without
     * breaking the loops below.
     */
    private final List<IMediaPlayerListener> listeners = new CopyOnWriteArrayList<>();
    private String videoSource;
    private SourceType videoType;
    private boolean loop;
    /**
     * Becomes true only in preparePlayer with a non-empty source; stop, release and any player
     * error clear it.
     */
    private boolean inited;

    public PicturesSystemPlayer(@NotNull Context context) {
        playerView = new SystemMediaPlayerView(context);
        playerView.setIMediaPlayerListener(new MediaPlayerListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                for (IMediaPlayerListener l : listeners) {
                    l.onVideoSizeChanged(width, height);
                }
            }

            @Override
            public void onStart() {
                for (IMediaPlayerListener l : listeners) {
                    l.onStart();
                }
            }

            @Override
            public void onPause() {
                for (IMediaPlayerListener l : listeners) {
                    l.onPause();
                }
            }

            @Override
            public void onComplete() {
                for (IMediaPlayerListener l : listeners) {
                    l.onComplete();
                }
                // The restart runs after every listener has heard onComplete, so listeners see the
                // end of each loop before playback resumes.
                if (loop) {
                    playerView.start();
                }
            }

            @Override
            public void onError(int errorCode) {
                // Cleared before listeners are told, so one that checks isInited during onError
                // already sees false.
                inited = false;
                for (IMediaPlayerListener l : listeners) {
                    l.onError(errorCode);
                }
            }

            @Override
            public void onPositionChange(int position) {
                for (IMediaPlayerListener l : listeners) {
                    l.onPositionChange(position);
                }
            }
        });
        playerView.setBusiInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The code check sits inside the loop, so each listener gets the one matching
                // callback; other info codes reach no listener.
                for (IMediaPlayerListener l : listeners) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        l.onRealVideoStart();
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        l.onStartLoading();
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        l.onEndLoading();
                    }
                }
                // Returning false tells MediaPlayer that the info was not handled here.
                return false;
            }
        });
    }

    /** Keeps the source and its type for the next preparePlayer(). */
    public void setSource(@Nullable String source, @Nullable SourceType type) {
        // Only stored: the view sees the source on the next preparePlayer, and the loop flag is
        // left as it was.
        this.videoSource = source;
        this.videoType = type;
    }

    @Nullable
    public String getVideoSource() {
        return videoSource;
    }

    @Nullable
    public SourceType getVideoType() {
        return videoType;
    }

    /** Hands the kept source to the view (the same source again changes nothing). */
    public void preparePlayer() {
        playerView.setVideoSource(videoSource);
        // A null or empty source still reaches the view but leaves inited false, e.g. setSource
        // with an empty string and then preparePlayer makes isInited() return false.
        inited = videoSource != null && !videoSource.isEmpty();
    }

    @Override
    public void start() {
        playerView.start();
    }

    @Override
    public void pause() {
        playerView.pause();
    }

    @Override
    public void stop() {
        playerView.stop();
        inited = false;
    }

    @Override
    public void release() {
        playerView.release();
        inited = false;
        // Listeners hear onRelease after the view is released and inited is cleared; they stay
        // registered here.
        for (IMediaPlayerListener l : listeners) {
            l.onRelease();
        }
    }

    @Override
    public void seekTo(long progress) {
        playerView.seekTo(progress);
    }

    @Override
    public boolean isPlaying() {
        return playerView.isPlaying();
    }

    @Override
    public boolean isPaused() {
        return playerView.isPaused();
    }

    @Override
    public void registerPlayerListener(@NotNull IMediaPlayerListener listener) {
        // The same listener registered twice is kept once, so it gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterPlayerListener(@NotNull IMediaPlayerListener listener) {
        listeners.remove(listener);
    }

    @Nullable
    @Override
    public View getVideoView() {
        return playerView;
    }

    @Override
    public void setVideoSource(@Nullable String src, @NotNull SourceType sourceType, boolean isLoop) {
        // Shares setSource's fields, and also sets the loop flag that the completion callback
        // reads.
        setSource(src, sourceType);
        this.loop = isLoop;
    }

    @Nullable
    @Override
    public String getVideoSrc() {
        return videoSource;
    }

    @Override
    public long getCurrentPosition() {
        return playerView.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return playerView.getDuration();
    }

    @Override
    public int getBufferPercentage() {
        return playerView.getBufferPercentage();
    }

    /** The system player has no play session. */
    @Nullable
    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public boolean isInited() {
        return inited;
    }

    @Override
    public int getVideoWidth() {
        return playerView.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return playerView.getVideoHeight();
    }

    @Override
    public void setVideoAspectRatio(@NotNull VideoAspectRatio videoAspectRatio) {
        playerView.setVideoAspectRatio(videoAspectRatio);
    }

    @Override
    public void setMuted(boolean needMute) {
        // Passed to the view as given; this class keeps no mute or aspect-ratio state of its own.
        playerView.setMuted(needMute);
    }
}
