/*
 * Runs a Session over a tnet SPDY connection: the constructor gets a SpdyAgent, connect() asks it
 * for a SpdySession with this object as its SessionCb, and the tnet callbacks then move the status
 * through CONNECTING, CONNECTED, CONNETFAIL and DISCONNECTED via notifyStatus. request() submits a
 * stream only while isAvailable() is true, which needs AUTH_SUCC; nothing in this class sets that
 * status, and auth() is an empty hook called once the connection is up. Each stream gets its own
 * RequestCallback, which forwards data to the caller's RequestCb and fills a RequestMonitor.
 * Session-wide counters live in mSessionMonitor, which is committed on connect failure and on
 * close. ping() sends heartbeats and sets mHasUnrevPing, which the ping-receive callbacks clear.
 */
package anet.channel.session;

import android.content.Context;
import android.text.TextUtils;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.RequestCb;
import anet.channel.Session;
import anet.channel.appmonitor.RequestMonitor;
import anet.channel.entity.ConnInfo;
import anet.channel.entity.ConnType;
import anet.channel.entity.ConnectedEvent;
import anet.channel.entity.DisconnectedEvent;
import anet.channel.entity.Event;
import anet.channel.entity.EventType;
import anet.channel.heartbeat.HeartbeatManager;
import anet.channel.util.ALog;
import anet.channel.util.ALog.Level;
import anet.channel.util.UTAdapter;
import anet.channel.util.Utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.android.spdy.RequestPriority;
import org.android.spdy.SessionCb;
import org.android.spdy.SessionInfo;
import org.android.spdy.SpdyAgent;
import org.android.spdy.SpdyByteArray;
import org.android.spdy.SpdyDataProvider;
import org.android.spdy.SpdyRequest;
import org.android.spdy.SpdySession;
import org.android.spdy.SpdySessionKind;
import org.android.spdy.SpdyVersion;
import org.android.spdy.Spdycb;
import org.android.spdy.SuperviseConnectInfo;
import org.android.spdy.SuperviseData;

public abstract class TnetSpdySession extends Session implements SessionCb {
    /**
     * Pseudo-header key that holds the numeric status in the response header map read by
     * spdyOnStreamResponse.
     */
    protected static final String HTTP_STATUS = ":status";

    /**
     * Wall-clock time of the last ping, or of the connect start before any ping; ping() uses it to
     * throttle and spdySessionCloseCallback uses it to report the last ping interval.
     */
    protected long mLastPingTime;
    protected long mConnStartTime;
    protected long mConnStartTimeNano;
    private long mLastPingTimeNano;

    protected SpdySession mSession;
    protected SpdyAgent mAgent;
    /**
     * Set when a ping is submitted and cleared by either ping-receive callback or by onDisconnect.
     */
    protected volatile boolean mHasUnrevPing = false; //本周期是否有未响应的ping
    /**
     * Zero until spdySessionConnectCB stores the connect time; connect() resets it for each new
     * attempt.
     */
    protected long mConnectedTime = 0;

    /**
     * The agent must exist before connect() runs, because connect() does nothing while mAgent is
     * null.
     */
    public TnetSpdySession(Context context, ConnInfo connInfo, ConnType connType) {
        super(context, connInfo, connType);
        init();
    }

