/*
 * Drives the marker and polyline smooth-move controllers from one repeating task on the
 * container's main handler, so both advance on the same ticks. start() posts the first tick. Each
 * run() steps whichever controller does not intercept, then posts itself again while either
 * controller is still running. stop() cancels the pending tick. The mRunning flag keeps a second
 * start() from scheduling a duplicate task.
 */
package com.alibaba.ariver.commonability.map.app.core.controller;

import com.alibaba.ariver.commonability.map.app.data.Point;
import com.alibaba.ariver.commonability.map.app.data.SmoothMoveMarker;
import com.alibaba.ariver.commonability.map.app.data.SmoothMovePolyline;
import com.alibaba.ariver.commonability.map.app.ui.H5MapContainer;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.List;

/**
 * A controller try to hook up animation of markers and polylines as to get their move sync together.
 */
public class SyncAnimationController extends H5MapController implements Runnable {

    /**
     * Delay between ticks, passed to postDelayed, which takes milliseconds.
     */
    public static final int ANIM_DURATION = 25;

    public SyncAnimationController(H5MapContainer mapContainer) {
        super(mapContainer);
    }

    /**
     * True from start() until stop() is called or a tick finds neither controller running.
     */
    private volatile boolean mRunning;

    public boolean start() {
        boolean ok;
        // Already scheduled, so return false rather than post a second copy of this task.
        if (mRunning) {
            ok = false;
        } else {
            mRunning = true;
            mMapContainer.mainHandler.postDelayed(this, ANIM_DURATION);
            ok = true;
        }
        return ok;
    }

    public boolean stop() {
        boolean ok;
        if (mRunning) {
            mRunning = false;
            mMapContainer.mainHandler.removeCallbacks(this);
            ok = true;
        } else {
            ok = false;
        }
        return ok;
    }

    @Override
    public void run() {
        try {
            // Both intercept checks are read before either controller steps, so stepping the
            // marker cannot change whether the polyline steps on this tick.
            boolean markerRun = !mMapContainer.smoothMoveMarkerController.interceptRunSyncAnimation();
            boolean polyRun = !mMapContainer.smoothMovePolylineController.interceptRunSyncAnimation();
            if (markerRun) {
                mMapContainer.smoothMoveMarkerController.runSyncAnimation();
            }
            if (polyRun) {
                mMapContainer.smoothMovePolylineController.runSyncAnimation();
            }

            if (mMapContainer.smoothMoveMarkerController.isRunning()
                    || mMapContainer.smoothMovePolylineController.isRunning()) {
                mMapContainer.mainHandler.postDelayed(this, ANIM_DURATION);
            } else {
                // Clearing the flag here lets a later start() schedule the task again.
                mRunning = false;
            }
        } catch(Throwable throwable) {
            RVLogger.e("RVEmbedMapView", throwable);
        }
    }

    public boolean isSyncable(SmoothMoveMarker smoothMoveMarker, SmoothMovePolyline smoothMovePolyline) {
        if (smoothMoveMarker == null || smoothMovePolyline == null) {
            return false;
        }

        // Durations must match exactly: markers and polylines at 2000 with 5 points each pass, but
        // 5 against 6 points fails.
        if (smoothMoveMarker.duration == smoothMovePolyline.duration) {
            List<Point> points = smoothMoveMarker.obtainPoints();
            List<Point> polylinePoints = smoothMovePolyline.obtainPoints();
            // Only the same duration over the same number of points keeps both moves in step.
            if (points != null && polylinePoints != null && points.size() == polylinePoints.size()) {
                return true;
            }
        }

        return false;
    }
}
