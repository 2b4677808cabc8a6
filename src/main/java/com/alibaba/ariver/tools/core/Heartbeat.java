/*
 * Keeps the WebSocket connection alive by sending an empty HEARTBEAT message whenever nothing has
 * been sent for one interval (60 s by default). It runs as a self-rescheduling Runnable on the
 * RequestDispatcher's handler thread. Because it reads the dispatcher's last-send timestamp,
 * ordinary traffic pushes the next heartbeat back.
 */
package com.alibaba.ariver.tools.core;

import android.os.SystemClock;
import android.support.annotation.Keep;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tools.message.Message2;
import com.alibaba.ariver.tools.message.MessageType;
import com.alibaba.fastjson.JSONObject;

@Keep
public class Heartbeat implements Runnable {

    private static final String LOG_TAG = "RVTools_Heartbeat";
    private static final JSONObject EMPTY_MESSAGE = new JSONObject();
    private static final long DEFAULT_HEARTBEAT_INTERVAL = 1000 * 60; // ms

    private RequestDispatcher mDispatcher;
    private long mHeartbeatInterval;

    public Heartbeat(RequestDispatcher dispatcher) {
        mDispatcher = dispatcher;
        mHeartbeatInterval = DEFAULT_HEARTBEAT_INTERVAL;
    }

    /**
     * Values of zero or below reset the interval to the default; the new value applies from the
     * next scheduling.
     */
    public void setHeartbeatInterval(long interval) {
        if (interval <= 0) {
            mHeartbeatInterval = DEFAULT_HEARTBEAT_INTERVAL;
        } else {
            mHeartbeatInterval = interval;
        }
    }

    public void startHeartbeat() {
        // The first check runs one full interval after start.
        mDispatcher.dispatchRunnable(this, mHeartbeatInterval);
    }

    public void terminateHeartbeat() {
        // Removes only the pending run; once removed, nothing schedules the heartbeat again until
        // startHeartbeat is called.
        mDispatcher.removeRunnable(this);
    }

    @Override
    public void run() {
        // Returning without rescheduling ends the heartbeat loop for good, for example after the
        // socket closes or the dispatcher quits.
        if (!canDispatchRequest()) {
            RVLogger.d(LOG_TAG, "canDispatchRequest=false");
            return;
        }
        long distance = calcDistance();
        RVLogger.d(LOG_TAG, "distance: " + distance);
        // With a 60000 ms interval and the last send 70000 ms ago, distance is -10000, so a beat
        // is sent and the next check comes in 50000 ms; with the last send 20000 ms ago, distance
        // is 40000, nothing is sent, and the next check comes in 40 s.
        if (distance <= 0) {
            sendHeartbeatMessage();
            distance = distance + mHeartbeatInterval;
        }
        // Caps the wait at one interval.
        long heartbeatIntervalAdjust = distance > mHeartbeatInterval ? mHeartbeatInterval : distance;
        mDispatcher.dispatchRunnable(this, heartbeatIntervalAdjust);
    }

    private long calcDistance() {
        long lastSendTime = mDispatcher.getLastMsgSendTime();
        if (lastSendTime <= 0) {
            // If nothing has been sent since creation, or since quit reset the time to 0,
            // returning -1 forces an immediate beat, and the next check follows after interval
            // minus 1 ms.
            return -1;
        } else {
            return mHeartbeatInterval - (SystemClock.elapsedRealtime() - lastSendTime);
        }
    }

    private void sendHeartbeatMessage() {
        Message2 request = Message2.create(MessageType.HEARTBEAT, EMPTY_MESSAGE);
        RVLogger.d(LOG_TAG, "client send heartbeat: " + request.toJSONString());
        mDispatcher.dispatchRequest(request);
    }

    private boolean canDispatchRequest() {
        return mDispatcher != null && mDispatcher.canDispatchRequest();
    }
}
