package com.alipay.uplayer;

import android.media.MediaPlayer;
import android.view.Surface;

import com.youku.uplayer.OnADCountListener;
import com.youku.uplayer.OnADPlayListener;
import com.youku.uplayer.OnBufferPercentUpdateListener;
import com.youku.uplayer.OnCdnSwitchListener;
import com.youku.uplayer.OnCombineVideoListener;
import com.youku.uplayer.OnConnectDelayListener;
import com.youku.uplayer.OnCpuUsageListener;
import com.youku.uplayer.OnCurrentPositionUpdateListener;
import com.youku.uplayer.OnDropVideoFramesListener;
import com.youku.uplayer.OnHttp302DelayListener;
import com.youku.uplayer.OnHwDecodeErrorListener;
import com.youku.uplayer.OnInfoListener;
import com.youku.uplayer.OnIsInitialListener;
import com.youku.uplayer.OnLoadingStatusListener;
import com.youku.uplayer.OnLoadingStatusListenerNoTrack;
import com.youku.uplayer.OnMidADPlayListener;
import com.youku.uplayer.OnNativeShotDownListener;
import com.youku.uplayer.OnNetworkErrorListener;
import com.youku.uplayer.OnNetworkSpeedListener;
import com.youku.uplayer.OnNetworkSpeedPerMinute;
import com.youku.uplayer.OnPostADPlayListener;

import java.util.Map;

/*
 * Stand-in for the wallet player engine's native media player (the Youku-based uplayer, not shipped here).
 * It keeps nothing and never plays: no listener is ever called, positions and sizes are 0.
 */
public class MediaPlayerProxy {
    private boolean released;

    public MediaPlayerProxy(boolean isLive) { }

    public static boolean isUplayerSupported() { return false; }

    public boolean isUsingUMediaplayer() { return false; }
    public boolean isReleased() { return released; }
    public void setTextureViewSurface(Surface surface, Object mediaCodec) { }
    public void seekTo(int msec) { }
    public int getCurrentPosition() { return 0; }
    public int getDuration() { return 0; }
    public void start() { }
    public void pause() { }
    public void stop() { }
    public void release() { released = true; }
    public void prepareAsync() { }
    public void setPositionFrequency(String frequency) { }
    public void setPlayerTimeoutProperty(Map<Integer, String> properties) { }
    public void setUseAliPlayer(boolean use) { }
    public void setEnableLocalStorage(boolean enabled) { }
    public void setHevcDecodeCore(String core) { }
    public void setPursueVideoFrameType(int type) { }
    public void setLiveBufferProperty(String beforePlay, String playing) { }
    public void setAudioStreamType(int streamType) { }
    public void setScreenOnWhilePlaying(boolean screenOn) { }
    public void setStremType(int streamType) { }
    public void setPropertyMap(Map<Integer, String> properties) { }
    public void enableVoice(int volume) { }
    public void setFirstSubtitleUrl(String url) { }
    public void setSecondSubtitleUrl(String url) { }
    public void setHLS(boolean hls) { }
    public void setDRM(boolean drm) { }
    public void setDataSource(String url) { }
    public void setVideoRendCutMode(int cutMode, float cutX, float cutY) { }
    public void setLaifengTSMode(boolean tsMode) { }
    public void setIsLoopPlay(boolean loop) { }
    public void addPostADUrl(String url, double startTime, int endTime) { }
    public String getHLSVariantList() { return ""; }
    public void closePreloadDataSource(int handle) { }
    public void changeVideoSize(int width, int height) { }
    public void setVideoOrientation(int lock) { }
    public void switchDataSource(String url) { }
    public void setMidADDataSource(String url) { }
    public void prepareMidAD() { }
    public double getAvgVideoBitrate() { return 0; }
    public double getVideoFrameRate() { return 0; }
    public void switchPlayerMode(int playerMode, int frameCount) { }
    public void setPlaySpeed(double speed) { }
    public void setHardwareDecode(boolean hardware) { }
    public void playPostAD() { }
    public void setCopyright_key_client(String key) { }
    public void setCacheTime(int cacheTime) { }
    public void setProperty(int key, float value1, float value2) { }
    public void setSubtitleSource(String langCode, String dataSource) { }
    public void setPlayParam(int qualityIndex, int qualityPosition) { }
    public void setHardwareCodec(String codec) { }
    public void setCodecParams(int videoType, int audioType, boolean playParamEnabled, int mediaCodecType) { }
    public int getPlayerStatistic() { return 0; }
    public int getPlayerSubStatistic() { return 0; }
    public String getPlayerStatisticInfo() { return null; }

    public void setOnPreparedListener(OnPreparedListener l) { }
    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener l) { }
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) { }
    public void setOnRealVideoCompletionListener(OnRealVideoCompletionListener l) { }
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) { }
    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) { }
    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener l) { }
    public void setOnScreenShotFinishListener(OnScreenShotFinishListener l) { }
    public void setOnCombineVideoListener(OnCombineVideoListener l) { }
    public void setOnADPlayListener(OnADPlayListener l) { }
    public void setOnPostADPlayListener(OnPostADPlayListener l) { }
    public void setOnMidADPlayListener(OnMidADPlayListener l) { }
    public void setOnNetworkErrorListener(OnNetworkErrorListener l) { }
    public void setOnADCountListener(OnADCountListener l) { }
    public void setOnNetworkSpeedListener(OnNetworkSpeedListener l) { }
    public void setOnNetworkSpeedPerMinute(OnNetworkSpeedPerMinute l) { }
    public void setOnBufferPercentUpdateListener(OnBufferPercentUpdateListener l) { }
    public void setOnIsInitialListener(OnIsInitialListener l) { }
    public void setOnRealVideoStartListener(OnRealVideoStartListener l) { }
    public void setOnLodingStatusListener(OnLoadingStatusListener l) { }
    public void setmOnLodingStatusListenerNoTrack(OnLoadingStatusListenerNoTrack l) { }
    public void setOnCurrentPositionUpdateListener(OnCurrentPositionUpdateListener l) { }
    public void setOnVideoIndexUpdateListener(OnVideoIndexUpdateListener l) { }
    public void setOnVideoCurrentIndexUpdateListener(OnVideoCurrentIndexUpdateListener l) { }
    public void setOnCdnSwitchListener(OnCdnSwitchListener l) { }
    public void setOnVideoRealIpUpdateListener(OnVideoRealIpUpdateListener l) { }
    public void setOnTimeoutListener(OnTimeoutListener l) { }
    public void setOnPreLoadPlayListener(OnPreLoadPlayListener l) { }
    public void setOnHwDecodeErrorListener(OnHwDecodeErrorListener l) { }
    public void setOnConnectDelayListener(OnConnectDelayListener l) { }
    public void setOnHttp302DelayListener(OnHttp302DelayListener l) { }
    public void setOnQualityChangeListener(OnQualityChangeListener l) { }
    public void setOnDropVideoFramesListener(OnDropVideoFramesListener l) { }
    public void setOnInfoListener(OnInfoListener l) { }
    public void setmOnNativeShotDownListener(OnNativeShotDownListener l) { }
    public void setOnCpuUsageListener(OnCpuUsageListener l) { }
    public void setOnSliceUpdateListener(OnSliceUpdateListener l) { }
    public void setOnSubtitleListener(OnSubtitleListener l) { }
}