    @Override
    public void request(URL url, Method method, Map<String, String> headers, byte[] body,
                        RequestCb callback) {
        // A null URL is dropped at once and the callback is never told.
        if (url == null) {
            return;
        }
        // The monitor is built before the availability check, but it only reaches a
        // RequestCallback when the request is actually submitted.
        RequestMonitor monitor = new RequestMonitor(url.toString(), url.getHost(), mIp, mPort, !TextUtils.isEmpty(mProxyIp), getConnType());
        SpdyRequest request = null;
        try {
            if (mSession != null && isAvailable()) {
                String requestURL = url.getProtocol() + "://" + mIp + ":" + mPort + url.getPath()
                        + (url.getQuery() != null ? "?" + url.getQuery() : "");
                if (ALog.isPrintLog(Level.D)) {
                    ALog.d(null, mSeq, "request URL: ", requestURL);
                }
                URL requestUrl = new URL(requestURL);
                // With a proxy, the connect timeout is passed as a fixed 40000 and the last
                // argument is 0; without a proxy, getConnTimeOut() is used.
                if (!TextUtils.isEmpty(mProxyIp) && mProxyPort > 0) {
                    request = new SpdyRequest(requestUrl, requestUrl.getHost(), requestUrl.getPort(),
                            mProxyIp, mProxyPort, method.spdyReqMethod,
                            RequestPriority.DEFAULT_PRIORITY, getReqTimeOut(), 40000, 0);
                } else {
                    request = new SpdyRequest(requestUrl, method.spdyReqMethod,
                            RequestPriority.DEFAULT_PRIORITY, getReqTimeOut(), getConnTimeOut());
                }
                if (headers != null) {
                    // This writes :host into the caller's own map before its entries are copied
                    // into the request, and it happens only when headers is non-null.
                    headers.put(":host", url.getHost());
                    request.addHeaders(headers);
                }
                // A null body is handed to SpdyDataProvider unchanged.
                SpdyDataProvider dataProvider = new SpdyDataProvider(body);
                RequestCallback requestCallback = new RequestCallback(callback, monitor);
                // Passing this as the session callback and the per-request RequestCallback as the
                // stream callback means stream events go to RequestCallback while session events
                // come back here.
                mSession.submitRequest(request, dataProvider, this, requestCallback);
                mSessionMonitor.requestCount++;
                mSessionMonitor.stdRCount++;
            } else {
                if (callback != null) {
                    callback.onException(-102, "connection invalid");
                }
            }
        } catch (MalformedURLException e) {
            if (callback != null) {
                callback.onException(-101, "MalformedURLException");
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onException(-101, e.toString());
            }
        }
    }

    @Override
    public void sendCustomFrame(int type, byte[] data, int flag) {
    }

    @Override
    protected void connect() {
        // Prevents a second SpdySession from being created while one is connecting or already up.
        if (mStatus == Status.CONNECTING || mStatus == Status.CONNECTED
                || mStatus == Status.AUTH_SUCC) {
            return;
        }
        try {
            if (mAgent != null) {
                mConnStartTime = System.currentTimeMillis();
                mConnStartTimeNano = System.nanoTime();
                // The session id is an underscore followed by the current millisecond time, for
                // example _1700000000000.
                String sessionId = String.format("%s_%d", "", System.currentTimeMillis());
                ALog.e(null, mSeq, "connect ", mIp + ":" + mPort, "sessionId", sessionId,
                        "SpdyProtocol,",
                        mConnType.getTnetConType(), "proxyIp,", mProxyIp, "proxyPort,", mProxyPort);
                SessionInfo info = new SessionInfo(mIp, mPort, mHost, mProxyIp, mProxyPort,
                        sessionId, this,
                        mConnType.getTnetConType());
                // The session-level connect timeout is fixed at 40000 ms whatever getConnTimeOut()
                // returns.
                info.setConnectionTimeoutMs(40000);
                // createSession only starts the connection; the result arrives later through
                // spdySessionConnectCB or spdySessionFailedError.
                mSession = mAgent.createSession(info);
                notifyStatus(Status.CONNECTING, null);
                // Seeding the ping clock here keeps ping() from sending a heartbeat right after
                // connecting unless reuse is true.
                mLastPingTime = System.currentTimeMillis();
                mSessionMonitor.isProxy = !TextUtils.isEmpty(mProxyIp) + "";
                mSessionMonitor.isTunnel = "false";
                mConnectedTime = 0;
            }
        } catch (Throwable th) {
            // Any throwable, including one from createSession, is reported as a connect failure
            // instead of being propagated.
            notifyStatus(Status.CONNETFAIL, null);
            ALog.e("connect exception ", mSeq, th);
        }
    }

    @Override
    protected void close(boolean isSelf) {
        // The base class runs first, then the tnet session is closed; errors from closeSession are
        // ignored, so close always returns normally.
        super.close(isSelf);
        ALog.i("force close!", mSeq);
        try {
            if (mSession != null) {
                mSession.closeSession();
            }
        } catch (Exception e) {
        }
    }

    /**
     * A pending ping from a dead connection must not carry over to the next one.
     */
    @Override
    protected void onDisconnect() {
        mHasUnrevPing = false;
    }

