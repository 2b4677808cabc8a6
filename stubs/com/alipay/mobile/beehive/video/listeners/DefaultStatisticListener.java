package com.alipay.mobile.beehive.video.listeners;

import android.media.MediaPlayer;

import com.alipay.playerservice.listeners.PlayStatisticListener;

/** Stand-in for the Beehive video library's player statistics listener: every report ignored. */
public class DefaultStatisticListener implements PlayStatisticListener {
    @Override public void onCpuUsage(int cpuAvgUsage) { }
    @Override public void onInfo(int what, int arg1, int arg2, Object obj, long param) { }
    @Override public void onVideoConnectDelay(int ms) { }
    @Override public void onAdConnectDelay(int ms) { }
    @Override public void onVideo302Delay(int ms) { }
    @Override public void onAd302Delay(int ms) { }
    @Override public void onIsInitial(int type) { }
    @Override public void onDropVideoFrames(int type) { }
    @Override public void onVideoRealIpUpdate(int index, int serverIPAddress) { }
    @Override public void onStartLoading(Object obj) { }
    @Override public void onError(MediaPlayer mp, int what, int extra, int bufferTime, Object obj) { }
    @Override public void onVideoIndexUpdate(int index, int oldIndex) { }
    @Override public void onReceivePlayByPreload(String message) { }
    @Override public void onVideoCurrentIndexUpdate(int currentIndex) { }
    @Override public void onCdnSwitch() { }
}
