/*
 * Holds one lazily created, process-wide manager that picks a spatial-audio backend once, from the
 * device brand, and forwards listener, start and stop calls to it. If the brand does not match, an
 * error is logged at construction, no backend is created, and every forwarding call does nothing.
 */
package com.youku.android.audio.spatial;

import android.content.Context;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

import unnamed.LogUtils;

/**
 * Spatial API adaptor center.
 */
public class OPRSpatialAudioManager {

    private static final String TAG = "OPR_v3_AudioManager";

    private OPRSpatialAudioBase mSpatialAudioObj = null;

    /**
     * The field is volatile so that the double-checked locking in getInstance hands a fully built
     * manager to other threads.
     */
    private static volatile OPRSpatialAudioManager sInstance;

    /**
     * If the brand lookup throws, the Throwable leaves getInstance and sInstance stays null, so
     * the next call tries again.
     */
    private OPRSpatialAudioManager() throws Throwable {
        final String brand = Build.getBRAND();
        if (brand.equalsIgnoreCase("vivo")) {
            mSpatialAudioObj = new OPRSpatialAudioVivo();
        } else {
            LogUtils.logError("OPRSpatialAudioManager brand: ", brand, " not supported right now", TAG);
        }
    }

    public static OPRSpatialAudioManager getInstance() throws Throwable {
        if (sInstance == null) {
            synchronized (OPRSpatialAudioManager.class) {
                if (sInstance == null) {
                    sInstance = new OPRSpatialAudioManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The backend's boolean result is dropped, so callers cannot tell whether the listener was
     * stored.
     */
    public void setSpatialAudioListener(final OPRSpatialAudioListener listener) {
        if (mSpatialAudioObj != null) {
            mSpatialAudioObj.setSpatialAudioListener(listener);
        }
    }

    public void startSpatialAudio(final Context ctx) {
        if (mSpatialAudioObj != null) {
            mSpatialAudioObj.startSpatialAudio(ctx);
        }
    }

    public void stopSpatialAudio() {
        if (mSpatialAudioObj != null) {
            mSpatialAudioObj.stopSpatialAudio();
        }
    }

}
