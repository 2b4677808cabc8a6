/*
 * Routes the network layer's callbacks for one request, held in a RequestContext, to a
 * ParcelableNetworkListener. OTHER_TASK callbacks pass straight through, while NETWORK_TASK
 * callbacks may follow redirects, serve or fill the data-acceleration cache, hold small responses
 * in memory, or start a retry. onResponseCode decides per response whether headers reach the
 * listener at once or wait in a ResponseBuffer with the body chunks; onDataReceive flushes that
 * buffer past 128 KB or at the end. onFinishBefore runs before the final result and returns true
 * once it has submitted a replacement NetworkTask; onFinishAfter commits statistics and ends any
 * opened stream. The running NetworkTask's isHeaderCallback and isDataChuckCallback flags record
 * what the listener has already seen, and they gate both retries and the BodyTimeoutChecker.
 */
package anetwork.channel.unified;

import android.os.RemoteException;

import anet.channel.AwcnConfig;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.Session;
import anet.channel.monitor.BandWidthSampler;
import anet.channel.request.Request;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.status.NetworkStatusHelper;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;
import anet.channel.util.HttpHelper;

import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableHeader;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.adapter.ParcelableInputStreamImpl;
import anetwork.channel.cache.Cache;
import anetwork.channel.cache.CacheHelper;
import anetwork.channel.config.NetworkConfigCenter;
import anetwork.channel.cookie.CookieManager;
import anetwork.channel.monitor.WifiFgDetector;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BitFlags;
import unnamed.ErrorConstant;
import unnamed.FlowMonitor;
import unnamed.FlowStat;
import unnamed.PooledBuffer;
import unnamed.HttpUrl;
import unnamed.StatMonitor;

/**
 * Holds per-request state: onResponseCode sets responseBuffer, entry and cacheBuffer, and the
 * later data and finish callbacks consume them, so a retry started here keeps using the same cache
 * and entry.
 */
public class UtilTask {

    private static final String TAG = "anet.UtilTask";

    /**
     * Fires after the multi-path trigger time when headers were buffered but nothing has reached
     * the listener, then marks rs.bodyTimeout and may launch a MultiPathTask on the same context.
     * reSchedule only moves the deadline; the pending run re-submits itself for the remaining
     * time, so one checker keeps at most one run pending.
     */
    private class BodyTimeoutChecker implements Runnable {
        private NetworkTask networkTask = null;

        /**
         * Written by reSchedule from the data callback and read by run when it fires; volatile
         * makes the moved deadline visible to run.
         */
        private volatile long executeTime = 0;
        private volatile boolean isCancelled = false;

        BodyTimeoutChecker(NetworkTask networkTask) {
            this.networkTask = networkTask;
        }

        /**
         * Stores the absolute deadline before scheduling, so run can compare it with the clock
         * when it fires.
         */
        private void submit(long delay) {
            executeTime = System.currentTimeMillis() + delay;
            ThreadPoolExecutorFactory.r(this, delay, TimeUnit.MILLISECONDS);
        }

        /**
         * No new run is scheduled. Example: trigger 300 ms, a chunk at t=250 sets the deadline to
         * 550, the run due at 300 sees it and re-submits itself for 250 ms.
         */
        public void reSchedule() {
            long currentTime = System.currentTimeMillis();
            long multiPathTriggerTime = NetworkConfigCenter.getMultiPathTriggerTime();
            executeTime = currentTime + multiPathTriggerTime;
        }

        @Override
        public void run() {
            // stop only sets this flag, so an already scheduled run still fires and returns here.
            if (isCancelled)
                return;

            // Once headers or data reached the listener, or the task is done, the checker ends
            // without rescheduling and no multi-path task starts.
            if (networkTask != null && (networkTask.isHeaderCallback || networkTask.isDataChuckCallback
                    || networkTask.isDone.get())) {
                return;
            }

            long now = System.currentTimeMillis();
            // The deadline may have been pushed forward by reSchedule since this run was
            // scheduled; wait out the difference.
            if (now <= executeTime) {
                submit(executeTime - now);
            } else {
                rc.config.rs.bodyTimeout = 1;
                // The null check means at most one MultiPathTask is created per context, and only
                // when allowMultiPath is 1.
                if (rc.config.rs.allowMultiPath == 1 && rc.multiPathTask == null) {
                    rc.multiPathTask = new MultiPathTask(rc);
                    ThreadPoolExecutorFactory.h(rc.multiPathTask);
                    ALog.d(TAG, "[bodyTimeoutChecker] run multi network task.", rc.seqNum);
                }
            }

        }

