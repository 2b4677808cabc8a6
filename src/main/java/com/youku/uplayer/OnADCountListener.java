/*
 * Single callback that receives a countdown value in seconds as one int.
 */
package com.youku.uplayer;

public interface OnADCountListener {
    void onCountUpdate(int seconds);
}
