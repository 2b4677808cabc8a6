/*
 * Mid-ad callbacks: loading start, plus start and end taking a type and returning boolean.
 */
package com.youku.uplayer;

public interface OnMidADPlayListener {
    void onLoadingMidADStart();
    boolean onStartPlayMidAD(int types); //types:PROCESS-0, PAUSE-1
    boolean onEndPlayMidAD(int types);
}
