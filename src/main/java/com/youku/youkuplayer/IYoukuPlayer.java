/*
 * The contract for driving a player. Callers register listeners, start a request with playVideo,
 * and control it with start, pause, stop, seekTo, setMuted and switchQuality. They read back
 * position, duration, size, session id, view and PlayInfo. YoukuPlayer implements it.
 */
package com.youku.youkuplayer;

import android.view.View;

import com.youku.playerservice.axp.item.Quality;
import com.youku.playerservice.axp.playinfo.PlayInfo;
import com.youku.youkuplayer.data.PlayParam;

/**
 * Stand-in: the player as its users drive it.
 */
public interface IYoukuPlayer {
    void addPlayerEventListener(YKEventListener listener);

    void removePlayerEventListener(YKEventListener listener);

    void setWaterMarkImageView(IWaterMarkImageViewWrap wrap);

    void playVideo(PlayParam playParam);

    void start();

    void pause();

    void stop();

    /**
     * In YoukuPlayer, release also drops every listener, so listeners must be added again before
     * the player is reused.
     */
    void release();

    void seekTo(int position, boolean accurate);

    void setMuted(boolean muted);

    void switchQuality(Quality quality);

    long getCurrentPosition();

    long getDuration();

    String getSessionId();

    int getVideoWidth();

    int getVideoHeight();

    View getView();

    boolean isPaused();

    boolean isStarted();

    PlayInfo getPlayInfo();
}
