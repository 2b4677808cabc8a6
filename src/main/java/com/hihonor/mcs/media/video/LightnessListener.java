/*
 * Receives lightness values forwarded from the HDR client's service callback.
 */
package com.hihonor.mcs.media.video;

public interface LightnessListener {
    void onLightnessChanged(float lightness);
}
