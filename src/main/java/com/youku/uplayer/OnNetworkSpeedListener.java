/*
 * Single callback delivering a measured speed value as one int.
 */
package com.youku.uplayer;

public interface OnNetworkSpeedListener {
    void onSpeedUpdate(int bps);
}