        /**
         * First deadline is now plus the configured trigger time.
         */
        public void start() {
            long multiPathTriggerTime = NetworkConfigCenter.getMultiPathTriggerTime();
            submit(multiPathTriggerTime);
        }

        public void stop() {
            isCancelled = true;
        }
    }

    /**
     * 131072 bytes: the largest declared content length that may be buffered, and the
     * received-size threshold that forces a flush.
     */
    public static final int MAX_RSP_BUFFER_LENGTH = 128 * 1024;

    /**
     * Withholds status, headers and chunks from the listener, so a failed attempt can still be
     * discarded and retried unseen.
     */
    private static class ResponseBuffer {
        int code; // http response code
        Map<String, List<String>> header; // http response header
        List<PooledBuffer> bodyBufferList;

        ResponseBuffer(int code, Map<String, List<String>> header) {
            bodyBufferList = new ArrayList<>();
            this.code = code;
            this.header = header;
        }

        /**
         * Replays headers first, then each chunk numbered from 1, and returns how many callbacks
         * completed, headers included. Example: headers plus 3 chunks returns 4; if onResponseCode
         * throws, the replay stops and 0 is returned.
         */
        int callback(ParcelableNetworkListener callback, int length, boolean isStream, UtilTask task) {
            int i = 0;
            try {
                callback.onResponseCode(code, new ParcelableHeader(code, header));
                i++;
                for (PooledBuffer buf : bodyBufferList) {
                    task.onDataReceiveCb(isStream, callback, i, length, buf);
                    i++;
                }
            } catch (Throwable e) {
                ALog.d(TAG, "[ResponseBuffer] callback error " + e, task.rc.seqNum);
            }
            return i;
        }

        void release() {
            for (PooledBuffer buf: bodyBufferList) {
                buf.release();
            }
        }
    }

    /**
     * Shared with the running task; retries and redirects here replace rc.runningTask and
     * rc.isDone and change rc.config.
     */
    RequestContext rc;

    /**
     * 数据加速缓存相关
     */
    Cache cache = null; // 数据加速缓存实例
    Cache.Entry entry = null; // 纯内存缓存
    /**
     * Non-null only while the response body is being copied for cache.put at the end of the
     * response; entry holds the parsed cache metadata it will be stored with.
     */
    ByteArrayOutputStream cacheBuffer = null; // 数据加速写入缓存BUFFER

    /**
     * Created in onResponseCode, pushed back by onDataReceive and stopped in onFinishBefore.
     */
    volatile BodyTimeoutChecker bodyTimeoutChecker = null;

    /**
     * Non-null while the listener has not yet been given the headers of the current attempt.
     */
    ResponseBuffer responseBuffer = null;

    /**
     * Created on the first streamed chunk and ended with writeEnd in onFinishAfter.
     */
    ParcelableInputStreamImpl inputStream = null;


    public Request request = null;
    public Session useSession = null;

    /**
     * taskFin is passed on as the finished flag by onSpdyDataReceive.
     */
    public boolean taskFin = false;
    public boolean sessionFin = false;


    public UtilTask(RequestContext rc) {
        this.rc = rc;
    }

