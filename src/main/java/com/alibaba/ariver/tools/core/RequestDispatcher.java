/*
 * Serialises outgoing messages and timed tasks onto one background HandlerThread, so sends to the
 * WebSocketWrapper happen one at a time, in the order they fall due. The thread starts in the
 * constructor and stops in quit, after which every dispatch call is ignored. Each send attempt
 * records its scheduled time, and Heartbeat reads that time to decide whether a beat is due.
 */
package com.alibaba.ariver.tools.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.support.annotation.Keep;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tools.connect.WebSocketWrapper;
import com.alibaba.ariver.tools.message.Message2;

import java.util.concurrent.atomic.AtomicLong;

@Keep
class RequestDispatcher {

    private static final String TAG = "RVTools_dispatcher";

    private HandlerThread mHandlerThread = new HandlerThread("RequestDispatcher");
    private Handler mHandler;
    WebSocketWrapper mClient;
    /**
     * Volatile so a quit on one thread is seen by dispatch calls from any other.
     */
    private volatile boolean mIsQuit;
    /**
     * Elapsed-realtime milliseconds of the latest send attempt; 0 means there has been none since
     * creation or since quit.
     */
    AtomicLong mLastMsgSendTime;

    RequestDispatcher(WebSocketWrapper client) {
        mHandlerThread.start();
        mClient = client;
        mHandler = new Handler(mHandlerThread.getLooper());
        mIsQuit = false;
        mLastMsgSendTime = new AtomicLong(0);
    }

    void dispatchRequest(Message2 request) {
        dispatchRequest(request, 0);
    }

    void dispatchRequest(final Message2 request, long delay) {
        // The quit check comes before the null check, so a null request after quit is only logged
        // and does not throw.
        if (mIsQuit) {
            RVLogger.d(TAG, "dispatcher is quit");
            return;
        }
        if (request == null) {
            throw new NullPointerException("request is null");
        }
        if (mHandlerThread == null || !mHandlerThread.isAlive()) {
            RVLogger.e(TAG, "HandlerThread was died");
            return;
        }
        // Negative delays are clamped to 0.
        if (delay < 0) {
            delay = 0;
        }
        // Fixed at dispatch time: with now at 10000 and a delay of 500, 10500 is recorded when the
        // task runs, whatever the actual run time and whether or not the send succeeds.
        final long sendTime = SystemClock.elapsedRealtime() + delay;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The connection is checked when the task runs, not at dispatch; a closed
                // connection drops the message without updating the send time.
                if (mClient == null || !mClient.isConnectionOpened()) {
                    RVLogger.d("client is null or connection is closed");
                    return;
                }
                mLastMsgSendTime.set(sendTime);  // fixme 线程并发要控制么？
                try {
                    String data = request.toJSONString();
                    RVLogger.d(TAG, "request.toJSONString() = " + data);
                    mClient.sendMessage(data);
                } catch (Throwable throwable) {
                    RVLogger.e(TAG, "send message error: " + request.getMessageType(), throwable);
                } finally {
                    // The request is recycled after the send attempt, so callers must not use a
                    // request again once they have dispatched it.
                    request.recycle();
                }
            }
        }, delay);
    }

    boolean isQuit() {
        return mIsQuit;
    }

    long getLastMsgSendTime() {
        return mLastMsgSendTime.get();
    }

    void dispatchRunnable(Runnable runnable, long delay) {
        if (mIsQuit) {
            RVLogger.d(TAG, "dispatcher is quit");
            return;
        }
        if (runnable == null) {
            throw new NullPointerException("runnable is null");
        }
        if (mHandlerThread == null || !mHandlerThread.isAlive()) {
            RVLogger.e(TAG, "HandlerThread was died");
            return;
        }
        mHandler.postDelayed(runnable, delay);
    }

    void dispatchRunnable(Runnable runnable) {
        dispatchRunnable(runnable, 0);
    }

    /**
     * Removes only callbacks still waiting on the queue, such as the heartbeat's next run; null is
     * ignored.
     */
    void removeRunnable(Runnable runnable) {
        if (runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    void quit() {
        // Resetting the send time before setting the quit flag makes Heartbeat.calcDistance see 0
        // afterwards.
        mLastMsgSendTime.set(0);
        mIsQuit = true;
        mHandlerThread.quit();
        mHandlerThread.quit();
    }

    boolean canDispatchRequest() {
        // Heartbeat checks this before each beat; false on any of the three conditions stops its
        // loop.
        return mClient != null && mClient.isConnectionOpened() && !isQuit();
    }
}