    @Override
    protected void ping(boolean reuse) {
        if (ALog.isPrintLog(Level.D)) {
            ALog.d(mHost, mSeq, "thread", Thread.currentThread().getName());
        }
        try {
            // A ping is due once the heartbeat interval minus one second has passed, or at once
            // when reuse is true. If the interval were 270, the threshold would be 269 × 1000 =
            // 269000 ms since mLastPingTime.
            if (System.currentTimeMillis() - mLastPingTime >= (HeartbeatManager.getInstance(
                    mContext).getInterval() - 1) * 1000 || reuse) {
                if (mSession != null) {
                    // When the status is not CONNECTED or AUTH_SUCC, nothing is sent and
                    // mLastPingTime is left alone, so the next call checks again.
                    if (mStatus == Status.CONNECTED || mStatus == Status.AUTH_SUCC) {
                        handleCallbacks(EventType.PING_SEND, null);
                        mHasUnrevPing = true;
                        mSessionMonitor.ppkgCount++;
                        // ACCS connection types use the bio ping, which is acknowledged through
                        // bioPingRecvCallback; the others are acknowledged through
                        // spdyPingRecvCallback.
                        if (mConnType == ConnType.ACCS_0RTT || mConnType == ConnType.ACCS_1RTT) {
                            mSession.submitBioPing();
                        } else {
                            mSession.submitPing();
                        }
                        if (ALog.isPrintLog(Level.D)) {
                            ALog.d(mHost + " submit ping ms:" + (System.currentTimeMillis() - mLastPingTime) + " force:" + reuse, mSeq);
                        }
                        // The timeout is armed right after the ping is submitted; the timestamps
                        // are updated only after that.
                        setTimeout();
                        mLastPingTime = System.currentTimeMillis();
                        mLastPingTimeNano = System.nanoTime();
                    }
                } else {
                    if (mSessionMonitor != null) {
                        mSessionMonitor.closeReason = "session null";
                    }
                    ALog.e(mHost + " session null", mSeq);
                    close();
                }
            }
        } catch (Exception e) {
            ALog.e("ping", mSeq, e, new Object[0]);
            e.printStackTrace();
        }
    }

    /**
     * Empty hook called from spdySessionConnectCB after CONNECTED is announced.
     */
    protected void auth() {

    }

    /**
     * CONNECTED alone is not enough; requests need AUTH_SUCC.
     */
    @Override
    public boolean isAvailable() {
        return mStatus == Status.AUTH_SUCC;
    }

    //////////////////////////// Private methods /////////////////////////////////////////

    private void init() {
        initAgent();
    }

    /**
     * If getInstance throws, mAgent stays null and connect() silently does nothing.
     */
    private void initAgent() {
        try {
            SpdyAgent.enableDebug = false;
            mAgent = SpdyAgent.getInstance(mContext, SpdyVersion.SPDY3, SpdySessionKind.NONE_SESSION);
        } catch (Exception e) {
            ALog.e(e.toString(), "");
        }
    }

    /**
     * Copies the tnet timings into both the CONNECTED event and the session monitor, sets ret to
     * 1, and only then announces CONNECTED and calls auth().
     */
    @Override
    public void spdySessionConnectCB(SpdySession session, SuperviseConnectInfo connInfo) {
        ConnectedEvent event = new ConnectedEvent(EventType.CONNECTED);
        event.mConnectedTime = connInfo.connectTime;
        event.mSSLTime = connInfo.handshakeTime;
        mSessionMonitor.connectionTime = connInfo.connectTime;
        mSessionMonitor.sslTime = connInfo.handshakeTime;
        mSessionMonitor.sslCalTime = connInfo.doHandshakeTime;
        mSessionMonitor.ret = 1;
        // This time is set only on a successful connect.
        mConnectedTime = System.currentTimeMillis();
        notifyStatus(Status.CONNECTED, event);
        auth();
        UTAdapter.commit("AWCN_DOHANDSHACK", 66001, "1.1.0",
                connInfo.doHandshakeTime, connInfo.handshakeTime);
        ALog.e(null, mSeq, "spdySessionConnectCB connect", connInfo.connectTime, " sslTime:",
                connInfo.handshakeTime);
    }

    @Override
    public void spdyPingRecvCallback(SpdySession session, long uniqueId, Object userData) {
        mHasUnrevPing = false;
        handleCallbacks(EventType.PIND_RECEIVE, null);
    }

    @Override
    public void bioPingRecvCallback(SpdySession session, int rt) {
        if (ALog.isPrintLog(Level.I)) {
            ALog.i(mHost + " ping receive " + rt, mSeq);
        }
        mHasUnrevPing = false;
        handleCallbacks(EventType.PIND_RECEIVE, null);
    }

