/*
 * Single callback that delivers an updated buffer level as an integer percent.
 */
package com.youku.uplayer;

public interface OnBufferPercentUpdateListener {
    void onPercentUpdate(int percent);
}
