package com.alipay.playerservice.base;

import android.view.Surface;

import com.alipay.mobile.beehive.video.hwdec.MediacodecWrap;
import com.alipay.mobile.beehive.video.listeners.DefaultStatisticListener;
import com.alipay.playerservice.PlayVideoInfo;
import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.listeners.SimplePlayerEventListener;

/* Stand-in for the wallet video SDK's player service (the Youku-based player engine, not shipped here). */
public interface IPlayer {
    void playVideo(PlayVideoInfo info);

    void setPlayerEventListener(SimplePlayerEventListener listener);

    void setStatisticListener(DefaultStatisticListener listener);

    void setStartInterceptor(Interceptor<Void> interceptor);

    void setCacheTime(String min, String max);

    void setPlaySpeed(float speed);

    void setLocalStorageEnabled(boolean enabled);

    void setDecodeCoreName(String name);

    void setPlayerSurface(Surface surface, MediacodecWrap codec);

    void setVideoRendCutMode(int mode, float x, float y);

    void setVoiceStatus(int status);

    void setVideoRotation(int rotation);

    void changeVideoSize(int width, int height);

    void switchDataSource();

    PlayerConfig getPlayerConfig();

    SdkVideoInfo getSdkVideoInfo();

    String getHlsList();

    int getCurrentPosition();

    int getDuration();

    int getVideoWidth();

    int getVideoHeight();

    double getVideoFps();

    double getAvgVideoBps();

    boolean isPlaying();

    void seekTo(int position);

    void pause();

    void resume();

    void stop();

    void release();

    void destroy();
}
