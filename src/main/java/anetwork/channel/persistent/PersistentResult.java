/*
 * Drives the heartbeat of one persistent main stream and reports its failures to PersistentEngine.
 * A repeating task calls checkOnce, which sends a SPDY ping while replies keep arriving and resets
 * the stream after two intervals without one. Each ping reply records its time and resets the
 * config's retry count. Session failure, stream close and retry all stop the heartbeat and call
 * PersistentEngine.onFailed, which schedules a new main stream.
 */
package anetwork.channel.persistent;

import anetwork.channel.anet.AsyncResult;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.statist.Repeater;
import anetwork.channel.statist.Statistics;
import anetwork.channel.task.DelayTaskMgr;
import anetwork.channel.task.Task;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.SpdySession;

import unnamed.XStateLoader;

public class PersistentResult extends AsyncResult {
    private static final String TAG = "ANet.PersistentResult";
    /**
     * 90,000 ms, used unless the config sets a positive interval.
     */
    private static int HEARTBEAT_TIME_INTERVAL = 90 * 1000;
    /**
     * Time of the last ping reply, or of the heartbeat start; checkOnce measures silence from it.
     */
    private long mLastPingCallBackTime;
    /**
     * Built when the object is constructed, while task is still null, so createHeartBeatTask
     * returns a new task here.
     */
    private Task task = createHeartBeatTask();

    public PersistentResult(RequestConfig config, Repeater repeated, Statistics statistics) {
        super(config, repeated, statistics);
    }


    /**
     * when the channel fails
     * @param errCode errCode
     */
    @Override
    public void onSessionFailed(int errCode) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        TBSdkLog.i(TAG, "[onSessionFailed] errCode:" + errCode);
        stopHeartBeat();
        // The heartbeat stops first, so checkOnce no longer pings this session while the engine
        // clears it and schedules a retry.
        PersistentEngine.onFailed(mConfig.getHost(), mConfig.getPort());
        super.onSessionFailed(errCode);
    }


    @Override
    public void retry() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        stopHeartBeat();
        PersistentEngine.onFailed(mConfig.getHost(), mConfig.getPort());
    }

    @Override
    public void onStreamCloseCallback(int statusCode) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        TBSdkLog.i(TAG, "[onStreamCloseCallback] statusCode:" + statusCode);
        super.onStreamCloseCallback(statusCode);
        stopHeartBeat();
        PersistentEngine.onFailed(mConfig.getHost(), mConfig.getPort());
    }

    @Override
    public void spdyPingRecvCallback(SpdySession session, long unique_id, Object userData) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        TBSdkLog.i(TAG, "[heartBeat ping callback]session:" + session + " unique_id:" + unique_id);
        // A reply restarts the silence timer, sets the retry count back to zero and cancels the
        // inherited mCheckTask.
        mLastPingCallBackTime = System.currentTimeMillis();
        mConfig.resetRetryTime();
        mCheckTask.cancel();
    }


    /**
     * Restarts only when the current task was cancelled and the app is in the foreground; a
     * running task is left alone.
     */
    public synchronized void onRequest() {
        if (task.isCancel == true) {
            if (!XStateLoader.isBackground()) {
                // createHeartBeatTask builds a fresh task because the current one is cancelled.
                task = createHeartBeatTask();
                startHeartBeat();
            }else{
                TBSdkLog.i(TAG, "app is background");
            }
        }
    }


    /**
     * Applies the config's interval if it is positive, counts silence from now, and hands the
     * repeating task to DelayTaskMgr.
     */
    public void startHeartBeat() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (mConfig.getHeartInterval() > 0) {
            task.repeatInterval = mConfig.getHeartInterval();
        }

        mLastPingCallBackTime = System.currentTimeMillis();
        DelayTaskMgr.sendTask(task);
    }

    public void stopHeartBeat() {
        TBSdkLog.i(TAG, "[stopHeartBeat]");
        synchronized (task) {
            // A cancelled task lets onRequest build a new one later.
            task.cancel();
        }

    }


    /**
     * Runs once per heartbeat period; in the background it only stops the heartbeat.
     */
    public void checkOnce() {
        if (XStateLoader.isBackground()) {
            TBSdkLog.i(TAG, "app is background");
            stopHeartBeat();
        } else {
            TBSdkLog.i(TAG, "app is foreground");

            if (mConfig.getHeartInterval() > 0) {
                task.repeatInterval = mConfig.getHeartInterval();
            }

            long currentTime = System.currentTimeMillis();
            //两次都没有回应,认为链接失败
            if (currentTime - mLastPingCallBackTime > task.repeatInterval * 2) {
                TBSdkLog.i(TAG, "心跳callback很久没回来");
                stopHeartBeat();
                // Session access goes through the inherited mSessionLock, and a null session is
                // skipped.
                synchronized(mSessionLock) {
                    if (mSession != null) {
                        try {
                            mSession.streamReset(mStreamId, -2005);
                        } catch (Throwable e) {
                            TBSdkLog.e(TAG, "mSession.streamReset() error", e);
                        }
                    }
                }
            } else {
                synchronized(mSessionLock) {
                    if (mSession != null) {
                        TBSdkLog.i(TAG, "[heartBeat] task.repeatInterval:" + task.repeatInterval + " " + mSession);
                        try {
                            mSession.submitPing();
                        } catch (Exception e) {
                            TBSdkLog.e(TAG, "submitPing() error", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the current task while it is still active; otherwise it returns a new repeating task
     * that calls checkOnce every HEARTBEAT_TIME_INTERVAL, which startHeartBeat may override.
     */
    private synchronized Task createHeartBeatTask() {
        if (task != null && !task.isCancel) {
            return task;
        }

        return new Task(new Runnable() {
            @Override
            public void run() {
                H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
                checkOnce();
            }
        }, true, HEARTBEAT_TIME_INTERVAL);
    }
}