    /**
     * @param isStream 是否选择streamCallback
     * @param listener ParcelableNetworkListener
     * @param index 数据块序号
     * @param contentLength content-length
     * @param buffer PooledBuffer对象
     */
    private void onDataReceiveCb(boolean isStream, ParcelableNetworkListener listener, int index, int contentLength, PooledBuffer buffer) {
        // Non-stream mode turns each chunk into a progress event carrying its index, size and the
        // total length.
        if (!isStream) {
            DefaultProgressEvent event = new DefaultProgressEvent(index, buffer.getCount(), contentLength,
                    buffer.getData(), buffer.getPriority());
            try {
                listener.onDataReceived(event);
            } catch (RemoteException e) {
                ALog.d(TAG, "[onDataReceiveSize] fail!", rc.seqNum, "e", e);
            }
        } else {
            try {
                /* streamCallback */
                if (inputStream == null) {
                    inputStream = new ParcelableInputStreamImpl();
                    inputStream.init(rc.config, contentLength);
                    inputStream.write(buffer);
                    listener.onInputStreamGet(inputStream);
                } else {
                    inputStream.write(buffer);
                }
            } catch (Throwable e1) {
                ALog.d(TAG, "[onDataReceiveSize] fail!", rc.seqNum, "e", e1);
                // On any failure the stream is closed, then at most 41 stack frames (indices 0 to
                // 40) are logged.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (RemoteException e) {
                        ALog.d(TAG, "[onDataReceiveSize] fail! close error ", rc.seqNum, "e", e1);
                    }
                }
                StackTraceElement[] stackTraceElements = e1.getStackTrace();
                if (stackTraceElements != null) {
                    for (int i = 0; i < stackTraceElements.length && i <= 40; i++) {
                        String str = stackTraceElements[i].toString();
                        ALog.d(TAG, "[onDataReceiveSize] fail! i=" + i, rc.seqNum, "str1", str);
                    }
                }
            }
        }
    }

    /**
     * Http网络库对接NetworkCallbackAdapter时的数据回调处理方法
     */
    public void onDataReceive(boolean isStream, ParcelableNetworkListener listener, int index, int contentLength, PooledBuffer buffer,
                        RequestStatistic statistic, boolean finished) {
        try {
            // OTHER_TASK chunks go straight to the listener, with no buffering, caching or
            // end-of-request statistic.
            if (rc.taskType.get() == TaskType.OTHER_TASK.ordinal()) {
                onDataReceiveCb(isStream, listener, index, contentLength, buffer);
                return;
            }

            if (rc.taskType.get() == TaskType.NETWORK_TASK.ordinal()) {
                if (rc.runningTask != null) {
                    if (bodyTimeoutChecker != null) {
                        // Every chunk, even an empty one, moves the body-timeout deadline forward.
                        bodyTimeoutChecker.reSchedule();
                    }
                    NetworkTask networkTask = (NetworkTask) rc.runningTask;
                    if (responseBuffer != null) { // 把返回数据缓存在内存中，当缓存数据大于128k或则请求结束时，上报给网络库接口
                        // Empty chunks are not buffered but can still trigger the flush below.
                        if (buffer.getCount() != 0) {
                            responseBuffer.bodyBufferList.add(buffer);
                        }
                        // The test uses the total received size, not the buffer's size. Example:
                        // 64 KB chunks with unknown length flush after the third, since 196608 >
                        // 131072.
                        if (statistic.recDataSize > MAX_RSP_BUFFER_LENGTH || finished) {
                            int index1 = responseBuffer.callback(listener, (int) statistic.contentLength, isStream, this);
                            // Later chunks bypass the buffer (it is set to null below) and are
                            // reported with this index.
                            networkTask.dataChunkIndex = index1;
                            networkTask.isHeaderCallback = true;
                            // Data counts as delivered only if at least one chunk was replayed
                            // beyond the headers (count above 1).
                            networkTask.isDataChuckCallback = index1 > 1;
                            responseBuffer = null;
                        }
                    } else { // 上报返回数据
                        if (buffer.getCount() != 0) {
                            onDataReceiveCb(isStream, listener, networkTask.dataChunkIndex, (int) statistic.contentLength, buffer);
                        }
                        // Set even for an empty chunk, which from then on blocks a retry in
                        // onFinishBefore.
                        networkTask.isDataChuckCallback = true;
                    }


                    // 数据写入缓存
                    if (cacheBuffer != null) {
                        if (buffer.getCount() != 0) {
                            cacheBuffer.write(buffer.getData(), 0, buffer.getCount());
                        }
                        // At the end, the whole captured body becomes entry.data and is stored
                        // under the full URL string.
                        if (finished) {
                            String key = rc.config.getUrlString();
                            entry.data = cacheBuffer.toByteArray();
                            long start = System.currentTimeMillis();
                            cache.put(key, entry);
                            ALog.e(TAG, "write cache", rc.seqNum, "cost", (System.currentTimeMillis() - start), "size", entry.data.length, "key", key);
                        }
                    }
                }

            }
            // Records the network-change outcome as success from fisrtStart to now.
            if (finished) {
                long now = System.currentTimeMillis();
                statistic.setNetworkChangeRequest(statistic.fisrtStart, now, GlobalAppRuntimeInfo.NetworkChangeRequestStatus.YES_SUCCESS);
            }
        } catch (Throwable e) {
            // All errors are logged and swallowed, so a faulty chunk never reaches the caller as
            // an exception.
            ALog.c(TAG, "[onDataReceive] error.", rc.seqNum, e);
        }
    }

    /**
     * @param code networkSDK的错误码
     * @param statistic 采样统计数据
     */
    public boolean onFinishBefore(boolean isStream, ParcelableNetworkListener listener, int code, String msg, RequestStatistic statistic) {
        // Returns true only after submitting a retry task; OTHER_TASK, non-retried outcomes and
        // caught errors return false.
        try {
            if (rc.taskType.get() == TaskType.OTHER_TASK.ordinal()) {
                return false;
            }

            if (useSession != null) {
                useSession.z(statistic);
            }
            long end = System.currentTimeMillis();
            if (useSession != null) {
                statistic.detectHttp3Status = useSession.K;
                statistic.deprecatedSessionType = useSession.h();
                statistic.secondRefreshOpt = useSession.O;
            }
            // True when the request ended within the configured threshold of the time from
            // GlobalAppRuntimeInfo.r().
            statistic.isNetworkChangeThresholdTime = (
                    (end - GlobalAppRuntimeInfo.r()) <= NetworkConfigCenter.getNetworkChangeThresholdTime()
            );
            statistic.setNetworkChangeRequest(statistic.fisrtStart, System.currentTimeMillis(), GlobalAppRuntimeInfo.NetworkChangeRequestStatus.YES_FAIL);
            // Empty string when the request has no header map.
            statistic.reqContentEncode = request.g() != null? request.g().get("Content-Encoding") : "";
            if (rc.taskType.get() == TaskType.NETWORK_TASK.ordinal()) {
                if (rc.runningTask != null) {
                    if (bodyTimeoutChecker != null) {
                        // Stopping first means a pending checker run returns instead of starting a
                        // multi-path task during the retry or finish.
                        bodyTimeoutChecker.stop();
                    }
                    NetworkTask networkTask = (NetworkTask) rc.runningTask;
                    // A retry needs a negative code and a config that allows it. After headers or
                    // data reached the listener it is refused, and roaming records how far
                    // delivery got: 2 for data, 1 for headers only.
                    if (code < 0 && rc.config.isAllowRetry()) {
                        if (networkTask.isHeaderCallback || networkTask.isDataChuckCallback) {
                            statistic.msg += ":\u56de\u8c03\u540e\u89e6\u53d1\u91cd\u8bd5";
                            if (networkTask.isDataChuckCallback) {
                                statistic.roaming = 2;
                            } else if (networkTask.isHeaderCallback) {
                                statistic.roaming = 1;
                            }
                            ALog.d(TAG, "Cannot retry request after onHeader/onDataReceived callback!", rc.seqNum);
                        } else {
                            // When enabled and cellular was not forced, the failure code updates
                            // WifiFgDetector before the retry.
                            if (AwcnConfig.Q2() && !statistic.isSetForceCell) {
                                WifiFgDetector.updateWifiFgDetect(code, statistic.host, statistic.isWifi, statistic.forceCellular);
                                statistic.useWifiFgForceCell = true;
                            }
                            ALog.d(TAG, "clear response buffer and retry", rc.seqNum);
                            // The buffered response never reached the listener, so it is dropped;
                            // roaming becomes 3 if no body chunk was held and 4 otherwise.
                            if (responseBuffer != null) {
                                statistic.roaming = responseBuffer.bodyBufferList.isEmpty() ? 3 : 4;
                                responseBuffer.release();
                                responseBuffer = null;
                            }
                            // lastStrategyType is 0 for https or h2; otherwise 1 when ipRefer is
                            // 1, 2 when the session's D flag is set, else 3. retryType maps 0, 1,
                            // 2, 3 to 1, 2, 3, 0; e.g. plain http with ipRefer 1 gives 1 and 2.
                            int lastStrategyType = 0;
                            if (!"https".equalsIgnoreCase(statistic.protocolType) && !"h2".equalsIgnoreCase(statistic.protocolType)) {
                                if (statistic.ipRefer == 1) {
                                    lastStrategyType = 1;
                                } else if (useSession != null && useSession.D) {
                                    lastStrategyType = 2;
                                } else {
                                    lastStrategyType = 3;
                                }
                            }
                            statistic.lastStrategyType = lastStrategyType;
                            statistic.retryType = lastStrategyType == 0 ? 1 : lastStrategyType == 1 ? 2 : lastStrategyType == 2 ? 3 : 0;
                            // The first-attempt fields are filled only while currentRetryTimes is
                            // 0, so later failures keep the first attempt's values.
                            if (rc.config.currentRetryTimes == 0) {
                                statistic.firstProtocol = statistic.protocolType;
                                statistic.firstStrategyType = "https".equalsIgnoreCase(statistic.firstProtocol) || "h2"
                                        .equalsIgnoreCase(statistic.firstProtocol) ? 0 : (statistic.ipRefer == 1 ? 1 : (useSession != null && useSession.D ? 2 : 3));
                                statistic.firstErrorCode = statistic.tnetErrorCode != 0 ? statistic.tnetErrorCode : code;
                                statistic.firstBodyDeflatedType = statistic.bodyDeflatedType;
                                statistic.firstBodyDeflatedRet = statistic.bodyDeflatedRet;
                                RequestStatistic requestStatistic = request.s;
                                // Zstd dictionary use is turned off only when request.s shows
                                // firstBodyDeflatedRet 0 together with firstBodyDeflatedType 4.
                                rc.config.isAllowZstdDict.set(requestStatistic.firstBodyDeflatedRet != 0 || requestStatistic.firstBodyDeflatedType != 4);
                            }
                            ALog.d(TAG, "request fail", rc.seqNum, "lS", statistic.lastStrategyType, "r", statistic.retryType, "fBDR", statistic.firstBodyDeflatedRet, "fBD", statistic.firstBodyDeflatedType, "fST", statistic.firstStrategyType);
                            rc.config.retryRequest();
                            // The old flag may already be set, so the new attempt gets a fresh one
                            // to claim for completion or a redirect.
                            rc.isDone = new AtomicBoolean();
                            if (rc.config.rs.isQosUpdateEnable && (rc.config.isQoSAsync() || rc.config.rs.isQoSProcessReq)) {
                                // The first argument is true exactly when bandwidthLevel is 0.
                                rc.config.setRecvRateBpsLimitation(rc.config.bandwidthLevel == 0, 0);
                            }
                            // The replacement task reuses this instance's cache and entry.
                            rc.runningTask = new NetworkTask(rc, cache, entry);
                            String errorTrace;
                            // Builds "code|protocol|tnetErrorCode", e.g. -5, h2 and 7 give
                            // "-5|h2|7"; tnetErrorCode is cleared so the next failure does not
                            // repeat it.
                            if (statistic.tnetErrorCode != 0) {
                                errorTrace = code + "|" + statistic.protocolType + "|" + statistic.tnetErrorCode;
                                statistic.tnetErrorCode = 0;
                            } else {
                                errorTrace = String.valueOf(code);
                            }
                            statistic.appendErrorTrace(errorTrace);
                            // Adds each failed attempt's duration, then restarts the clock.
                            // Example: start 1000, failure at 1400 adds 400 and sets start to
                            // 1400.
                            end = System.currentTimeMillis();
                            statistic.retryCostTime = statistic.retryCostTime + (end - statistic.start);
                            statistic.start = end;

                            ThreadPoolExecutorFactory.n(rc.runningTask, 0);
                            return true;
                        }
                    }
                    // No retry happened, so any response still buffered is replayed to the
                    // listener before finishing.
                    if (responseBuffer != null) {
                        responseBuffer.callback(listener, (int) statistic.contentLength, isStream, this);
                    }
                    // A declared length of 0 skips the check. Example: Content-Length 1000 with
                    // 800 bytes received sets the result to -206 and commits an exception
                    // statistic with the URL.
                    if (rc.config.shouldCheckContentLength() && statistic.contentLength != 0 &&
                            statistic.contentLength != statistic.rspBodyDeflateSize) {
                        statistic.ret = 0;
                        code = -206;
                        msg = ErrorConstant.getErrMsg(code);
                        statistic.statusCode = code;
                        statistic.msg = msg;
                        ALog.d(TAG, "receive length not match", rc.seqNum, "content-len", statistic.contentLength
                                , "recDataLen", statistic.rspBodyDeflateSize);
                        ExceptionStatistic exceptionStatistic = new ExceptionStatistic(code, msg, "rt");
                        exceptionStatistic.url = rc.config.getUrlString();
                        StatMonitor.getInstance().commitStat(exceptionStatistic);
                    }
                }
            }
        } catch (Throwable e) {
            // Errors are logged and end in false, meaning no retry.
            ALog.c(TAG, "[onFinish] error.", rc.seqNum, e);
        }

        return false;
    }

    /**
     * For a non-negative code, bandwidth is sampled from sendStart to rspEnd over delivered body
     * plus header bytes unless T0 disables it; a negative code records the current network type. A
     * flow statistic is committed whenever statistic is non-null.
     */
    public void onFinishAfter(int code, RequestStatistic statistic) {
        if (statistic != null) {
            if (useSession != null) {
                useSession.A(statistic);
            }
            if (code >= 0) {
                if (!AwcnConfig.T0()) {
                    BandWidthSampler.f().i(statistic.sendStart, statistic.rspEnd,
                                statistic.rspBodyDeflateSize + statistic.rspHeadDeflateSize); // 回调给用户的流量，带宽采样
                }
            } else {
                statistic.netType = NetworkStatusHelper.j();
            }
            FlowMonitor.getInstance().commitFlow(new FlowStat(statistic.f_refer, statistic));
        }
        // An opened stream is always ended, even with a null statistic.
        if (inputStream != null) {
            inputStream.writeEnd();
        }
    }

    public void onResponseCode(boolean isStream, ParcelableNetworkListener listener, int code,
                                 Map<String, List<String>> headers, RequestStatistic statistic) {
        try {
            // OTHER_TASK forwards status and headers unchanged.
            if (rc.taskType.get() == TaskType.OTHER_TASK.ordinal()) {
                listener.onResponseCode(code, new ParcelableHeader(code, headers));
                return;
            }
            // The header map must be mutable: the upload encoding and the protocol are added for
            // the listener.
            if (statistic.requestBodyCompressRet == 1) {
                headers.put("x-uplink-encode", Arrays.asList(statistic.requestBodyCompressType));
            }
            headers.put("x-protocol", Arrays.asList(statistic.protocolType));
            if (rc.taskType.get() == TaskType.NETWORK_TASK.ordinal()) {
                if (rc.runningTask != null) {
                    NetworkTask networkTask = (NetworkTask) rc.runningTask;
                    // Whether this code redirects is decided by HttpHelper.a; Location is looked
                    // up case-insensitively.
                    if (HttpHelper.a(request, code)) {
                        String location = HttpHelper.e(headers, "Location", HttpHelper.UseKeyType.IGNORE_CASE);
                        if (location != null) {
                            HttpUrl redirectUrl = HttpUrl.parseUrl(location);

                            if (redirectUrl != null) {
                                // Only the caller that wins compareAndSet follows the redirect;
                                // either way the listener is not told about the redirect response.
                                // The new task gets no cache or entry.
                                if (rc.isDone.compareAndSet(false, true)) {
                                    redirectUrl.lockScheme();
                                    rc.config.redirectToUrl(redirectUrl);
                                    rc.isDone = new AtomicBoolean();
                                    rc.runningTask = new NetworkTask(rc, null, null);
                                    statistic.recordRedirect(code, redirectUrl.getBasicUrl());
                                    statistic.locationUrl = location;
                                    ThreadPoolExecutorFactory.n(rc.runningTask, 0);
                                }
                                return;
                            } else {
                                // An unparsable Location falls through to normal response
                                // handling.
                                ALog.d(TAG, "redirect url is invalid!", request.n(), "redirect url", location);
                            }
                        }
                    }

                    String key = rc.config.getUrlString();
                    // On 304 with a cached entry, merge headers, keep the longer ttl, answer with
                    // a 200 and the whole cached body as chunk 1, then store the refreshed entry.
                    if (entry != null && code == 304) { // 数据加速读取内存缓存
                        entry.responseHeaders.putAll(headers);
                        Cache.Entry newEntry = CacheHelper.parseCacheHeaders(headers);
                        if (newEntry != null && newEntry.ttl > entry.ttl) {
                            entry.ttl = newEntry.ttl;
                        }
                        statistic.protocolType = "cache";
                        Map<String, List<String>> entryHeader = entry.responseHeaders;
                        if (entryHeader != null) {
                            entryHeader.put("x-protocol", Arrays.asList(statistic.protocolType));
                        }
                        listener.onResponseCode(200, new ParcelableHeader(200, entry.responseHeaders));
                        onDataReceiveCb(isStream, listener, 1, entry.data.length, PooledBuffer.wrap(entry.data));
                        long start = System.currentTimeMillis();
                        cache.put(key, entry);
                        ALog.e(TAG, "update cache", rc.seqNum, "cost", (System.currentTimeMillis() - start), "key", key);
                        return;
                    } else if (cache != null) {
                        if ("no-store".equals(HttpHelper.e(headers, "Cache-Control", HttpHelper.UseKeyType.IGNORE_CASE))) {
                            cache.remove(key);
                        } else {
                            entry = CacheHelper.parseCacheHeaders(headers);
                            if (entry != null) {
                                HttpHelper.n(headers, "Cache-Control");
                                headers.put("Cache-Control", Arrays.asList("no-store"));
                                cacheBuffer = new ByteArrayOutputStream((statistic.contentLength != 0) ? (int) statistic.contentLength : 5 * 1024);
                            }
                        }
                    }
                    // Buffering requires no streaming support, stream parsing disabled, no
                    // "streaming-parser: open" header, the feature switch on and contentLength at
                    // most 131072. Example: length 200000 sends headers at once; when buffered,
                    // the method returns without calling the listener.
                    boolean isStreamResp = "open".equalsIgnoreCase(
                            HttpHelper.e(headers, "streaming-parser", HttpHelper.UseKeyType.IGNORE_CASE));
                    if (!statistic.isSupportStreaming && !rc.config.isStreamParseEnable() && !isStreamResp
                            && NetworkConfigCenter.isResponseBufferEnable() && statistic.contentLength <= MAX_RSP_BUFFER_LENGTH) {
                        responseBuffer = new ResponseBuffer(code, headers);
                        if (NetworkConfigCenter.isBodyTimeoutCheckerABEnable() && !networkTask.isHeaderCallback) {
                            bodyTimeoutChecker = new BodyTimeoutChecker(networkTask);
                            bodyTimeoutChecker.start();
                        }
                        return;
                    }
                    // Headers go to the listener now, which rules out any later retry.
                    networkTask.isHeaderCallback = true;
                }
            }

            listener.onResponseCode(code, new ParcelableHeader(code, headers));
        } catch (Throwable e) {
            ALog.d(TAG, "util task onResponseCode error = "+e, rc.seqNum);
        }
    }

    /**
     * Passes the response to the session and the config, then hands the headers to CookieManager
     * under the request's host and URL.
     */
    public void onResponseCodeAfter(int code, Map<String, List<String>> headers, RequestStatistic statistic) {
        if (useSession != null) {
            useSession.B(request, code, headers, statistic);
        }
        rc.config.originCodeProcessor(code, headers, useSession);
        CookieManager.setAsyncCookie(rc.config.getHost(), rc.config.getUrlString(), headers);
    }

    /**
     * Both paths call onDataReceive with taskFin as the finished flag; the extra session call
     * o(32, null) is made only when connType is 1 and tnetStat.z is set.
     */
    public void onSpdyDataReceive(boolean isStream, ParcelableNetworkListener listener, int index, int contentLength, PooledBuffer buffer,
                                    RequestStatistic statistic) {
        if (useSession != null) {
            int connType = useSession.g().f();
            int flag = BitFlags.flags;
            if (connType == 1 && statistic.tnetStat.z != null) {
                onDataReceive(isStream, listener, index, contentLength, buffer, statistic, taskFin);
                if (useSession != null) {
                    useSession.o(32, null);
                }
                return;
            }
        }
        onDataReceive(isStream, listener, index, contentLength, buffer, statistic, taskFin);
    }

    /**
     * rc.taskType stores ordinals of these constants, so reordering them changes what stored
     * values mean.
     */
    public enum TaskType {
        // 任务，普通网络请求任务
        NETWORK_TASK,
        // 多路径请求任务
        MULTI_PATH_TASK,
        // VPN领域处理任务
        VPN_DEGRADE_TASK,
        // 其他任务，在错误时不会触发重试。
        OTHER_TASK
    }
}