    @Override
    public void spdyCustomControlFrameRecvCallback(SpdySession session, Object userData,
                                                   int streamId, int type, int flag, int length, byte[] data) {

    }

    /**
     * Cleans up the native session, reports CONNETFAIL with the tnet error id, and commits the
     * monitor with ret 0.
     */
    @Override
    public void spdySessionFailedError(SpdySession session, int errorId, Object userData) {
        if (session != null) {
            session.cleanUp();
        }
        notifyStatus(Status.CONNETFAIL, new Event(EventType.CONNECT_FAIL, errorId, "tnet connect fail"));
        ALog.e(null, mSeq, " errorId:", errorId);
        mSessionMonitor.errorCode = errorId;
        mSessionMonitor.ret = 0;
        mSessionMonitor.commit();
    }

    /**
     * Builds the disconnect cause, preferring a close reason already recorded, such as "session
     * null" from ping(), over the raw tnet error code.
     */
    @Override
    public void spdySessionCloseCallback(SpdySession session, Object userData,
                                         SuperviseConnectInfo connInfo, int errorCode) {
        ALog.e(null, mSeq, " errorCode:", errorCode);
        if (session != null) {
            session.cleanUp();
        }
        String cause;
        if (TextUtils.isEmpty(mSessionMonitor.closeReason)) {
            cause = "tnet close error:" + errorCode;
        } else {
            // This uses the error code stored before this close, because errorCode is added to the
            // monitor only further down.
            cause = mSessionMonitor.closeReason + ":" + mSessionMonitor.errorCode;
        }
        DisconnectedEvent event = new DisconnectedEvent(EventType.DISCONNECTED, false, errorCode, cause);
        notifyStatus(Status.DISCONNECTED, event);
        // The tnet reuse counter replaces requestCount, overwriting what request() counted.
        if (connInfo != null) {
            mSessionMonitor.requestCount = connInfo.reused_counter;
            mSessionMonitor.liveTime = connInfo.keepalive_period_second;
        }
        // The close code is added to any error code already stored, for example one from an
        // earlier connect failure.
        mSessionMonitor.errorCode += errorCode;
        // Milliseconds since the last ping, or since the connect start when no ping was sent; the
        // cast to int assumes this fits.
        mSessionMonitor.lastPingInterval = (int) (System.currentTimeMillis() - mLastPingTime);
        mSessionMonitor.isBackground = GlobalAppRuntimeInfo.isAppBackground();
        mSessionMonitor.commit();
    }

    @Override
    public void spdyCustomControlFrameFailCallback(SpdySession session, Object userData,
                                                   int id, int errorCode) {
    }

    /**
     * Returns the stored SSL ticket for the session's domain, so a later handshake can resume;
     * putSSLMeta stores the ticket tnet hands back.
     */
    @Override
    public byte[] getSSLMeta(SpdySession spdySession) {
        byte[] data = Utils.SecurityGuardGetSslTicket2(mContext, spdySession.getDomain());
        return data;
    }

    @Override
    public int putSSLMeta(SpdySession spdySession, byte[] sslMeta) {
        return Utils.SecurityGuardPutSslTicket2(mContext, spdySession.getDomain(), sslMeta);
    }

    /**
     * Has one instance per submitted stream and keeps that stream's timings; it also updates the
     * enclosing session's monitor and event callbacks.
     */
    class RequestCallback implements Spdycb {

        private RequestCb callback;
        /**
         * Set when the request is submitted; every derived timing below is measured from it.
         */
        private long start = 0;
        /**
         * Counts received chunks, so the first one can be timestamped.
         */
        private int dataIndex = 0;
        private long mFirstDataTime;
        private long mFinishTime;
        /**
         * Server response time from the s-rt header, left at 0 when the header is missing or not a
         * number.
         */
        private long mSRT = 0;
        private RequestMonitor mRequestMonitor;

        public RequestCallback(RequestCb cb, RequestMonitor monitor) {
            callback = cb;
            start = System.currentTimeMillis();
            mRequestMonitor = monitor;
        }

