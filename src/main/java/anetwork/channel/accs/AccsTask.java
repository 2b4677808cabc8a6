/*
 * Runs one request for a RequestConfig over a session taken from SessionCenter, falling back to a
 * new HttpSession, and records statistics throughout. async() picks the future, submits doRequest
 * to a thread pool and arms a 20-second timeout. sendRequest registers an ExceptionListener whose
 * callbacks pass the status, headers, body chunks and errors either into a SyncAccsTaskFuture or
 * to the repeater callbacks. The isFinish flag is shared by the listener, the timeout task and
 * cancelTask; whichever claims it first with getAndSet goes on to call onFinish, and later events
 * are dropped.
 */
package anetwork.channel.accs;

import android.os.Handler;

import anet.channel.NoAvailStrategyException;
import anet.channel.NoNetworkException;
import anet.channel.Session;
import anet.channel.SessionCenter;

import anetwork.channel.Header;
import anetwork.channel.Response;
import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.ParcelableFuture;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableObject;
import anetwork.channel.aidl.adapter.ParcelableFutureResponse;
import anetwork.channel.anet.ErrorFutureResponse;
import anetwork.channel.anet.ResponseHelper;
import anetwork.channel.bytes.ByteArray;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.entity.Task;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.task.DelayTaskMgr;
import anetwork.channel.util.ThreadPoolExecutorFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import mtopsdk.common.util.TBSdkLog;

import pnf.this_.object.does.not.Exist;

import unnamed.ExceptionListener;
import unnamed.HttpSession;
import unnamed.SdkConfig;
import unnamed.SessionParams;

public class AccsTask extends Task{

    private final static String TAG = "ANet.AServerTask";
    /**
     * Delayed task armed by commitTimeoutTask; onFinish removes it so it cannot fire after a
     * normal finish.
     */
    private anetwork.channel.task.Task timeoutTask;
    /**
     * True when parseContentEncoding reports an encoded body; chunks are then buffered in
     * gzipStream and passed through unGZip when the final chunk arrives.
     */
    boolean bGZip = false;
    ByteArrayOutputStream gzipStream = null;
    ByteArrayOutputStream traceStream = null;
    /**
     * Count of body chunks accepted so far; zero marks the first chunk, which starts first-byte
     * statistics and the trace stream.
     */
    int dataChunkIndex = 0;
    /**
     * Body length parsed from the response headers, passed as the total size with each raw chunk
     * in async mode.
     */
    int contentLength = 0;
    int dataReceived = 0;
    /**
     * Holds the session error code from tryGetSession, then the HTTP status from onResponseCode;
     * the final chunk finishes with this value.
     */
    int statusCode = 0;

    final String seqNum;
    /**
     * When true, results are written into a SyncAccsTaskFuture instead of the repeater; every cast
     * of futureResponse to that type relies on this flag matching the choice made in async().
     */
    boolean isSync = false;
    Future<Response> futureResponse = null;
    Future<?> taskFuture;

    /**
     * Claimed with getAndSet by each finishing path so that a late response, timeout or cancel
     * finds it set and stops.
     */
    AtomicBoolean isFinish = new AtomicBoolean(false);


    public AccsTask(RequestConfig config, ParcelableObject ctx, Handler handler, ParcelableNetworkListener listener) {
        super(config, ctx, handler, listener);
        // The same sequence number is given to statistics and repeater so their records can be
        // matched to this task's log lines.
        seqNum = appendSeqNo(config.getSeqNo(), "AServerTask");
        statistcs.setSeqNo(seqNum);
        repeater.setSeqNo(seqNum);
        // If reading the listener state throws, isSync stays false and the task runs in callback
        // mode.
        try {
            // no callback requested by the listener: the result is delivered synchronously
            if (listener == null || (listener.getListenerState() & 0x1f) == 0) {
                isSync = true;
            }
        } catch (Exception e) {
        }
    }


