package com.alipay.mobile.beehive.video.listeners;

import android.os.Bundle;

/** Stands in for the video SDK's player listener with empty callbacks; the stand-in player calls none. */
public class DefaultBeeVideoPlayerListener {
    public void playerPlayCompletion() {
    }

    public void playerError(int what, String serverCode, Bundle errorInfo) {
    }

    public void playerStopped() {
    }

    public void onProgressUpdate(long currentPosition, long bufferPosition, long totalDuration) {
    }
}
