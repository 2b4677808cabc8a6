/*
 * Captures a tracker, video details, an action string, two ints and an object in final fields,
 * then hands them unchanged to the tracker's track method whenever this Runnable is executed.
 */
package com.youku.playerservice.statistics.track.impairment;

import com.youku.playerservice.data.VideoInfo2;

// Runs the tracker's commit for a start-loading event with the captured arguments.
class StartLoadingCommit$1 implements Runnable {
    final ImpairmentTracker impairmentTracker;
    final VideoInfo2 videoInfo;
    final String action;
    final int arg1;
    final int arg2;
    final Object object;
    
    StartLoadingCommit$1(final ImpairmentTracker impairmentTracker, final VideoInfo2 videoInfo, final String action, final int arg1, final int arg2, final Object object) {
        this.impairmentTracker = impairmentTracker;
        this.videoInfo = videoInfo;
        this.action = action;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.object = object;
    }
    
    @Override
    public void run() {
        // Each run repeats the identical call with the same captured values, since nothing is
        // cleared or changed afterwards.
        impairmentTracker.track(videoInfo, action, arg1, arg2, object);
    }
}