    public ParcelableFuture async(){
        Exist.b(Exist.a() ? 1 : 0);
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i(TAG, seqNum, "[async] AServer request. Url=" + config.getOrigUrl().toString());
        }
        if(!NetworkStatusHelper.isNetworkAvailable()){
            if(TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)){
                TBSdkLog.i(TAG, seqNum, "[async]network unavailable " + NetworkStatusHelper.getNetworkDetail());
            }
            // With no network the request is never sent and no timeout is armed; the caller gets a
            // future carrying error code -2 at once.
            futureResponse =  new ErrorFutureResponse(-2, repeater, statistcs);
        }else {
            if (isSync)
                futureResponse = new SyncAccsTaskFuture(this);
            else
                futureResponse = new AccsTaskFuture(this);
            // The request runs on a pool thread; its Future is kept so the timeout task can cancel
            // it.
            taskFuture = ThreadPoolExecutorFactory.getNonBlockingThreadPoolExecutor()
                    .submit(new Runnable() {
                        @Override
                        public void run() {
                            Exist.b(Exist.a() ? 1 : 0);
                            doRequest();
                        }
                    });
            // The timeout is armed after submission, so it counts from the moment the request was
            // queued, not when it reached the network.
            commitTimeoutTask();
        }
        // The same wrapper is returned whichever future was chosen above.
        return new ParcelableFutureResponse(futureResponse);
    }


    final void doRequest() {
        Exist.b(Exist.a() ? 1 : 0);
        statistcs.onStarted();
        // If this fails, the error is recorded in statistics and statusCode, yet the request still
        // goes out over a freshly built HttpSession for the same host.
        Session session = tryGetSession();
        if (session == null) {
            session = new HttpSession(SdkConfig.getContext(),
                    new SessionParams(config.getHost(), seqNum, null));
        }
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i(TAG, seqNum, "session:" + session.toString());
        }
        // Only an exact "GET" maps to GET; any other value, such as "PUT" or null, is sent as
        // POST.
        Session.Method method = "GET".equals(config.getMethod()) ? Session.Method.GET : Session.Method.POST;
        Map<String, String> headerMap = new HashMap<String, String>();

        // Headers are flattened into a map, so a name that appears twice keeps only its last
        // value.
        for (Header header : config.getHeaders()
                ) {
            headerMap.put(header.getName(), header.getValue());
        }
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i(TAG, seqNum, "[doRequest] request heads: " + headerMap.toString());
        }
        sendRequest(session, method, headerMap);
        TBSdkLog.i(TAG, seqNum, "[doRequest] send request. ");

    }

    private Session tryGetSession(){
        Exist.b(Exist.a() ? 1 : 0);
        Session session;
        try {
            long getSessionStart = System.nanoTime();
            // Waits up to the configured connect timeout; each exception type below is turned into
            // its own negative status code and statistics entry, then null is returned.
            session = SessionCenter.getInstance().getThrowsException(config.getOrigUrl().toString(),
                    config.getConnectTimeout());
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                TBSdkLog.d(TAG, seqNum, "[tryGetSession] get session cost: " + (System.nanoTime() - getSessionStart) / 1000000);
            }
            statistcs.onConnected();
            return session;
        } catch (NoNetworkException e) {
            // Code -2 matches the one async() uses when the network is unavailable.
            statusCode = -2;
            statistcs.onException(statusCode, "NO NET", e);
            TBSdkLog.e(TAG, seqNum, "[tryGetSession]" + "NO Network");
        } catch (TimeoutException e) {
            // Code -22 is also the code the timeout task finishes with.
            statusCode = -22;
            statistcs.onException(statusCode, "ACCS Timeout Exception", e);
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                TBSdkLog.e(TAG, seqNum, "[tryGetSession]" + "ACCS TimeoutException" + NetworkStatusHelper.getNetworkDetail()+this.config.getOrigUrl(), e);
            }
        } catch (ConnectException e) {
            // Connect failures and missing strategies share code -20.
            statusCode = -20;
            statistcs.onException(statusCode, "ACCS Connect Exception", e);
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                TBSdkLog.e(TAG, seqNum, "[tryGetSession]" + "ACCS ConnectException " + NetworkStatusHelper.getNetworkDetail()+this.config.getOrigUrl(), e);
            }
        } catch (NoAvailStrategyException e) {
            statusCode = -20;
            statistcs.onException(statusCode, "ACCS No Available Strategy Exception", e);
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                TBSdkLog.e(TAG, seqNum, "[tryGetSession]no available strategy " + this.config.getOrigUrl(), e);
            }
        } catch (Exception e) {
            // Any other failure is reported under -23.
            statusCode = -23;
            statistcs.onException(statusCode, "ACCS Exception", e);
            TBSdkLog.e(TAG, seqNum, "[tryGetSession]" + "error happened", e);
        }
        return null;
    }

    private void sendRequest(Session session, Session.Method method, Map<String, String> headerMap) {
        Exist.b(Exist.a() ? 1 : 0);
        if(session != null) {
            // Request trace details are recorded only when statistics ask for a trace.
            if (statistcs.isNeedTrace()) {
                statistcs.onTraceRequest(this.config, session.h(), String.valueOf(session.i()));
            }
            session.a(this.config.getOrigUrl(), method, headerMap, this.config.getRequestBody(), new ExceptionListener() {
                @Override
                public void onResponseCode(int respCode, Map<String, List<String>> headers) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
                        StringBuilder logBuilder = new StringBuilder();
                        logBuilder.append("[onResponseCode]");
                        logBuilder.append("responseCode:").append(respCode);
                        if (headers != null) {
                            logBuilder.append(", header:").append(headers.toString());
                        }
                        TBSdkLog.i(TAG, seqNum, logBuilder.toString());
                    }
                    // A response arriving after a timeout or cancel is ignored, though it is still
                    // logged above.
                    if (isFinish.get())
                        return;
                    try {
                        ResponseHelper.storeCookies(config.getOrigUrl().toString(), headers, seqNum);
                        // Stored so the final data chunk can finish with the HTTP status.
                        statusCode = respCode;
                        if (isSync)
                            ((SyncAccsTaskFuture) futureResponse).setHeader(headers);
                        else
                            repeater.onResponseCode(respCode, headers);

                        statistcs.onResponseCode(respCode, headers);
                        statistcs.onTraceResponse(respCode, headers);
                        // Statuses 304, 204 and 100–199 have no body, so the task finishes here
                        // with that status; for example 204 calls onFinish(204) and no data
                        // callback is awaited.
                        if (respCode == 304 || respCode == 204 || respCode >= 100 && respCode < 200) {
                            if (!isFinish.getAndSet(true))
                                onFinish(respCode);
                        }else {
                            if (ResponseHelper.parseContentEncoding(headers)) {
                                bGZip = true;
                                gzipStream = new ByteArrayOutputStream(1024);
                            }
                            // Body statuses only prepare for the chunks that follow; finishing
                            // happens in onDataReceive.
                            contentLength = ResponseHelper.parseBodyLength(headers);
                        }

                    } catch (Exception e) {
                        TBSdkLog.w(TAG, seqNum, "[onResponseCode] error.", e);
                        // 内部错误
                        statistcs.onException(-21, "ACCS OnResponse Error", e);
                        // Only a caller that first claims the flag reports the internal error -21.
                        if (!isFinish.getAndSet(true))
                            onFinish(-21);
                    }
                }

                @Override
                public void onDataReceive(byte[] bytes, long length, boolean fin) {
                    if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                        TBSdkLog.d(TAG, seqNum, "[onDataReceive] fin=" + fin + ", data:" + new String(bytes, 0, (int) length));
                    }
                    // A non-final chunk is dropped if the task already finished; a final chunk
                    // must claim the flag itself, so a timeout and the last chunk cannot both go
                    // on to finish.
                    if (!fin && isFinish.get() || fin && (isFinish.getAndSet(true)))
                        return;

                    try {
                        if (dataChunkIndex == 0) {
                            statistcs.onDataFirstReceived();
                            traceStream = statistcs.createResponseTraceStream();
                        }
                        int dataChunkLength = (int) length;
                        dataChunkIndex++;
                        dataReceived += dataChunkLength;
                        if (bGZip) {
                            // Encoded chunks are held back because they can be decoded only once
                            // the whole body is present.
                            gzipStream.write(bytes, 0, dataChunkLength);
                        } else {
                            if (isSync)
                                ((SyncAccsTaskFuture) futureResponse).writeData(bytes, dataChunkLength);
                            else
                                repeater.onDataReceiveSize(dataChunkIndex, contentLength, new ByteArray(bytes, dataChunkLength));
                        }
                        statistcs.traceResponseData(traceStream, bytes, dataChunkLength);
                        if (fin) {
                            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
                                TBSdkLog.i(TAG, seqNum, "[onDataReceive] all data receive. length=" + dataReceived);
                            }

                            if (bGZip) {
                                // The decoded body is delivered as one piece, reported with the
                                // chunk count as its index and its decoded length as the total.
                                byte[] data = ResponseHelper.unGZip(gzipStream.toByteArray());
                                if (isSync)
                                    ((SyncAccsTaskFuture) futureResponse).writeData(data, data.length);
                                else
                                    repeater.onDataReceiveSize(dataChunkIndex, data.length, new ByteArray(data));

                                try {
                                    gzipStream.close();
                                } catch (IOException ignore) {
                                }
                            }
                            statistcs.onDataFinished(dataReceived);
                            statistcs.concludeTraceResponse(traceStream);
                            // Finishes with the stored HTTP status, not a fixed success code.
                            onFinish(statusCode);
                        }
                    } catch (Exception e) {
                        TBSdkLog.w(TAG, seqNum, "[onDataReceive] error.", e);
                        // 内部错误
                        statistcs.onException(-21, "ACCS Receive Data Error", e);
                        // a final chunk has claimed the finish above; any other must claim it here
                        if (fin || !isFinish.getAndSet(true))
                            onFinish(-21);
                    }
                }

                @Override
                public void onException(int i, String s) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.WarnEnable)) {
                        TBSdkLog.w(TAG, seqNum, "[onException] errorId:" + i + " detail:" + s);
                    }
                    // Errors after the task has finished are logged but not reported again.
                    if (isFinish.getAndSet(true))
                        return;
                    statistcs.onException(i, String.format("ACCS Exception Detail: %s", s),null);
                    // The listener's own error id goes to statistics, while the task finishes with
                    // the internal code -21.
                    onFinish(-21);
                }
            });
        }
    }

    private void commitTimeoutTask() {
        Exist.b(Exist.a() ? 1 : 0);
        timeoutTask = new anetwork.channel.task.Task(new Runnable() {
            @Override
            public void run() {
                Exist.b(Exist.a() ? 1 : 0);
                // If the request has not finished 20 × 1000 ms = 20 s after being submitted, the
                // pool task is cancelled with interruption and the task finishes with -22.
                if (!isFinish.getAndSet(true)) {
                    TBSdkLog.i(TAG, seqNum, "[commitTimeoutTask]time out");

                    if (taskFuture != null)
                        taskFuture.cancel(true);
                    onFinish(-22);
                }
            }
        });
        DelayTaskMgr.sendTaskDelayed(timeoutTask, 20 * 1000L);
    }

    void cancelTask(){
        Exist.b(Exist.a() ? 1 : 0);
        // Reached from AccsTaskFuture.cancel; a task that has already finished is left unchanged.
        if(!isFinish.getAndSet(true)) {
            onFinish(-5);
        }
    }

    final void onFinish(int code) {
        Exist.b(Exist.a() ? 1 : 0);
        // Set again here because some callers reach onFinish without having claimed the flag
        // through getAndSet.
        isFinish.set(true);
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i(TAG, seqNum, "[onFinish] statusCode: " + code);
        }
        // Stops the pending timeout so it does not fire after this finish.
        DelayTaskMgr.removeTask(timeoutTask);
        DefaultFinishEvent event = new DefaultFinishEvent(code, statistcs.getStatisticData());
        statistcs.onFinish(event, false);
        // Sync mode hands the code and statistics to the future; async mode sends the finish event
        // through the repeater.
        if (isSync)
        {
            ((SyncAccsTaskFuture) futureResponse).setHttpCode(code);
            ((SyncAccsTaskFuture) futureResponse).onFinish(statistcs.getStatisticData());
        }else{
            repeater.onFinish(event);
        }
    }
}