        @Override
        public void spdyDataChunkRecvCB(SpdySession session, boolean fin, long streamId,
                                        SpdyByteArray chunk, Object spdyCbObj) {
            // Every chunk is forwarded with its fin flag, so the caller sees the end of the body
            // on the last chunk.
            ALog.d(null, mSeq, "len", chunk.getDataLength(), " fin", fin);
            if (callback != null) {
                callback.onDataReceive(chunk.getByteArray(), chunk.getDataLength(), fin);
            }
            handleCallbacks(EventType.DATA_RECEIVE, null);
            // The first-data time is taken after the callback has already seen the chunk.
            dataIndex++;
            if (1 == dataIndex) {
                mFirstDataTime = System.currentTimeMillis();
            }
            if (fin) {
                mFinishTime = System.currentTimeMillis();
            }
        }

        @Override
        public void spdyDataRecvCallback(SpdySession session, boolean fin, long streamId, int length,
                                         Object obj) {
            ALog.d(null, mSeq);
        }

        @Override
        public void spdyDataSendCallback(SpdySession session, boolean fin, long sreamId, int len,
                                         Object obj) {
            ALog.d(null, mSeq);
        }

        /**
         * A nonzero tnet status is reported as error -104. The stats are committed either way, but
         * only if fin data was seen.
         */
        @Override
        public void spdyStreamCloseCallback(SpdySession session, long streamId, int statusCode,
                                            Object obj, SuperviseData superviseData) {
            ALog.d(null, mSeq);
            if (statusCode != 0 && callback != null) {
                ALog.e("spdyStreamCloseCallback error " + statusCode, mSeq);
                callback.onException(-104, "tnet error:" + statusCode);
            }
            commitStatisticData(superviseData);
        }

        private void commitStatisticData(SuperviseData superviseData) {
            try {
                // A stream that ended without a fin chunk has mFinishTime 0 and commits no request
                // statistics.
                if (mFinishTime > 0 && start > 0) {
                    mRequestMonitor.firstDataTime = mFirstDataTime - start;
                    mRequestMonitor.serverRT = mSRT;
                    mRequestMonitor.retryTimes = "0";
                    // For example, with start at 1000, first data at 1150 and finish at 1400,
                    // firstDataTime is 150, oneWayTime is 400 and recDataTime is 250.
                    mRequestMonitor.oneWayTime = mFinishTime - start;
                    mRequestMonitor.recDataTime = mFinishTime - mFirstDataTime;
                    if (superviseData != null) {
                        mRequestMonitor.sendBeforeTime = superviseData.sendStart - start;
                        mRequestMonitor.sendDataTime = superviseData.sendEnd - superviseData.sendStart;
                        // Sizes add the plain and compressed byte counts, and the same sums are
                        // added to the session totals.
                        mRequestMonitor.sendDataSize = superviseData.bodySize + superviseData.compressSize;
                        mRequestMonitor.recDataSize = superviseData.recvBodySize + superviseData.recvCompressSize;
                        mSessionMonitor.recvSizeCount += superviseData.recvBodySize + superviseData.recvCompressSize;
                        mSessionMonitor.sendSizeCount += superviseData.bodySize + superviseData.compressSize;
                    }
                    mRequestMonitor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void spdyRequestRecvCallback(SpdySession session, long streamId,
                                            Object obj) {
            ALog.d(null, mSeq);
        }

        /**
         * The headers are flattened for the lookups, but the caller receives the original
         * multi-valued map.
         */
        @Override
        public void spdyOnStreamResponse(SpdySession session, long streamId,
                                         Map<String, List<String>> map, Object obj) {
            Map<String, String> headers = Utils.convertHeader(map);
            // This assumes :status is present and numeric; a parse failure is thrown to the tnet
            // caller because nothing here catches it.
            int httpStatusCode = Integer.parseInt(headers.get(HTTP_STATUS));
            // Any positive status marks the request as succeeded in the monitor, including error
            // statuses such as 404.
            if (httpStatusCode > 0) {
                mRequestMonitor.onSucc();
            }
            ALog.d(null, mSeq, "httpStatusCode:", httpStatusCode);
            if (callback != null) {
                callback.onResponseCode(httpStatusCode, map);
            }
            handleCallbacks(EventType.HEADER_RECEIVE, null);
            if (headers != null) {
                try {
                    // A missing s-rt header gives a null to parseLong, which throws
                    // NumberFormatException; that is swallowed, so mSRT stays 0.
                    mSRT = Long.parseLong(headers.get("s-rt"));
                } catch (NumberFormatException e) {

                }
            }
        }
    }
}
