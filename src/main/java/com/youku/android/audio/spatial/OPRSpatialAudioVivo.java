/*
 * Turns on head-tracked spatial audio. On API 33 and up, start reads the immersive level, enabled
 * and availability state from the platform Spatializer; below that it reads the same state from
 * VivoSpatializerClient. If every check passes, it registers state and pose listeners on the main
 * executor. The listeners report losses as onTurnOffSpatialAudio(true), and they forward head
 * poses to the shared mListener. stopSpatialAudio removes whatever was registered.
 * startSpatialAudio must run before the getters, because getGsa and getVsa need the AudioManager
 * that start stores.
 */
package com.youku.android.audio.spatial;

import android.content.Context;
import android.media.AudioManager;
import android.media.IVivoSpatializer;
import android.media.Spatializer;
import android.media.VivoSpatializerClient;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Arrays;
import java.util.Objects;

import unnamed.StringBuilderUtil;

/**
 * Provide API to enable spatial audio manager.
 * Note: the Google Spatial Audio API is used from Android T (API 33) and up; below that the vivo API is used.
 */
public class OPRSpatialAudioVivo extends OPRSpatialAudioBase {
    private static final String TAG = "OPR_v3_AudioVivo";

    /**
     * This is set only by startVivoSpatializer, and getGsa and getVsa throw NullPointerException
     * until it is set.
     */
    private AudioManager mAm = null;
    /**
     * Only code paths for API 33 and up call getGsa, so this stays null on older devices.
     */
    private Spatializer mGsa;
    /**
     * This is created on every API level once the state checks pass, because start also asks it
     * for isSupported and registers the pose listener through it.
     */
    @Nullable
    private VivoSpatializerClient mVsa = null;

    /**
     * These two client listeners are registered only from API 28 (P) up to 32, and they are null
     * otherwise and after stop.
     */
    @Nullable
    private VsaOnHeadTrackerAvailableListener mVsaTrackerAvailListener = null;
    @Nullable
    private VsaOnSpatializerStateChangedListener mVsaStateChangedListener = null;
    /**
     * This is registered on API 28 and up, including 33 and up, so it is removed outside the SDK
     * branch in removeSaTrackerUpdatedListener.
     */
    @Nullable
    private VsaOnVHeadToSoundstagePoseUpdatedListener mVsaTrackerUpdatedListener = null;

    /**
     * These are the platform Spatializer listeners, set only on API 33 and up and cleared on stop.
     */
    private GsaOnHeadTrackerAvailableListener mGsaTrackerAvailListener = null;
    private GsaOnSpatializerStateChangedListener mGsaStateChangedListener = null;

    public OPRSpatialAudioVivo() {
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU) // T (33) band
    private Spatializer getGsa() {
        Objects.requireNonNull(mAm, "AudioManager is null for Google Spatializer");
        // The spatializer is fetched once and reused, so the listeners are removed from the same
        // object they were added to.
        if (mGsa == null) {
            // +++++++++ Using Google API +++++++++++
            Log.e(TAG, "getGsa, +++++++++++++ Using Google API on Android T +++++++++++++");

            mGsa = mAm.getSpatializer();
        }
        return mGsa;
    }

    @NonNull
    private VivoSpatializerClient getVsa() {
        Objects.requireNonNull(mAm, "AudioManager is null for VivoSpatializerClient");
        // The client is created once per instance, so stop removes listeners from the client they
        // were registered on.
        if (mVsa == null) {
            // +++++++++ Using Vivo API +++++++++++
            Log.e(TAG, "getVsa, +++++++++++++ Using vivo API +++++++++++++");

            mVsa = VivoSpatializerClient.getInstance(mAm);
        }
        return mVsa;
    }

