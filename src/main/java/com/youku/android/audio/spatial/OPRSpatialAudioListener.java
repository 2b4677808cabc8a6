/*
 * Callbacks for switching spatial audio off and for three-axis head pose updates, kept from
 * shrinking.
 */
package com.youku.android.audio.spatial;

import androidx.annotation.Keep;

@Keep
public interface OPRSpatialAudioListener {
    void onTurnOffSpatialAudio(boolean isTurnOff);
    void onHeadPoseUpdated(float degreeX, float degreeY, float degreeZ);
}
