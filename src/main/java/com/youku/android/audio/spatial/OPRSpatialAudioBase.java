/*
 * Default spatial-audio backend: start and stop do nothing and the listener setter only returns
 * true, for subclasses to override.
 */
package com.youku.android.audio.spatial;

import android.content.Context;

public class OPRSpatialAudioBase {
    protected OPRSpatialAudioListener mListener = null;

    public boolean setSpatialAudioListener(OPRSpatialAudioListener listener) {
        return true;
    }

    public void startSpatialAudio(Context ctx) {
    }

    public void stopSpatialAudio() {
    }
}
