/*
 * Single callback whose only data is an int type code per report.
 */
package com.youku.uplayer;

/**
 * 掉帧回调
 *
 */
public interface OnDropVideoFramesListener {
    void onDropVideoFrames(int type);
}
