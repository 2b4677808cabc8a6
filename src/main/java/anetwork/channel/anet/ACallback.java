/*
 * Turns the SPDY library's session and stream callbacks into the lifecycle of one request. start
 * records a request id and schedules a 20-second check task, and every stream callback whose
 * request id differs from the stored one is ignored. Response headers either trigger a redirect or
 * are passed on to the forwarder and the subclass. Data chunks are optionally buffered for gzip
 * decoding and tracing, then delivered in numbered order. Session failures, stream closes and
 * timeouts are classified as finish, degrade or retry, and the bFinish flag turns every later
 * callback into a no-op once the request has ended.
 */
package anetwork.channel.anet;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.degrade.util.DegradeHelper;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.http.ConnectionHelper;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.policy.SpdyDefaultPortCache;
import anetwork.channel.statist.Repeater;
import anetwork.channel.statist.SessionStatistic;
import anetwork.channel.statist.Statistics;
import anetwork.channel.statist.StatisticsUtil;
import anetwork.channel.task.DelayTaskMgr;
import anetwork.channel.task.Task;
import anetwork.channel.trace.TraceConfig;
import anetwork.channel.trace.TraceRecord;
import anetwork.channel.trace.TraceUtils;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.common.util.StringUtil;
import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.SpdySession;
import org.android.spdy.Spdycb;
import org.android.spdy.SuperviseConnectInfo;
import org.android.spdy.SuperviseData;
import org.apache.http.Header;

import unnamed.UtCommitHelper;

/**
 * Subclasses receive decoded results through the five abstract hooks, which are always called
 * after mStatistcs and mForward. Most callbacks are synchronized on the instance, so per-request
 * fields are updated under one monitor.
 */
public abstract class ACallback implements ICertificationValidate, ISessionCallback, Spdycb {

    private static final String TAG = "ANet.ACallback";

    /**
     * Set from the stream id only for a non-redirect response, and reset to 0 by reset.
     */
    public long mStreamId = 0;
    /**
     * 总数据大小
     */

    protected int mTotalLenght = -1;
    /**
     * Taken from the response's content encoding; when true, chunks are buffered until the final
     * one and decompressed in one go.
     */
    private boolean bGzip = false;
    protected Statistics mStatistcs;
    /**
     * Receives response codes, data and finish events. A true return from onDegrade means it took
     * over the request, so this callback marks itself finished.
     */
    protected Repeater mForward;
    public RequestConfig mConfig;

    /**
     * 网络请求结束标识
     */
    protected Object mFinishLock = new Object();
    /**
     * Once true, the guarded callbacks do nothing. It is set by sendOnFinishCallback, by an
     * accepted degrade, and by a redirect handed to mForward.onDegradeRedirect.
     */
    private volatile Boolean bFinish = false;

    public SpdySession mSession;
    protected int statusCode = -1;

    /**
     * Counts delivered chunks, and the count is passed 1-based. With gzip only one delivery
     * happens, so it goes from 0 straight to 1.
     */
    private int mIndex;

    /**
     * 网络请求开始时间
     */
    public long startReqTime = 0;
    /**
     * Taken by clearSession while it nulls mSession.
     */
    public Object mSessionLock = new Object();
    /**
     * Scheduled by start to run 20000 ms later, and cancelled when headers arrive, when the stream
     * closes, when the session fails, and by reset. If it runs, the request goes through the
     * timeout path with the message "20S".
     */
    public Task mCheckTask = new Task(new Runnable() {
        @Override
        public void run() {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            onTimeOutException("20S");
        }
    });

    /**
     * Null until start supplies an id. While it is null, isSameRequestId rejects every callback.
     */
    protected Object requestId = null;


