/*
 * Tracks the completion of one asynchronous network request as a Future. Completion is marked by
 * setting bDone and counting down a one-shot latch, which doFinish, cancel, onSessionFailed and
 * onStreamCloseCallback each do. retry and redirect resend through AEngine only while the request
 * is not yet done. Cancelling also resets the SPDY stream when a stream id and a session are
 * known, and the Future getters delegate to get_3 and get_2, which throw ExecutionException.
 */
package anetwork.channel.anet;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.statist.Repeater;
import anetwork.channel.statist.Statistics;
import anetwork.channel.statist.StatisticsUtil;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import mtopsdk.common.util.TBSdkLog;

import unnamed.UtCommitHelper;

public class AsyncResult extends ACallback implements Future {
    private static final String TAG = "ANet.AsyncResult";
    /**
     * Count of one: the first countDown releases any waiters, and later countDown calls have no
     * effect.
     */
    protected CountDownLatch mCountDownLatch = new CountDownLatch(1);
    /**
     * Both flags are volatile, so values written by the network callbacks are seen by other
     * threads calling isDone or isCancelled.
     */
    protected volatile boolean bCanceled = false;
    protected volatile boolean bDone = false;

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return get_3();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return get_2(timeout, unit);
    }

    public AsyncResult(RequestConfig config, Repeater forward, Statistics stas) {
        this.mConfig = config;
        this.mStatistcs = stas;
        this.mForward = forward;
    }

    public boolean isCancelled() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return bCanceled;
    }

    public boolean isDone() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return bDone;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        TBSdkLog.i(TAG, "[cancel]");
        // Stream work happens only for a request that is not done yet. The flags are set and true
        // is returned in every case, even for a request that already finished.
        if (!bDone) {
            super.doCancel();
            // A stream id of 0 means none has been assigned yet, so there is nothing to reset and
            // only a warning is logged.
            if (0 == mStreamId) {
                TBSdkLog.w(TAG, "还没有返回streamId,取消不了");
            } else {
                try {
                    // The null check and streamReset run together under mSessionLock.
                    synchronized (mSessionLock) {
                        if (mSession != null) {
                            mSession.streamReset(mStreamId, -2005);
                        }
                    }
                } catch (Throwable e) {
                    // A failed reset is logged and reported as an exception event with the host,
                    // and the cancel still completes.
                    TBSdkLog.w(TAG, "[sydy]: mSession.streamReset() exception while do cancel.", e);

                    Map<String, String> map = StatisticsUtil.getArgsMap(
                            "[sydy]: mSession.streamReset() exception while do cancel.", e, mConfig);
                    UtCommitHelper.commit2("Page_Net_Exception", 65114, 222, "rt", mConfig.getHost(), map);
                }
            }
        }

        bDone = true;
        bCanceled = true;
        this.mCountDownLatch.countDown();
        return true;
    }

    public Response get_3() throws InterruptedException, ExecutionException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Always throws, so get() never returns a value from this class.
        throw new ExecutionException("NOT SUPPORT", null);
    }

    public Response get_2(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        throw new ExecutionException("NOT SUPPORT", null);
    }

    @Override
    public void doFinish() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.doFinish();
        if (TBSdkLog.isPrintLog()) {
            // The elapsed time is computed only when logging is on, measured from the inherited
            // startReqTime.
            long endReqTime = System.currentTimeMillis();
            TBSdkLog.i(TAG, "doFinish-time=" + (endReqTime - startReqTime));
        }
        // Setting bDone makes any later retry or redirect call return without resending.
        bDone = true;
        this.mCountDownLatch.countDown();
    }

    @Override
    public void retry() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // A done request, including a cancelled one, is not resent.
        if (bDone) {
            TBSdkLog.i(TAG, "task has done,no need retry");
        } else {
            super.retry();
            // The retry count is raised before resending, then copied into the statistics data
            // when that data exists.
            mConfig.increaseRetryTime();
            AEngine.sendSocket(mConfig, this);
            if (null != mStatistcs.getStatisticData()) {
                mStatistcs.getStatisticData().retryTime = mConfig.getCurrentRetryTimes();
            }

            TBSdkLog.i(TAG, "重试当前请求:" + mConfig.getCurrentRetryTimes());
        }
    }

    @Override
    public void redirect() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (bDone) {
            TBSdkLog.i(TAG, "task has done,no need redirect");
        } else {
            super.redirect();
            // Here the request is resent first, and the redirect count is raised and copied into
            // the statistics data afterwards.
            AEngine.sendSocket(mConfig, this);
            mConfig.increaseRedirectTime();
            if (null != mStatistcs.getStatisticData()) {
                mStatistcs.getStatisticData().redirectTime = mConfig.getCurrentRedirectTimes();
            }
            TBSdkLog.i(TAG, "跳转当前请求:" + mConfig.getCurrentRedirectTimes());
        }

    }

    @Override
    public void onDataReceiveSize(int totalLength, int dataLength, int chunkLength, byte[] data) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

    }

    @Override
    public void onDataFinished() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> headers) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

    }

    @Override
    public void onSessionFailed(int errCode) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Only the first of these failure callbacks flips bDone; later ones find it set and do
        // nothing.
        if (!bDone) {
            bDone = true;
            this.mCountDownLatch.countDown();
        }
    }
    
    @Override
    public void onStreamCloseCallback(int errCode){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (!bDone) {
            bDone = true;
            this.mCountDownLatch.countDown();
        }
    }
}
