package com.alipay.playerservice.listeners;

import android.media.MediaPlayer;

import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.error.VideoRequestError;
import com.alipay.uplayer.AssSubtitle;

/** Stand-in for the wallet video SDK's player event adapter: every event ignored unless overridden. */
public class SimplePlayerEventListener implements PlayEventListener {
    public void onStart() { }
    public void onInfo(int what, int arg1, int arg2, Object obj) { }
    @Override public void onPreparing() { }
    @Override public void onPrepared(MediaPlayer mp) { }
    @Override public void onPause() { }
    @Override public void onResume() { }
    @Override public void onCompletion(MediaPlayer mp) { }
    @Override public void onRelease() { }
    @Override public void onSeeking() { }
    @Override public void onDestroy() { }
    @Override public boolean onError(MediaPlayer mp, int what, int extra) { return false; }
    @Override public void onSeekComplete(MediaPlayer mp) { }
    @Override public void onBufferingUpdate(MediaPlayer mp, int percent) { }
    @Override public void onStartLoading() { }
    @Override public void onEndLoading(Object o) { }
    @Override public void onNoTrackStartLoading() { }
    @Override public void onNoTrackEndLoading() { }
    @Override public void onVideoSizeChanged(MediaPlayer mp, int width, int height) { }
    @Override public void onRealVideoStart(int arg1, int arg2) { }
    @Override public void onRealVideoCompletion() { }
    @Override public void onCurrentPositionUpdate(int currentPosition, int buffer) { }
    @Override public void onGetVideoInfoFailed(VideoRequestError error) { }
    @Override public void onGetVideoInfoSuccess(SdkVideoInfo info) { }
    @Override public void onPlayerInfo(int what, int arg1, int arg2, Object obj) { }
    @Override public void onQualityChangeSuccess() { }
    @Override public void onQualitySmoothChangeFail() { }
    @Override public void onTimeOut() { }
    @Override public void onNotifyChangeVideoQuality() { }
    @Override public void onSpeedUpdate(int speed) { }
    @Override public void onPlayHeartbeat() { }
    @Override public void onPlayHeartbeatSecondary() { }
    @Override public void onCountUpdate(int seconds) { }
    @Override public boolean onStartPlayAD(int type) { return false; }
    @Override public boolean onEndPlayAD(int type) { return false; }
    @Override public boolean onStartPlayPostAD(int type) { return false; }
    @Override public boolean onEndPlayPostAD(int type) { return false; }
    @Override public void onLoadingMidADStart() { }
    @Override public boolean onStartPlayMidAD(int type) { return false; }
    @Override public boolean onEndPlayMidAD(int type) { return false; }
    @Override public void onVideoSliceStart(int percent, int sliceSize) { }
    @Override public void onVideoSliceEnd(int percent, int sliceSize) { }
    @Override public void onSubtitleUpdate(AssSubtitle subtitle) { }
    @Override public void onScreenShotFinished() { }
    @Override public void onScreenShotProgress(int progress) { }
    @Override public void onScreenShotError(int error) { }
    @Override public void onPreviewChange(Object picUrl) { }
    @Override public void onPreviewEnd() { }
    @Override public void onCombineProgress(int percentage) { }
    @Override public void onCombineVideoFinish() { }
    @Override public void onCombineError(int errcode) { }
}