    /**
     * Connection statistics and the default-port cache are updated only when superviseConnectInfo
     * is non-null. The cache is written only for non-SSL configs, keyed by host IP and port. The
     * logged time is the callback time minus startReqTime: a start at 1000 and a callback at 1350
     * logs time=350.
     */
    public synchronized void spdySessionConnectCB(SpdySession session, SuperviseConnectInfo superviseConnectInfo) {
        TBSdkLog.i(TAG,"[spdySessionConnectCB]");
        long callbackStartTime = System.currentTimeMillis();
        if (superviseConnectInfo != null) {
            mStatistcs.onConnected();
            mStatistcs.onSessionConnected(superviseConnectInfo.connectTime);
            SessionStatistic.onSessionConnect(session, mConfig.getHost(), mConfig.getPort());
            if (!mConfig.isSsl()) {
                SpdyDefaultPortCache.setDefaultPort(mConfig.getHostIp(), mConfig.getIntPort());
            }
        }
        if (TBSdkLog.isPrintLog()) {
            long doCallbackTime = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder(100);
            sb.append("[spdySessionConnectCB]")
                    .append("-time=").append(callbackStartTime - startReqTime)
                    .append(";    doCallbackTime=").append(doCallbackTime - callbackStartTime).append(";    ");
            if (superviseConnectInfo != null) {
                sb.append("connect_time=")
                        .append(superviseConnectInfo.connectTime)
                        .append(";");

            }
            sb.append("session=").append(session);
            TBSdkLog.i(TAG, sb.toString());
        }
    }

    public synchronized void spdyPingRecvCallback(SpdySession session, long arg1, Object arg2) {
        TBSdkLog.i(TAG,"[spdyPingRecvCallback]");
    }

