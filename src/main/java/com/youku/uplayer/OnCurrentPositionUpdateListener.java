/*
 * Single callback receiving a position together with a duration, both plain ints.
 */
package com.youku.uplayer;

public interface OnCurrentPositionUpdateListener {
    void onCurrentPositionUpdate(int postion, int duration);
}