    // Remove immersive audio tracker callbacks for Vivo / Google Spatial Audio API
    private void removeSaTrackerUpdatedListener() {

        // This branch mirrors the one in startVivoSpatializer: on 33 and up only the Spatializer
        // listeners were added, and below 33 only the client's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // T (33) band
            // If start never reached getGsa, mGsa is null and nothing is removed.
            if (mGsa != null) {
                if (mGsaTrackerAvailListener != null) {
                    mGsa.removeOnHeadTrackerAvailableListener(mGsaTrackerAvailListener);
                    mGsaTrackerAvailListener = null;
                }
                if (mGsaStateChangedListener != null) {
                    mGsa.removeOnSpatializerStateChangedListener(mGsaStateChangedListener);
                    mGsaStateChangedListener = null;
                }
            }
        } else {
            if (mVsa != null) {
                mVsa.removeOnHeadTrackerAvailableListener(mVsaTrackerAvailListener);
                mVsaTrackerAvailListener = null;
                mVsa.removeOnSpatializerStateChangedListener(mVsaStateChangedListener);
                mVsaStateChangedListener = null;
            }
        }
        // vivo related
        if (mVsa != null) {
            // vivo API +++++++++++++
            mVsa.removeOnVHeadToSoundstagePoseUpdatedListener(mVsaTrackerUpdatedListener);
            // Every removal here follows a remove-then-null order, so a later start begins with
            // empty fields.
            mVsaTrackerUpdatedListener = null;
        }
    }

    /**
     * The checks run in a fixed order: immersive level, enabled, available or head tracker, the
     * client's isSupported, then the API level. Each failure logs and returns without throwing,
     * and no listener is registered on any failure path. For example, level 1, enabled,
     * isAvailable false and head tracker true passes every state check.
     */
    private void startVivoSpatializer(@NonNull final Context ctx) {
        // Each call replaces the stored AudioManager with the one from this context.
        mAm = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);

        String startErrMsg = null;
        int saLevel = 0;
        boolean isSaEnabled = false;
        boolean isSaAvailable = false;
        boolean isHeadTrackerAvailable = false;
        final int sdkVersion = Build.VERSION.SDK_INT;

        // First get immersive audio state then init accordingly
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) { // T (33) band
            // Any level other than 1 stops start here.
            saLevel = getGsa().getImmersiveAudioLevel();
            if (saLevel != 1) {
                startErrMsg = "GoogleSpatializer Not supported, saLevel: " + saLevel;
            } else {
                isSaEnabled = getGsa().isEnabled();
                if (!isSaEnabled) {
                    startErrMsg = "GoogleSpatializer disabled, isEnabled: " + isSaEnabled;
                } else {
                    isSaAvailable = getGsa().isAvailable();
                    isHeadTrackerAvailable = getGsa().isHeadTrackerAvailable();
                    // Start fails only when both are false; one true value is enough to continue.
                    if (!isSaAvailable && !isHeadTrackerAvailable) {
                        startErrMsg = "GoogleSpatializer isAvailable: " + isSaAvailable
                                + ", isHeadTrackerAvailable: " + isHeadTrackerAvailable;
                    }
                }
            }
        } else { // Using Vivo API
            // Below API 33 the same three checks run through the client.
            saLevel = getVsa().getImmersiveAudioLevel();
            if (saLevel != 1) {
                startErrMsg = "VivoSpatializer Not supported, saLevel: " + saLevel;
            } else {
                isSaEnabled = getVsa().isEnabled();
                if (!isSaEnabled) {
                    startErrMsg = "VivoSpatializer disabled, isEnabled: " + isSaEnabled;
                } else {
                    isSaAvailable = getVsa().isAvailable();
                    isHeadTrackerAvailable = getVsa().isHeadTrackerAvailable();
                    if (!isSaAvailable && !isHeadTrackerAvailable) {
                        startErrMsg = "VivoSpatializer isAvailable: " + isSaAvailable
                                + ", isHeadTrackerAvailable: " + isHeadTrackerAvailable;
                    }
                }
            }
        }
        // Only the first failing check writes the message, because each later check sits inside
        // the else branch of the one before.
        if (startErrMsg != null) {
            Log.e(TAG, startErrMsg);
            return;
        }
        // Now check support and affordances; do not throw exceptions but just return
        Log.e(TAG, "startVivoSpatializer isEnabled: " + isSaEnabled + ", mSa.isAvailable: " + isSaAvailable
                + ", isHeadTrackerAvailable: " + isHeadTrackerAvailable + ", mSa.getImmersiveAudioLevel: " + saLevel);
        // The client's support flag is checked on every API level, including 33 and up, where the
        // earlier state came from the platform Spatializer.
        if (!getVsa().isSupported()) {
            startErrMsg = "VSA (Spatializer) is NOT supported on this device";
            Log.e(TAG, startErrMsg);
            return;
        }

        // Callbacks are delivered through Context.getMainExecutor, which exists from API 28, so
        // they run on the main thread.
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            mGsaTrackerAvailListener = new GsaOnHeadTrackerAvailableListener();
            getGsa().addOnHeadTrackerAvailableListener(ctx.getMainExecutor(), mGsaTrackerAvailListener);

            mGsaStateChangedListener = new GsaOnSpatializerStateChangedListener();
            getGsa().addOnSpatializerStateChangedListener(ctx.getMainExecutor(), mGsaStateChangedListener);
        } else if (sdkVersion >= Build.VERSION_CODES.P) { // Vivo listeners are registered only from Android P
            mVsaTrackerAvailListener = new VsaOnHeadTrackerAvailableListener();
            getVsa().addOnHeadTrackerAvailableListener(ctx.getMainExecutor(), mVsaTrackerAvailListener);

            mVsaStateChangedListener = new VsaOnSpatializerStateChangedListener();
            getVsa().addOnSpatializerStateChangedListener(ctx.getMainExecutor(), mVsaStateChangedListener);
        } else {
            // Below API 28 the method returns here, so the pose listener below is skipped too.
            startErrMsg = "not support such api level: " + sdkVersion;
            Log.e(TAG, startErrMsg);
            return;
        }

        // This is always true at this point, because lower levels returned above; the pose
        // listener is added on both the platform and client paths.
        if (sdkVersion >= Build.VERSION_CODES.P) { // Pose callback is registered only from Android P
            mVsaTrackerUpdatedListener = new VsaOnVHeadToSoundstagePoseUpdatedListener();
            getVsa().addOnVHeadToSoundstagePoseUpdatedListener(ctx.getMainExecutor(), mVsaTrackerUpdatedListener);
        }
    }

    /*
     * Override Superclass
     */
    @Override
    public boolean setSpatialAudioListener(final OPRSpatialAudioListener l) {
        // Message is built but not logged
        new StringBuilder().append("setSpatialAudioListener OPRSpatialAudioListener: ").append(l);
        // Writes are guarded by this object's monitor, while the callbacks read mListener without
        // taking it.
        synchronized (this) {
            mListener = l;
        }
        return true;
    }

    @Override
    public void startSpatialAudio(final Context ctx) {
        startVivoSpatializer(ctx);
    }

    @Override
    public void stopSpatialAudio() {
        // This leaves mAm and the cached spatializer and client in place, so a later start reuses
        // the same objects.
        removeSaTrackerUpdatedListener();
    }

    /**
     * Only a change to unavailable is forwarded, as onTurnOffSpatialAudio(true); the tracker
     * becoming available again is not reported.
     */
    @Keep
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private class GsaOnHeadTrackerAvailableListener implements Spatializer.OnHeadTrackerAvailableListener {
        @Override
        public void onHeadTrackerAvailableChanged(@NonNull final Spatializer spat, final boolean available) {
            new StringBuilder().append("GSA onHeadTrackerAvailableChanged, spat: ").append(spat)
                    .append(", available: ").append(available);
            if (!available && mListener != null) {
                // Spatial audio can no longer be used
                mListener.onTurnOffSpatialAudio(true);
            }
        }
    }

    /**
     * A loss of availability and a loss of enablement both map to the same
     * onTurnOffSpatialAudio(true) call.
     */
    @Keep
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private class GsaOnSpatializerStateChangedListener implements Spatializer.OnSpatializerStateChangedListener {
        @Override
        public void onSpatializerAvailableChanged(@NonNull final Spatializer spat, final boolean available) {
            new StringBuilder().append("GSA onSpatializerAvailableChanged, spat: ").append(spat)
                    .append(", available: ").append(available);
            if (!available && mListener != null) {
                // Spatial audio can no longer be used
                mListener.onTurnOffSpatialAudio(true);
            }
        }

        @Override
        public void onSpatializerEnabledChanged(@NonNull final Spatializer spat, final boolean enabled) {
            new StringBuilder().append("GSA onSpatializerEnabledChanged, spat: ").append(spat)
                    .append(", enabled: ").append(enabled);
            if (!enabled && mListener != null) {
                // Spatial audio can no longer be used
                mListener.onTurnOffSpatialAudio(true);
            }
        }
    }

    /**
     * This is the client version of the head-tracker listener: it forwards only the change to
     * unavailable.
     */
    @Keep
    private class VsaOnHeadTrackerAvailableListener implements IVivoSpatializer.OnHeadTrackerAvailableListener {
        @Override
        public void onHeadTrackerAvailableChanged(@NonNull final IVivoSpatializer spat, final boolean available) {
            new StringBuilder().append("VSA onHeadTrackerAvailableChanged, spat: ").append(spat)
                    .append(", available: ").append(available);
            if (!available && mListener != null) {
                // Spatial audio can no longer be used
                mListener.onTurnOffSpatialAudio(true);
            }
        }
    }

    /**
     * This is the client version of the state listener: turning off either availability or
     * enablement triggers the same callback.
     */
    @Keep
    private class VsaOnSpatializerStateChangedListener implements IVivoSpatializer.OnSpatializerStateChangedListener {
        @Override
        public void onSpatializerAvailableChanged(@NonNull final IVivoSpatializer spat, final boolean available) {
            new StringBuilder().append("VSA onSpatializerAvailableChanged, spat: ").append(spat)
                    .append(", available: ").append(available);
            if (!available && mListener != null) {
                // Spatial audio can no longer be used
                mListener.onTurnOffSpatialAudio(true);
            }
        }

        @Override
        public void onSpatializerEnabledChanged(@NonNull final IVivoSpatializer spat, final boolean enabled) {
            new StringBuilder().append("VSA onSpatializerEnabledChanged, spat: ").append(spat)
                    .append(", enabled: ").append(enabled);
            if (!enabled && mListener != null) {
                // Spatial audio can no longer be used
                mListener.onTurnOffSpatialAudio(true);
            }
        }
    }

    /**
     * Pose updates arrive on the main executor given at registration.
     */
    @Keep
    private class VsaOnVHeadToSoundstagePoseUpdatedListener
            implements IVivoSpatializer.OnVHeadToSoundstagePoseUpdatedListener {
        @Override
        public void onHeadToSoundstagePoseUpdated(@NonNull final IVivoSpatializer spat, @NonNull final float[] pose) {
            StringBuilderUtil.newBuilder("VSA onHeadToSoundstagePoseUpdated thread: ")
                    .append(Thread.currentThread().getName())
                    .append(", IVivoSpatializer: ").append(spat).append(", pose: ").append(Arrays.toString(pose));
            // Only the first three values are forwarded, and any beyond index 2 are ignored. A
            // pose of length 2, a null pose, or no listener means the update is dropped.
            if (pose != null && pose.length >= 3 && mListener != null) {
                mListener.onHeadPoseUpdated(pose[0], pose[1], pose[2]);
            }
        }
    }
}