    /**
     * Builds the statistics argument map from mConfig, adds the IP and port, and commits it under
     * "Page_Net_Exception" with a fixed event id, the error code and the host.
     */
    private void utOnSessionFailed(int anetErrorCode, String host, String ip, String port) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Map<String, String> map = StatisticsUtil.getArgsMap("spdy session failed error.", null, mConfig);
        map.put("ip", ip);
        map.put("port", port);
        UtCommitHelper.commit2("Page_Net_Exception", 65114,
                anetErrorCode, "nw", host, map);
    }

    /**
     * The session is cleared and the check task cancelled first, so a late timeout cannot act on
     * this failure. The failure report is sent even when the request has already finished.
     */
    public synchronized void spdySessionFailedError(SpdySession arg0, int arg1, Object arg2) {
        TBSdkLog.i(TAG,"[spdySessionFailedError] ERROR:" + arg1);

        clearSession();
        mCheckTask.cancel();

        utOnSessionFailed(arg1, mConfig.getHost(), mConfig.getHostIp(), mConfig.getPort());

        if (!bFinish) {
            mStatistcs.onSessionClosed("" + arg1);
            statusCode = -11;
            // With no network, no degrade or retry is tried; the request finishes at once with
            // -11.
            if (NetworkStatusHelper.getStatus() == NetworkStatusHelper.NetworkStatus.NO) {
                onSessionFailed(arg1);
                sendOnFinishCallback(statusCode);
            } else {
                ErrorType type = parseSessionError(arg1);
                mConfig.writeBackStaticsState(mStatistcs.getStatisticData());
                // Degrade is attempted when the type is degrade, or when it is retry but retries
                // are not allowed. If mForward accepts, this callback is finished. Example: error
                // -2004 on the first attempt classifies as retry; if isAllowRetry is false,
                // degrade is tried.
                if (((type == ErrorType.degrade) || ((type == ErrorType.retry) && !mConfig.isAllowRetry()))
                        && mForward.onDegrade(arg1, mConfig.getHost(), mConfig.getHostIp(), mConfig.getIntPort())) {
                    bFinish = true;
                    mStatistcs.onDegrade();
                } else if ((type == ErrorType.degrade || type == ErrorType.retry) && mConfig.isAllowRetry()) {
                    retry();
                } else {
                    onSessionFailed(arg1);
                    // Only these two errors change the code; every other failure keeps -11.
                    if (arg1 == -2035) {
                        statusCode = -13;
                    } else if (arg1 == -2005) {
                        statusCode = -5;
                    }
                    sendOnFinishCallback(statusCode);
                }
            }
        }
    }

    /**
     * Ignores a null param and any unlisted method id. This method is not synchronized, but each
     * target it calls is.
     */
    @Override
    public void onSessionCallback(ASessionCallbackParam param) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        TBSdkLog.i(TAG,"[onSessionCallback]");
        if (param == null) {
            return;
        }
        if (param.methodId == ASessionCallbackParam.MethodID.SPDYPINGRECVCALLBACK) {
            spdyPingRecvCallback(param.session, param.unique_id, param.sessionUserData);
        } else if (param.methodId == ASessionCallbackParam.MethodID.SPDYSESSIONCONNECTCB) {
            spdySessionConnectCB(param.session, param.data);
        } else if (param.methodId == ASessionCallbackParam.MethodID.SPDYSESSIONFAILEDERROR) {
            spdySessionFailedError(param.session, param.error, param.sessionUserData);
        }
    }

    @Override
    public synchronized void spdyDataSendCallback(SpdySession session, boolean bSuccess, long arg2, int arg3, Object requestId) {
        // Counts a completed post only for the current, unfinished request.
        if (isSameRequestId(requestId) && !bFinish) {
            mStatistcs.onPosted();
        }
    }

    @Override
    public synchronized void spdyOnStreamResponse(SpdySession arg0, long arg1, Map<String, List<String>> rspheaders, Object requestId) {
        TBSdkLog.i(TAG,"spdyOnStreamResponse headers：" + rspheaders);
        if (!isSameRequestId(requestId)) {
            return;
        }
        // Cancelling here means the 20-second check bounds only the wait for headers, not the body
        // transfer.
        mCheckTask.cancel();
        //解析状态码
        if (!bFinish) {
            boolean isRedirect = false;
            statusCode = ResponseHelper.parseStatusCode(rspheaders);
            // Null when the status code and headers give no redirect to follow.
            URL redirectUrl = ResponseHelper.tryGetRedirectLocation(mConfig, statusCode, rspheaders);
            mStatistcs.onTraceResponse(statusCode, rspheaders);

            if (redirectUrl != null) {
                isRedirect = true;
                boolean isSchemeSame = redirectUrl.getProtocol().equalsIgnoreCase(mConfig.getOrigUrl().getProtocol());
                boolean isSpdyNeedDegrade = DegradeHelper.isSpdyNeedDegrade(redirectUrl, StringUtil.isHttpsUrl(mConfig.getOrigUrl() + ""));
                // The request is updated to the new URL before either branch, so both the HTTP
                // hand-off and the SPDY redirect use it.
                mConfig.updateRequest(redirectUrl);

                // A change of scheme (e.g. https to http) or a degrade advised by DegradeHelper
                // hands the redirect to mForward and ends this callback. Otherwise redirect()
                // resets state and stays on SPDY.
                if (isSpdyNeedDegrade || !isSchemeSame) {
                    bFinish = true;
                    mConfig.increaseRedirectTime();
                    mConfig.writeBackStaticsState(mStatistcs.getStatisticData());
                    mForward.onDegradeRedirect();
                    TBSdkLog.i(TAG,"使用http协议跳转:" + mConfig.getCurrentRedirectTimes());
                } else {
                    redirect();
                }
            }

            if (!isRedirect) {
                // Body length, gzip flag, stream id and cookies are taken only from a final,
                // non-redirect response. Cookies are stored against the original URL.
                mTotalLenght = ResponseHelper.parseBodyLength(rspheaders);
                bGzip = ResponseHelper.parseContentEncoding(rspheaders);
                mStreamId = arg1;
                ConnectionHelper.storeCookies(mConfig.getOrigUrl() + "", rspheaders);
                mStatistcs.onResponseCode(statusCode, rspheaders);
                mForward.onResponseCode(statusCode, rspheaders);
                onResponseCode(statusCode, rspheaders);
            }
        }
    }

    @Override
    public synchronized void spdyDataChunkRecvCB(SpdySession session, boolean flag, long arg2, byte[] data, int len, Object requestId) {
        if(TBSdkLog.isPrintLog()) {
            StringBuilder sb = new StringBuilder();
            sb.append("[spdyDataChunkRecvCB] : streamId=").append(arg2).append(";len=").append(len).append(";fin=").append(flag)
                .append(";bGzip=").append(bGzip).append(";index=").append(mIndex)
                .append(";").append(System.getProperty("line.separator"));
            if (data != null) {
                sb.append("data=").append(new String(data));
            } else {
                sb.append("data=null");
            }
            TBSdkLog.i(TAG, sb.toString());
        }
        if (!isSameRequestId(requestId) || bFinish) {
            return;
        }

        // First received chunk: record time to first byte and, if tracing is on, start copying
        // the body.
        if (mIndex == 0 && tmpStream == null) {
            // With gzip, tmpStream is created on the first chunk, so later buffered chunks (mIndex
            // still 0) do not repeat this block or reset traceStream.
            mStatistcs.onDataFirstReceived();
            if(TraceUtils.isNeedTrace(mStatistcs.getTraceRecord())) {
                traceStream = new ByteArrayOutputStream();
            }
        }

        //1.处理gzip格式
        if (bGzip) {
            // Non-final gzip chunks only accumulate and return. Example: chunks of 400, 400 and
            // 200 bytes forward nothing until the third, then one call with index 1 and len equal
            // to the decompressed length.
            if (tmpStream == null) {
                tmpStream = new ByteArrayOutputStream();
            }
            try {
                tmpStream.write(data);
            } catch (IOException e) {
                TBSdkLog.w(TAG,"tmpStream.write(out) error.", e);
            } catch (Throwable e){
                TBSdkLog.w(TAG,"tmpStream.write(out) error.", e);
            }

            if (flag) {
                try {
                    tmpStream.flush();
                    byte[] gzipdata = tmpStream.toByteArray();
                    // If decompression throws, data becomes an empty array and len 0. closeStream
                    // in finally drops the buffer either way.
                    data = ResponseHelper.unGZip(gzipdata);
                    if (TBSdkLog.isPrintLog()) {
                        TBSdkLog.i(TAG,"before:gzip:" + (gzipdata == null ? "" : new String(gzipdata)));
                        TBSdkLog.i(TAG,"after:gzip:" + (data == null ? "" : new String(data)));
                    }
                } catch (IOException e) {
                    TBSdkLog.w(TAG,"tmpStream.flush() error.", e);
                    data = new byte[0];
                } catch (Throwable e){
                    TBSdkLog.w(TAG,"tmpStream.flush() error.", e);
                    data = new byte[0];
                } finally {
                    closeStream();
                }

                if (data != null) {
                    len = data.length;
                }
            } else {
                return;
            }
        }

        //2.回调onDataReceiveSize
        mIndex++;
        // mForward sees each chunk before the subclass does. The total is mTotalLenght as parsed
        // from the headers.
        mForward.onDataReceiveSize(mIndex, len, mTotalLenght, data);
        onDataReceiveSize(mIndex, len, mTotalLenght, data);
        // The trace copy stores decoded data, so a gzip body is traced after decompression.
        if(traceStream != null) {
            try {
                traceStream.write(data);
            } catch (Exception e) {
                TBSdkLog.w(TAG,"[spdyDataChunkRecvCB]clone spdy response error.---" + e.toString());
            }
        }
        // On the final chunk the whole traced body goes to the statistics. traceStream is nulled
        // so a new first chunk can start a fresh copy.
        if (flag && traceStream != null) {
            try {
                traceStream.flush();
                mStatistcs.onTraceResponseBody(traceStream.toByteArray());
            } catch (Exception e) {
                // ignore
            } finally {
                try {
                    traceStream.close();
                } catch (Exception ex) {
                    // ignore.
                }
            }
            mStatistcs.onTrace();
            traceStream = null;
        }
    }

    /**
     * Holds the gzip body from its first chunk until the final chunk, a finish, a timeout or a
     * reset.
     */
    private ByteArrayOutputStream tmpStream;

    /**
     * Non-null only while a trace of the current response body is being collected.
     */
    private ByteArrayOutputStream traceStream = null;

    /**
     * Safe to call repeatedly; it closes and nulls tmpStream, so a later gzip response starts with
     * an empty buffer.
     */
    private void closeStream() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (tmpStream != null) {
            try {
                tmpStream.close();
            } catch (Throwable e) {
                TBSdkLog.w(TAG,"tmpStream.close() error.", e);
            }
            tmpStream = null;
        }
    }

    @Override
    public synchronized void spdyDataRecvCallback(SpdySession arg0, boolean flag, long arg2, int arg3, Object requestId) {
        if (!isSameRequestId(requestId)) {
            return;
        }
        if (!bFinish) {
            TBSdkLog.i(TAG,"[spdyDataRecvCallback] fin:" + flag);
            if (flag) {
                mStatistcs.onDataFinished(mTotalLenght);
                onDataFinished();
            }
        }
    }

    @Override
    public synchronized void spdyStreamCloseCallback(SpdySession session, long arg1, int arg2, Object requestId, final SuperviseData superviseData) {
        TBSdkLog.i(TAG,"[spdyStreamCloseCallback]: streamId=" + arg1 + ";session=" + session + ";bFinish:" + bFinish + ";spdystatus:" + arg2);
        mStatistcs.onStaticsDataReceived(superviseData);
        SessionStatistic.onStreamClosed(session, superviseData);
        if (!isSameRequestId(requestId)) {
            return;
        }
        mCheckTask.cancel();

        if (!bFinish) {
            mStatistcs.onStreamClosed(arg2);
            // Classifies with the same degrade/retry rules as session failures, but passes -9 to
            // onDegrade.
            ErrorType type = parseSpdyStatusCode(arg2);
            mConfig.writeBackStaticsState(mStatistcs.getStatisticData());
            //降级失败的情况切不能重试，或者超过了重试次数阈值，则结束请求
            if (((type == ErrorType.degrade) || ((type == ErrorType.retry) && !mConfig.isAllowRetry()))
                    && mForward.onDegrade(-9, mConfig.getHost(), mConfig.getHostIp(), mConfig.getIntPort())) {
                TBSdkLog.i(TAG,"(要降级的||不能重试的)&&能降成功的，降级");
                bFinish = true;
                mStatistcs.onDegrade();
            } else if ((type == ErrorType.degrade || type == ErrorType.retry) && mConfig.isAllowRetry()) {
                TBSdkLog.i(TAG,"(降级不成功||需要重试的)&&没超过重试次数，重试");
                retry();
            } else {
                TBSdkLog.i(TAG,"其他，发送结束消息");
                // -2005 becomes -5, any other nonzero status becomes -9, and 0 keeps the HTTP code
                // parsed from the headers, e.g. 200.
                if (arg2 == -2005) {
                    statusCode = -5;
                } else if (arg2 != 0) {
                    statusCode = -9;
                }
                onStreamCloseCallback(arg2);
                sendOnFinishCallback(statusCode);
                // In this branch the session is cleared only after the finish event has been sent.
                clearSession();
            }
        }
    }

    /**
     * The listed codes give retry on the first attempt and degrade once getCurrentRetryTimes
     * exceeds 0; e.g. -2014 with one retry done gives degrade. -2005 sets statusCode to -5 and
     * then, like 0, yields finsh. Every other status yields degrade.
     */
    private ErrorType parseSpdyStatusCode(int spdyStatus) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        ErrorType ret = ErrorType.finsh;
        switch (spdyStatus) {
            case -2020:
            case -2018:
            case -2017:
            case -2016:
            case -2015:
            case -2014:
            case -2012:
            case -2011:
            case -2004:
                if (mConfig.getCurrentRetryTimes() > 0) {
                    ret = ErrorType.degrade;
                } else {
                    ret = ErrorType.retry;
                }
                break;
            case -2005:
                statusCode = -5;
            case 0:
                ret = ErrorType.finsh;
                break;
            default:
                ret = ErrorType.degrade;
                break;
        }
        TBSdkLog.i(TAG,"[parseSpdyStatusCode] ret:" + ret);
        return ret;
    }

    /**
     * Same first-retry-then-degrade rule over a larger set of errors. -2031 and -2030 always
     * degrade, -2005 finishes, and unknown errors degrade. Unlike parseSpdyStatusCode, it leaves
     * statusCode alone.
     */
    private ErrorType parseSessionError(int sessionError) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        ErrorType ret = ErrorType.finsh;
        switch (sessionError) {
            case -2500:
            case -2050:
            case -2035:
            case -2022:
            case -2021:
            case -2020:
            case -2019:
            case -2018:
            case -2017:
            case -2016:
            case -2015:
            case -2014:
            case -2013:
            case -2012:
            case -2011:
            case -2010:
            case -2004:
            case -2003:
            case -2002:
                if (mConfig.getCurrentRetryTimes() > 0) {
                    ret = ErrorType.degrade;
                } else {
                    ret = ErrorType.retry;
                }
                break;
            case -2031:
            case -2030:
                ret = ErrorType.degrade;
                break;
            case -2005:
                ret = ErrorType.finsh;
                break;
            default:
                ret = ErrorType.degrade;
                break;
        }
        return ret;
    }

    public void setSession(SpdySession session) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.mSession = session;
    }

    public SpdySession getSession() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return mSession;
    }

    /**
     * Only resets per-attempt state; the new attempt must then arrive through start with a fresh
     * id.
     */
    public void retry() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        reset();
    }

    /**
     * Same reset as retry; used for same-scheme SPDY redirects.
     */
    public void redirect() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        reset();
    }

    /**
     * Finishes with whatever statusCode holds, for example -10 after a timeout.
     */
    public synchronized void doFinish() {
        TBSdkLog.i(TAG,"[doFinish]");
        sendOnFinishCallback(statusCode);
    }

    /**
     * Always finishes with -5; this does nothing if the request has already finished.
     */
    protected synchronized void doCancel() {
        sendOnFinishCallback(-5);
    }

    /**
     * Must run before any callback can be accepted, since isSameRequestId rejects everything while
     * requestId is null. The check task fires 20000 ms, i.e. 20 s, later.
     */
    public void start(long startTime, Object reqId) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        startReqTime = startTime;
        setRequestId(reqId);
        mStatistcs.onStarted();
        DelayTaskMgr.sendTaskDelayed(mCheckTask, 20000L);
    }

    /**
     * Sends at most one finish event, then sets bFinish even if it was already true. A
     * non-negative code clears the host's degrade cache. closeStream first drops any partial gzip
     * body.
     */
    private void sendOnFinishCallback(int anetStatistcsCode) {
        TBSdkLog.i(TAG,"[sendOnFinishCallback] bFinish:" + bFinish);
        closeStream();
        synchronized (mFinishLock) {
            if (!bFinish) {
                DefaultFinishEvent event = new DefaultFinishEvent(anetStatistcsCode, mStatistcs.getStatisticData());
                mStatistcs.onFinish(event);
                mForward.onFinish(event);
                if (anetStatistcsCode >= 0) {
                    DegradeHelper.clearDegradeCache(mConfig.getHost());
                }
                TBSdkLog.i(TAG,"[sendOnFinishCallback] " + event.toString());
            }
            bFinish = true;
        }
    }

    /**
     * 重试时重置数据
     */
    private void reset() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Nulling requestId in this method makes callbacks still in flight from the old attempt
        // fail the id check.
        mStreamId = 0;
        mTotalLenght = 0;
        mIndex = 0;
        bGzip = false;
        tmpStream = null;
        mCheckTask.cancel();
        setRequestId(null);
    }

    /**
     * 请求超时
     */
    final synchronized void onTimeOutException(String message) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        TBSdkLog.i(TAG,"[onTimeOutException]");
        // Reached from the check task or from onSubmitRequestError. With no network it finishes
        // with -10; otherwise it tries to degrade with -10 and finishes with -10 only if mForward
        // refuses.
        mStatistcs.onTimeoutException(message);
        closeStream();
        if (!bFinish) {
            if (NetworkStatusHelper.getStatus() == NetworkStatusHelper.NetworkStatus.NO) {
                statusCode = -10;
                doFinish();
            } else {
                if (mForward.onDegrade(-10, mConfig.getHost(), mConfig.getHostIp(), mConfig.getIntPort())) {
                    bFinish = true;
                    mStatistcs.onDegrade();
                } else {
                    statusCode = -10;
                    doFinish();
                }
                TBSdkLog.i(TAG,"请求已经完成");
            }
        }
    }

    /**
     * Called only for a non-redirect response, after mStatistcs and mForward.
     */
    public abstract void onResponseCode(int arg0, Map<String, List<String>> arg1);

    /**
     * what is the 1-based chunk index and size the byte count of buffer; with gzip this is the
     * whole decompressed body.
     */
    public abstract void onDataReceiveSize(int what, int size, int length, byte[] buffer);

    /**
     * Called when the final-data flag arrives for the current, unfinished request.
     */
    public abstract void onDataFinished();

    /**
     * Called only when a stream close ends the request, just before the finish event.
     */
    public abstract void onStreamCloseCallback(int spdyStatus);

    /**
     * Called before the finish event, both with no network and when neither degrade nor retry
     * applies.
     */
    public abstract void onSessionFailed(int sessionError);

    @Override
    public void spdyRequestRecvCallback(SpdySession session, long arg1,
                                        Object arg2) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    }

    /**
     * Only nulls the reference while holding mSessionLock; the session itself is not closed here.
     */
    private void clearSession() {
        synchronized (mSessionLock) {
            mSession = null;
        }
    }

    /**
     * finsh ends the request, degrade offers it to mForward.onDegrade, and retry resets it for
     * another attempt.
     */
    enum ErrorType {
        finsh, degrade, retry
    }

    /**
     * Cancels the pending check, then takes the timeout path at once with the message
     * "submitRequestError".
     */
    public void onSubmitRequestError() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        mCheckTask.cancel();
        onTimeOutException("submitRequestError");
    }

    private synchronized void setRequestId(Object reqId) {
        requestId = reqId;
    }

    /**
     * Both ids must be non-null and equal, so a null id never matches. The mismatch is logged
     * outside the monitor.
     */
    private boolean isSameRequestId(Object rId) {
        boolean result;
        synchronized (this) {
            result = (rId != null && requestId != null && rId.equals(requestId));
        }
        if (!result) {
            TBSdkLog.i(TAG,"requestId not match. rId:" + rId + " requestId:" + requestId);
        }
        return result;
    }

    /**
     * The host to match is spdyRequestIp when it is non-blank, otherwise the URL host. A host that
     * does not match marks the record and stops. Each header name maps to a one-value list, so
     * with repeated names the last value wins. The body is copied into a new array, and any
     * Throwable is logged and swallowed.
     */
    public void onTraceRequest(String spdyRequestIp, URL url, List<Header> headers, byte[] postBodyBytes) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        TBSdkLog.d("TRACE","SPDY onTraceRequest ---url=" + url);
        TraceRecord traceRecord = mStatistcs.getTraceRecord();

        if(TraceUtils.isNeedTrace(traceRecord)) {
            if (url != null) {
                try {
                    String host;
                    if (StringUtils.isBlank(spdyRequestIp)) {
                        host = url.getHost();
                    } else {
                        host = spdyRequestIp;
                    }
                    if (!TraceConfig.getInstance().isMatchTraceHost(host)) {
                        traceRecord.setMatchHost(false);
                        return;
                    }
                    traceRecord.setUrl(url.toString());
                    if (headers != null && !headers.isEmpty()) {
                        Map<String, List<String>> requestHeaders = new HashMap<String, List<String>>();
                        for (Header header : headers) {
                            List<String> headValue = new ArrayList<String>();
                            headValue.add(header.getValue());
                            requestHeaders.put(header.getName(), headValue);
                        }
                        traceRecord.setRequestHeaders(requestHeaders);
                    }

                    if (postBodyBytes != null && postBodyBytes.length > 0) {
                        byte[] postBody = new byte[postBodyBytes.length];
                        System.arraycopy(postBodyBytes, 0, postBody, 0, postBodyBytes.length);
                        traceRecord.setRequestBody(postBody);
                    }
                } catch (Throwable throwable) {
                    TBSdkLog.e(TAG,"[onTraceRequest] ---" + throwable.toString());
                }
            }
        }
    }
}
