// Stand-in for a phone maker's spatial-audio client in the system framework (android.media): not supported on this device, so nothing is available or enabled and no listener is called.
package android.media;

import java.util.concurrent.Executor;

public class VivoSpatializerClient implements IVivoSpatializer {
    private VivoSpatializerClient() {
    }

    public static VivoSpatializerClient getInstance(AudioManager audioManager) {
        return new VivoSpatializerClient();
    }

    public boolean isSupported() {
        return false;
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isHeadTrackerAvailable() {
        return false;
    }

    public int getImmersiveAudioLevel() {
        return 0;
    }

    public void addOnHeadTrackerAvailableListener(Executor executor, OnHeadTrackerAvailableListener listener) {
    }

    public void removeOnHeadTrackerAvailableListener(OnHeadTrackerAvailableListener listener) {
    }

    public void addOnSpatializerStateChangedListener(Executor executor, OnSpatializerStateChangedListener listener) {
    }

    public void removeOnSpatializerStateChangedListener(OnSpatializerStateChangedListener listener) {
    }

    public void addOnVHeadToSoundstagePoseUpdatedListener(Executor executor, OnVHeadToSoundstagePoseUpdatedListener listener) {
    }

    public void removeOnVHeadToSoundstagePoseUpdatedListener(OnVHeadToSoundstagePoseUpdatedListener listener) {
    }
}
