package com.alipay.mobile.beehive.video.h5;

import android.content.Context;
import android.widget.FrameLayout;

import com.alipay.mobile.beehive.utils.floating.DefaultFloatingListener;
import com.alipay.mobile.beehive.utils.floating.FloatingParams;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.listeners.DefaultBeeVideoPlayerListener;

/**
 * Stands in for the video SDK's player view: an empty view that never plays, never opens a
 * floating window and calls no listener.
 */
public class BeeVideoPlayerViewWrapper extends FrameLayout {

    public BeeVideoPlayerViewWrapper(Context context, String bizId) {
        super(context);
    }

    public void setUserPlayerListener(DefaultBeeVideoPlayerListener listener) {
    }

    public void setPlayerConfig(VideoConfig videoConfig, UIConfig uiConfig, boolean reset) {
    }

    public void startPlay(long position) {
    }

    public void pausePlay() {
    }

    public void stopPlay() {
    }

    public void destroyPlay() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void enterFloatingWindow(DefaultFloatingListener listener) {
    }

    public void exitFloatingWindow(FloatingParams.RemovedReason reason) {
    }
}
