// Stand-in for a phone maker's spatial-audio interface in the system framework (android.media): listener types only.
package android.media;

public interface IVivoSpatializer {
    interface OnHeadTrackerAvailableListener {
        void onHeadTrackerAvailableChanged(IVivoSpatializer spatializer, boolean available);
    }

    interface OnSpatializerStateChangedListener {
        void onSpatializerAvailableChanged(IVivoSpatializer spatializer, boolean available);

        void onSpatializerEnabledChanged(IVivoSpatializer spatializer, boolean enabled);
    }

    interface OnVHeadToSoundstagePoseUpdatedListener {
        void onHeadToSoundstagePoseUpdated(IVivoSpatializer spatializer, float[] pose);
    }
}
