package com.alipay.playerservice.listeners;

import android.media.MediaPlayer;

import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.error.VideoRequestError;

/** Stand-in for the wallet video SDK's player events (see BasePlayerImpl): every event ignored. */
public class SimplePlayerEventListener {
    public void onStart() { }
    public void onPreparing() { }
    public void onPrepared(MediaPlayer mp) { }
    public void onPause() { }
    public void onCompletion(MediaPlayer mp) { }
    public void onRelease() { }
    public boolean onError(MediaPlayer mp, int what, int extra) { return false; }
    public void onSeekComplete(MediaPlayer mp) { }
    public void onStartLoading() { }
    public void onEndLoading(Object o) { }
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) { }
    public void onRealVideoStart(int arg1, int arg2) { }
    public void onCurrentPositionUpdate(int currentPosition, int buffer) { }
    public void onGetVideoInfoFailed(VideoRequestError error) { }
    public void onGetVideoInfoSuccess(SdkVideoInfo info) { }
    public void onInfo(int what, int arg1, int arg2, Object obj) { }
    public void onQualityChangeSuccess() { }
    public void onQualitySmoothChangeFail() { }
}
