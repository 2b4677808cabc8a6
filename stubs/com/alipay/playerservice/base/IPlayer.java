/*
 * Declares the player calls the view makes: loading a request with playVideo, start, pause,
 * seekTo, stop, release and destroy, position and statistic queries, listeners, surface and
 * volume. An implementer that does not override getVideoWidth and getVideoHeight reports a video
 * of 0 by 0.
 */
package com.alipay.playerservice.base;

import android.view.Surface;

import com.alipay.mobile.beehive.video.listeners.DefaultStatisticListener;
import com.alipay.playerservice.PlayVideoInfo;
import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.listeners.PlayEventListener;
import com.alipay.playerservice.listeners.PlayStatisticListener;
import com.alipay.playerservice.listeners.SimplePlayerEventListener;

/*
 * Stand-in for the wallet video SDK's player interface (the Youku-based player engine, not shipped here).
 * BasePlayerImpl implements the first part. The player view calls it by the names of a later SDK version
 * (the default methods): they go to the same members where BasePlayerImpl has them, else do nothing.
 */
public interface IPlayer {
    void playVideo(PlayVideoInfo info);

    void start();

    void pause();

    void stop();

    void release();

    void destroy();

    void seekTo(int position);

    int getDuration();

    int getCurrentPosition();

    boolean isPlaying();

    SdkVideoInfo getVideoInfo();

    void changeVideoSize(int width, int height);

    void setVolume(int volume);

    void setProperty(int key, float value1, float value2);

    void setCacheTime(int cacheTime);

    void addPlayEventListener(PlayEventListener listener);

    void addPlayStatisticListener(PlayStatisticListener listener);

    void addStartInterceptor(Interceptor<Void> interceptor);

    void setPlayerSurface(Surface surface, Object mediaCodec);

    void switchDataSource();

    void setPlaySpeed(double speed);

    double getAvgVideoBitrate();

    double getVideoFrameRate();

    int getPlayerStatistic();

    int getPlayerSubStatistic();

    String getPlayerStatisticInfo();

    void setMute(boolean mute);

    void setHardwareCodec(String hardwareCodec);

    PlayerConfig getPlayerConfig();

    void setSubtitleSource(String langCode, String dataSource);

    default void setPlayerEventListener(SimplePlayerEventListener listener) {
        addPlayEventListener(listener);
    }

    default void setStatisticListener(DefaultStatisticListener listener) {
        addPlayStatisticListener(listener);
    }

    default void setStartInterceptor(Interceptor<Void> interceptor) {
        addStartInterceptor(interceptor);
    }

    default SdkVideoInfo getSdkVideoInfo() {
        return getVideoInfo();
    }

    default void resume() {
        start();
    }

    default double getVideoFps() {
        return getVideoFrameRate();
    }

    default double getAvgVideoBps() {
        return getAvgVideoBitrate();
    }

    default void setCacheTime(String min, String max) { }

    default void setLocalStorageEnabled(boolean enabled) { }

    default void setDecodeCoreName(String name) { }

    default void setVideoRendCutMode(int mode, float x, float y) { }

    default void setVoiceStatus(int status) { }

    default void setVideoRotation(int rotation) { }

    default String getHlsList() {
        return null;
    }

    default int getVideoWidth() {
        return 0;
    }

    default int getVideoHeight() {
        return 0;
    }
}
