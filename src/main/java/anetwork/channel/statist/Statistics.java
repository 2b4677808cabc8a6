/*
 * Collects one request's timings, sizes and optional trace data, then commits them to the
 * analytics monitor. Callers set the sequence number and call onStarted, which seeds the phase
 * timestamps with the start time. Progress callbacks (onDnsed, onConnected, onResponseCode,
 * onDataFirstReceived, onDataFinished, onStaticsDataReceived) overwrite those timestamps and
 * derive durations into the shared StatisticData. onFinish computes the totals and commits either
 * a "network" stats event or a "NetworkError" event, then stores the data in NetworkStat. Timeout
 * and exception callbacks hand reports to AsyncTask subclasses, and the trace methods fill a
 * TraceRecord only while tracing applies.
 */
package anetwork.channel.statist;

import anetwork.channel.Header;
import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.degrade.util.DegradeHelper;
import anetwork.channel.entity.ConnTypeEnum;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.policy.SpdyErrorCache;
import anetwork.channel.stat.NetworkStat;
import anetwork.channel.trace.TraceConfig;
import anetwork.channel.trace.TraceRecord;
import anetwork.channel.trace.TraceUtils;
import anetwork.channel.traffic.TrafficStatsManager;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.SuperviseData;

import unnamed.AnalyticsInit;
import unnamed.CacheLoader;
import unnamed.HttpUtils;
import unnamed.KeyFilter;
import unnamed.MetricRange;
import unnamed.ParamMap;
import unnamed.ValueFilter;

/**
 * 网络库监控统计
 */
public class Statistics {

    private static final String TAG = "ANet.Statistics";

    /**
     * Process-wide flags guarded by the two locks below, so each monitor point is registered at
     * most once per process. They are volatile so the unlocked fast-path checks in the commit
     * methods see updates made by other threads.
     */
    private static volatile boolean isNetworkStatsRegistered = false;
    private static volatile boolean isNetworkExceptionRegistered = false;
    /**
     * Request settings read by every reporting step and by the background tasks, which access it
     * directly through the package.
     */
    RequestConfig mConfig;
    /**
     * Stays 0 until onStarted runs. onDataFinished and onFinish test for 0 and call onStarted
     * late, so their durations still have a baseline.
     */
    protected long mStartTime = 0;
    // 连接建立时间
    protected long mConnectTime;

    // 请求发送完毕时间
    protected long mSendEndTime;

    // 响应返回响应码时间
    protected long mResponseCodeTime;

    /**
     * Starts equal to mStartTime, so a response that never reports data gives a zero first-data
     * interval.
     */
    protected long mFirstDataTime;

    // 整个远程访问结束时间
    protected long mFinishTime;

    /**
     * Set only from the native supervise data in onStaticsDataReceived.
     */
    protected long mSendBeginTime;

    /**
     * Equals mStartTime unless onDnsed runs, which makes dnsTime 0 in commitReqStatData.
     */
    protected long mDnsedTime;
    protected boolean isTcpConnected = false;
    /**
     * Set by onResponseCode. It is public and volatile so other threads can see that the server
     * answered.
     */
    public volatile boolean isRequestResponsed = false;

    /**
     * Start time of the whole library call. oneWayTime_ANet is measured from this point, while
     * oneWayTime_AEngine is measured from mStartTime.
     */
    protected long aNetStartTime;


    /**
     * Created in the constructor and filled in place by every callback. getStatisticData and the
     * background tasks work on this same instance.
     */
    StatisticData statData = null;

    /**
     * Sequence number used to tag log lines for this request.
     */
    String seqNo;
    
    /**
     * trace数据对象
     */
    private TraceRecord traceRecord;

    /**
     * Separate locks, so registering the stats point and registering the exception point never
     * wait on each other.
     */
    private static Lock registerNetworkStatsLock = new ReentrantLock();
    private static Lock registerNetworkExceptionLock = new ReentrantLock();


    /**
     * Address and gateway API parts parsed from the original URL, used as report dimensions. Every
     * field defaults to an empty string.
     */
    static class ApiInfo {
        public String ip_port = "";
        public String ip = "";
        public String port = "";
        public String path = "";
        public String apiName = "";
        public String apiVersion = "";

        /**
         * Reads config.getOrigUrl(). With a null URL, every field stays empty.
         */
        public static ApiInfo getApiInfo(RequestConfig config) {
            ApiInfo apiInfo = new ApiInfo();
            URL origUrl = config.getOrigUrl();
            if (origUrl != null) {
                apiInfo.ip_port = origUrl.getAuthority();
                apiInfo.ip = origUrl.getHost();
                if (origUrl.getPort() > 0) {
                    apiInfo.port = String.valueOf(origUrl.getPort());
                } else {
                    apiInfo.port = "80";
                }
                apiInfo.path = origUrl.getPath();
                String userAgent = config.getUserAgent();
                // 网关请求路径中解析api名称和版本
                if (userAgent != null && userAgent.contains("MTOPSDK") && apiInfo.path.contains("/gw/")) {
                    // Splitting a path that starts with "/" gives an empty first segment. For
                    // example, "/gw/mtop.a.b/1.0/" splits to ["", "gw", "mtop.a.b", "1.0"], so
                    // apiName is mtop.a.b and apiVersion is 1.0.
                    String[] pathSegments = apiInfo.path.split("/");
                    // Shorter gateway paths such as "/gw/x" leave apiName and apiVersion empty.
                    if (pathSegments.length >= 4) {
                        apiInfo.apiName = pathSegments[2];
                        apiInfo.apiVersion = pathSegments[3];
                    }
                }
            }
            return apiInfo;
        }

        /**
         * Combines apiName and apiVersion through StringUtils.concatStr2LowerCase.
         * commitReqStatData stores the result as statData.api_v.
         */
        public String getApiKey() {
            return StringUtils.concatStr2LowerCase(this.apiName, this.apiVersion);
        }
    }


    /**
     * One instance per request. The trace record is created only if tracing is open at
     * construction; otherwise traceRecord stays null, and every trace method is gated by
     * TraceUtils.isNeedTrace on it.
     */
    public Statistics(RequestConfig config) {
        this.mConfig = config;
        //初始化数据存放空间
        statData = new StatisticData(config);
        if (TraceConfig.getInstance().isTraceOpen()) {
            traceRecord = new TraceRecord();
        }

    }


    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;

    }

    /**
     * Seeds the DNS, connect, response, first-data and finish timestamps with the start time. A
     * phase whose callback never fires then contributes zero instead of a difference from 0.
     */
    public void onStarted() {
        mStartTime = System.currentTimeMillis();
        mDnsedTime = mStartTime;
        mConnectTime = mStartTime;
        mResponseCodeTime = mStartTime;
        mFirstDataTime = mStartTime;
        mFinishTime = mStartTime;
        // Falls back to mStartTime when there is no request, so oneWayTime_ANet then equals
        // oneWayTime_AEngine.
        aNetStartTime = ((mConfig.getRequest() == null) ? mStartTime : mConfig.getRequest().reqStartTime);

    }

    public void onDnsed() {
        mDnsedTime = System.currentTimeMillis();
    }

    public void onConnected() {
        mConnectTime = System.currentTimeMillis();
        this.isTcpConnected = true;
    }

    /**
     * Measures from connect to the end of sending. For example, connect at 1000 and send end at
     * 1150 give postBodyTime 150. onStaticsDataReceived may overwrite this value.
     */
    public void onPosted() {
        mSendEndTime = System.currentTimeMillis();
        statData.postBodyTime = (mSendEndTime - mConnectTime);

    }

    public boolean isNeedTrace() {
        return TraceUtils.isNeedTrace(traceRecord);
    }

    /**
     * 记录trace请求数据
     */
    public void onTraceRequest(HttpURLConnection connection, RequestConfig requestConfig) {
        // Snapshots the HttpURLConnection's request headers plus connection facts into the trace
        // record. A host that does not match the trace configuration only sets isMatchHost to
        // false.
        if (TraceUtils.isNeedTrace(traceRecord)) {
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                TBSdkLog.d("TRACE", seqNo, "HTTP onTraceRequest ---url=" + connection.getURL());
            }
            try {
                String host = requestConfig.getHost();
                if (!TraceConfig.getInstance().isMatchTraceHost(host)) {
                    traceRecord.isMatchHost = false;
                } else {
                    traceRecord.url = connection.getURL().toString();
                    //处理网络库统计项
                    Map<String, List<String>> headers = new HashMap<String, List<String>>();
                    // HttpURLConnection.getRequestProperties throws IllegalStateException once
                    // connected, so this must run before connecting; otherwise the catch below
                    // logs the error and no headers are recorded. Each value list is copied so the
                    // trace is independent of the connection's map.
                    for (Map.Entry<String, List<String>> entry : connection.getRequestProperties().entrySet()) {
                        List<String> value = null;
                        if (entry.getValue() != null) {
                            value = new ArrayList<String>(entry.getValue());
                        }
                        headers.put(entry.getKey(), value);
                    }
                    // Entries named protocol, isSSL, ip, port and proxy are added alongside real
                    // headers and replace any real header with the same name.
                    headers.put("protocol", valueToArrayList(requestConfig.getConnType().toString()));
                    headers.put("isSSL", valueToArrayList(String.valueOf(requestConfig.isSsl())));
                    headers.put("ip", valueToArrayList(requestConfig.getHostIp()));
                    headers.put("port", valueToArrayList(requestConfig.getPort()));
                    headers.put("proxy", valueToArrayList(NetworkStatusHelper.getProxyType()));
                    traceRecord.requestHeaders = headers;
                }
            } catch (Throwable e) {
                TBSdkLog.e(TAG, seqNo, "[onTraceRequest] ---" + e.toString());
            }

        }
    }

    /**
     * Turns null into "", so these added trace entries never hold a null value.
     */
    private ArrayList<String> valueToArrayList(String value) {
        ArrayList<String> valueList = new ArrayList<String>();
        valueList.add((value == null ? "" : value));
        return valueList;
    }

    /**
     * 记录trace请求数据
     */
    public void onTraceRequest(RequestConfig config) {
        // Passes null ip and port, so the config's host IP and port are used.
        onTraceRequest(config, null, null);
    }

    /**
     * 记录trace请求数据
     *
     * @param ip   兼容spdy http
     * @param port 兼容 spdy http
     */
    public void onTraceRequest(RequestConfig config, String ip, String port) {
        if (TraceUtils.isNeedTrace(traceRecord) && config != null) {
            TBSdkLog.d("TRACE", seqNo, "[onTraceRequest]---url=" + config.getOrigUrl());
            try {
                String host = config.getHost();
                if (!TraceConfig.getInstance().isMatchTraceHost(host)) {
                    traceRecord.isMatchHost = false;
                } else {
                    traceRecord.url = config.getOrigUrl().toString();
                    //处理网络库统计项
                    Map<String, List<String>> headers = new HashMap<String, List<String>>();
                    List<Header> origHeaders = config.getHeaders();
                    if (origHeaders != null) {
                        // Each put replaces the list, so when a header name repeats only its last
                        // value is kept.
                        for (Header h : origHeaders) {
                            List<String> value = new ArrayList<String>();
                            value.add(h.getValue());
                            headers.put(h.getName(), value);
                        }
                    }

                    headers.put("protocol", valueToArrayList(config.getConnType().toString()));
                    headers.put("isSSL", valueToArrayList(String.valueOf(config.isSsl())));
                    // A non-null ip or port from the caller wins over the config value.
                    headers.put("ip", valueToArrayList((ip == null ? config.getHostIp() : ip)));
                    headers.put("port", valueToArrayList((port == null ? config.getPort() : port)));
                    headers.put("proxy", valueToArrayList(NetworkStatusHelper.getProxyType()));

                    traceRecord.requestHeaders = headers;

                    // Unlike the HttpURLConnection overload, this one also records a copy of the
                    // request body; an empty or null body leaves requestBody unchanged.
                    byte[] body = config.getRequestBody();
                    if (body != null && body.length > 0) {
                        byte[] traceRequestBody = new byte[body.length];
                        System.arraycopy(body, 0, traceRequestBody, 0, body.length);
                        traceRecord.requestBody = traceRequestBody;
                    }
                }
            } catch (Throwable e) {
                TBSdkLog.e(TAG, seqNo, "[onTraceRequest] ---" + e.toString());
            }

        }
    }


    /**
     * Stores the caller's array directly, without the copy made in the config overload.
     */
    public void onTraceRequestBody(byte[] body) {
        if (TraceUtils.isNeedTrace(traceRecord)) {
            traceRecord.requestBody = body;
        }
    }

    public void onTraceResponse(int statusCode, Map<String, List<String>> headerFields) {
        if (TraceUtils.isNeedTrace(traceRecord)) {
            try {
                // The status code is recorded even when the headers are null or empty; the header
                // map is replaced only when there is at least one header.
                traceRecord.statusCode = statusCode;
                if (headerFields != null && !headerFields.isEmpty()) {
                    Map<String, List<String>> traceHeadersMap = new HashMap<String, List<String>>();
                    Set<Map.Entry<String, List<String>>> entrySet = headerFields.entrySet();
                    for (Map.Entry<String, List<String>> entry : entrySet) {
                        List<String> value = null;
                        if (entry.getValue() != null) {
                            value = new ArrayList<String>();
                            // Values are copied element by element, so later changes to the
                            // caller's lists do not reach the trace.
                            for (String v : entry.getValue()) {
                                value.add(v);
                            }
                        }
                        traceHeadersMap.put(entry.getKey(), value);
                    }

                    traceRecord.responseHeaders = traceHeadersMap;
                }

            } catch (Throwable e) {
                TBSdkLog.e(TAG, seqNo, "[onTraceResponse] ---" + e.toString());
            }

        }
    }


    public void onTraceResponseBody(byte[] body) {
        if (TraceUtils.isNeedTrace(traceRecord) && body != null) {
            try {

                // An empty body is ignored, so any previously stored responseBody remains.
                if (body.length > 0) {
                    byte[] traceResponseBody = new byte[body.length];
                    System.arraycopy(body, 0, traceResponseBody, 0, body.length);
                    traceRecord.responseBody = traceResponseBody;
                }
            } catch (Throwable e) {
                TBSdkLog.e(TAG, seqNo, "[onTraceResponseBody]trace clone ResponseBody error.---" + e.toString());
            }
        }

    }


    /**
     * 记录trace数据
     */
    public void onTrace() {
        // Emits the record only when tracing applies; concludeTraceResponse calls this after
        // storing the response body.
        if (TraceUtils.isNeedTrace(traceRecord)) {
            TraceUtils.trace(traceRecord);
        }
    }


    /**
     * 创建response的trace记录流
     * 本方法与concludeTraceResponse、traceResponseData搭配使用
     */
    public ByteArrayOutputStream createResponseTraceStream() {
        // Returns null when not tracing. concludeTraceResponse and traceResponseData do nothing on
        // null, so callers can pass the result through without checks.
        if (TraceUtils.isNeedTrace(traceRecord)) {
            return new ByteArrayOutputStream();
        }
        return null;
    }


    /**
     * 完成trace response操作
     * 本方法与createResponseTraceStream、traceResponseData搭配使用
     */
    public void concludeTraceResponse(ByteArrayOutputStream traceStream) {
        if (traceStream != null) {
            try {
                // The body is taken from the stream's buffer and the stream is closed in finally,
                // even if storing the body fails. onTrace then runs only when a stream existed.
                traceStream.flush();
                onTraceResponseBody(traceStream.toByteArray());
            } catch (Exception e) {
                TBSdkLog.e(TAG, seqNo, "[concludeTraceResponse] flush traceStream error ---" + e.toString());
            } finally {
                try {
                    traceStream.close();
                } catch (Exception e) {
                    TBSdkLog.e(TAG, seqNo, "[concludeTraceResponse] close traceStream error ---" + e.toString());
                }
            }

            this.onTrace();
        }
    }


    /**
     * trace response data 数据
     * 本方法与createResponseTraceStream、concludeTraceResponse搭配使用
     */
    public void traceResponseData(ByteArrayOutputStream traceStream, byte[] data, int length) {
        if (traceStream != null) {
            try {
                // Called per chunk while the response is read, copying the first length bytes.
                // Write errors are only logged, leaving a partial body.
                traceStream.write(data, 0, length);
            } catch (Exception e) {
                TBSdkLog.w(TAG, seqNo, "[traceResponseData]trace response data error ---" + e.toString());
            }

        }
    }


    /**
     * Marks the server as answered and computes the network round trip as time from connect to
     * response code minus the server time from the s-rt header. For example, connect at 1000, code
     * at 1300 and s-rt 120 give rtt 180.
     */
    public void onResponseCode(int code, Map<String, List<String>> rspHeader) {
        // 服务器返回
        isRequestResponsed = true;
        mResponseCodeTime = System.currentTimeMillis();


        if (null != rspHeader) {
            List<String> header = rspHeader.get("s-rt");
            if (null != header && !header.isEmpty()) {
                String serverRT = header.get(0);
                // A blank or non-numeric s-rt keeps serverRT at its previous value; the parse
                // error is only logged.
                if (!StringUtils.isBlank(serverRT)) {
                    try {
                        statData.serverRT = Long.parseLong(serverRT);
                    } catch (NumberFormatException e) {
                        TBSdkLog.e(TAG, seqNo, "[onResponseCode]get serverRT error.", e);
                    }
                }
            }
        }

        statData.rtt = mResponseCodeTime - mConnectTime - statData.serverRT;
        statData.netTime = statData.rtt;
    }

    public void onDataFirstReceived() {
        mFirstDataTime = System.currentTimeMillis();
        // Measured from mStartTime. onStaticsDataReceived may later recompute it from the native
        // request start.
        statData.firstDataTime = mFirstDataTime - mStartTime;
    }


    public void onDataFinished(long totalSize) {
        // If onStarted was never called, the clock starts now, so the durations below stay near
        // zero instead of spanning from 0.
        if (mStartTime == 0) {
            onStarted();
        }
        mFinishTime = System.currentTimeMillis();
        // The send size comes from the config only for the HTTP connection type; other types rely
        // on the native data in onStaticsDataReceived.
        if (ConnTypeEnum.HTTP == mConfig.getConnType()) {
            statData.sendSize = mConfig.getPostSize();
        }

        statData.totalSize = totalSize;
        statData.recDataTime = (mFinishTime - mFirstDataTime);
        statData.receiveDataTime = statData.recDataTime;

        // Integer division of totalSize by recDataTime. When recDataTime is 0 or less, the raw
        // total is kept. For example, 5000 over 250 gives 20, and 5000 over 0 gives 5000.
        statData.dataSpeed = statData.totalSize;
        if (statData.recDataTime > 0)
            statData.dataSpeed = statData.totalSize / statData.recDataTime;

        // Runs after sendSize and totalSize are set, so the traffic report includes both.
        onTrafficStatsReport();
    }

    public void onDisConnectioned() {
        this.isTcpConnected = false;
    }

    /**
     * Ends the request: ensures a start time, stamps the finish time, derives success from the
     * finish event's code, commits the collected data, then records it locally.
     */
    public void onFinish(DefaultFinishEvent defaultFinishEvent, boolean commit) {
        if (mStartTime == 0) {
            onStarted();
        }

        mFinishTime = System.currentTimeMillis();

        if (defaultFinishEvent != null) {
            statData.resultCode = defaultFinishEvent.getHttpCode();
            // Any positive code counts as success. Zero or negative codes count as failure, and
            // commitReqStatData then sends a NetworkError event instead of stats.
            if (statData.resultCode > 0) {
                statData.isRequestSuccess = true;
            } else {
                statData.isRequestSuccess = false;
            }
        }

        // Must follow the resultCode update, because commitReqStatData picks the event type from
        // isRequestSuccess.
        commitReqStatData(commit);

        //本地网络统计处理
        if (!HttpUtils.isEmpty(mConfig.getHost())) {
            // Keyed by the full original URL. An empty host skips this step.
            NetworkStat.getNetworkStat().put(mConfig.getOrigUrl().toString(), getStatisticData());
        }
    }


    /**
     * 注册网络库前端性能统计点
     */
    private void registerNetworkStatsAppMonitor() {
        // The flag is checked again under the lock, so concurrent first callers register only
        // once.
        registerNetworkStatsLock.lock();
        try {
            if (!isNetworkStatsRegistered) {
                TBSdkLog.i(TAG, seqNo, "[registerNetworkStatsAppMonitor]register NetworkStats AppMonitor executed.");
                KeyFilter dimensionSet = KeyFilter.create();
                dimensionSet.addDimension("host");
                dimensionSet.addDimension("ip");
                dimensionSet.addDimension("port");
                dimensionSet.addDimension("isSSL");
                dimensionSet.addDimension("isProxy");
                dimensionSet.addDimension("proxyType");
                dimensionSet.addDimension("isDNS");
                dimensionSet.addDimension("protocolType");
                dimensionSet.addDimension("retryTimes");
                dimensionSet.addDimension("isDemote");
                dimensionSet.addDimension("isCreateConn");
                dimensionSet.addDimension("netType");
                dimensionSet.addDimension("bizId");

                ValueFilter measureSet = ValueFilter.create();
                // oneWayTime is added with explicit range values, while the other measures are
                // added plainly. These names must match the values set in commitNetworkStats.
                measureSet.addMeasureRange(new MetricRange("oneWayTime", Double.valueOf(0.0), Double.valueOf(0.0), Double.valueOf(60000.0)));
                measureSet.addMeasure("firstDataTime");
                measureSet.addMeasure("sendBeforeTime");
                measureSet.addMeasure("sendDataTime");
                measureSet.addMeasure("sendDataSize");
                measureSet.addMeasure("recDataTime");
                measureSet.addMeasure("serverRT");
                measureSet.addMeasure("tcpLinkDate");
                measureSet.addMeasure("recDataSize");
                // Registers the networkPrefer/network point with the dimension names that
                // commitNetworkStats fills in its args map.
                AnalyticsInit.register("networkPrefer", "network", measureSet, dimensionSet);
            }
        } catch (Throwable e) {
            TBSdkLog.e(TAG, seqNo, "[registerNetworkStatsAppMonitor] register NetworkStats appmonitor error ---" + e.toString());
        } finally {
            // The flag is set in finally, so a registration that throws is not attempted again by
            // later calls.
            isNetworkStatsRegistered = true;
            registerNetworkStatsLock.unlock();
        }

    }

    /**
     * 注册网络库异常监控点
     */
    private static void registerNetworkExceptionAppMonitor() {
        registerNetworkExceptionLock.lock();
        try {
            if (!isNetworkExceptionRegistered) {
                TBSdkLog.i(TAG, "[registerNetworkExceptionAppMonitor]register NetworkException AppMonitor executed.");

                KeyFilter dimensionSet = KeyFilter.create();

                dimensionSet.addDimension("resultCode");

                dimensionSet.addDimension("exceptionType");
                dimensionSet.addDimension("host");
                dimensionSet.addDimension("errorMsg");
                dimensionSet.addDimension("exceptionStack");
                dimensionSet.addDimension("url");
                dimensionSet.addDimension("ip");
                dimensionSet.addDimension("port");
                dimensionSet.addDimension("isSSL");
                dimensionSet.addDimension("isProxy");
                dimensionSet.addDimension("proxyType");
                dimensionSet.addDimension("netType");
                dimensionSet.addDimension("isDNS");
                dimensionSet.addDimension("protocolType");
                dimensionSet.addDimension("dns");
                dimensionSet.addDimension("localIp");
                dimensionSet.addDimension("bizId");

                // Registered with no measure set, so exception events carry dimensions only; this
                // matches the null measures passed in commitNetworkException.
                AnalyticsInit.register("networkPrefer", "NetworkError", null, dimensionSet);
            }
        } catch (Throwable e) {
            TBSdkLog.e(TAG, "[registerNetworkExceptionAppMonitor] register NetworkException appmonitor error ---" + e.toString());
        } finally {
            isNetworkExceptionRegistered = true;
            registerNetworkExceptionLock.unlock();
        }
    }


    /**
     * 提交NetworkException监控数据
     */
    public static void commitNetworkException(Map<String, String> args) {
        // Static so the background tasks can call it. Registration happens on the first commit.
        if (!isNetworkExceptionRegistered) {
            registerNetworkExceptionAppMonitor();
        }
        try {
            // Null or empty maps are dropped without a commit.
            if (args != null && !args.isEmpty()) {
                ParamMap dimensionValues = ParamMap.getInstance();
                dimensionValues.putAllMap(args);

                AnalyticsInit.statMonitor.commit("networkPrefer", "NetworkError", dimensionValues, null);
            }
        } catch (Throwable e) {
            TBSdkLog.e(TAG, "[commitNetworkException] commit NetworkException appmonitor error ---" + e.toString());
        }
    }


    /**
     * 提交AM平台网络库前端常规监控数据
     */
    private void commitNetworkStats(ApiInfo apiInfo) {
        if (!isNetworkStatsRegistered) {
            registerNetworkStatsAppMonitor();
        }
        try {
            // The request supplies proxy, degrade flags and network type. The config supplies DNS,
            // protocol, retries and bizId.
            ParcelableRequest req = mConfig.getRequest();
            Map<String, String> args = new HashMap<String, String>();
            args.put("host", statData.host);
            args.put("ip", apiInfo.ip);
            args.put("port", apiInfo.port);
            args.put("isSSL", (statData.isSSL ? "1" : "0"));

            args.put("isProxy", (StringUtils.isBlank(req.getProxyType()) ? "0" : "1"));
            args.put("proxyType", req.getProxyType());
            args.put("isDNS", (mConfig.getDnsInfo() != null ? "1" : "0"));
            args.put("protocolType", mConfig.getProtocolType());

            // A request marked as degraded reports one more than the current retry count. For
            // example, 1 retry reports "2".
            args.put("retryTimes", String.valueOf(req.getIsRequestDegrade() ? (mConfig.getCurrentRetryTimes() + 1) : mConfig.getCurrentRetryTimes()));
            args.put("isDemote", (req.getIsHostDegrade() ? "1" : "0"));
            // tcpLinkDate is set by onSessionConnected, so "1" here means that callback delivered
            // a positive value.
            args.put("isCreateConn", (statData.tcpLinkDate > 0 ? "1" : "0"));
            args.put("netType", req.getNetType());
            args.put("bizId", String.valueOf(mConfig.getBizId()));

            ParamMap dimensionValues = ParamMap.getInstance();
            dimensionValues.putAllMap(args);

            CacheLoader measureValues = CacheLoader.create();
            measureValues.setValue("oneWayTime", statData.oneWayTime_AEngine);
            measureValues.setValue("firstDataTime", statData.firstDataTime);

            // spdyWaitTime is only set in onStaticsDataReceived; otherwise it keeps
            // StatisticData's initial value.
            measureValues.setValue("sendBeforeTime", statData.spdyWaitTime);

            measureValues.setValue("sendDataTime", statData.postBodyTime);//发送完数据包/请求完毕时间
            measureValues.setValue("sendDataSize", statData.sendSize);
            measureValues.setValue("recDataTime", statData.recDataTime);
            measureValues.setValue("recDataSize", statData.totalSize);
            measureValues.setValue("serverRT", statData.serverRT);
            measureValues.setValue("tcpLinkDate", statData.tcpLinkDate);

            AnalyticsInit.statMonitor.commit("networkPrefer", "network", dimensionValues, measureValues);

        } catch (Throwable e) {
            TBSdkLog.e(TAG, "[commitNetworkStats] commit NetworkStats appmonitor error ---" + e.toString());
        }

    }


    /**
     * 提交请求统计数据
     *
     * @param commitEvent 是否提交NetworkStat或NetworkError事件
     */
    private void commitReqStatData(boolean commitEvent) {
        // dnsTime is 0 when onDnsed never ran or ran no later than start. For example, start 1000
        // and DNS done at 1040 give 40.
        statData.dnsTime = (int) ((mDnsedTime > mStartTime) ? (mDnsedTime - mStartTime) : 0);
        statData.tcpConnTime = statData.tcpLinkDate;
        // ANet time runs from the request's reqStartTime, and AEngine time runs from this object's
        // onStarted.
        statData.oneWayTime_ANet = mFinishTime - aNetStartTime;
        statData.oneWayTime_AEngine = mFinishTime - mStartTime;

        //从url中解析出接口api信息
        final ApiInfo apiInfo = ApiInfo.getApiInfo(mConfig);
        // ip_port and api_v are stored even when commitEvent is false, so local NetworkStat data
        // still has them.
        statData.ip_port = apiInfo.ip_port;
        statData.api_v = apiInfo.getApiKey();
        if (commitEvent) {
            if (statData.isRequestSuccess) {
                //记录AM性能常规监控数据
                commitNetworkStats(apiInfo);
            } else {
                //记录AM平台网络库前端异常监控数据
                ParcelableRequest req = mConfig.getRequest();
                String url = mConfig.getOrigUrl().toString();
                if (url.contains("??")) {
                    url = URLEncoder.encode(url);
                } else {
                    url = mConfig.getOrigUrl().getAuthority() + mConfig.getOrigUrl().getPath();
                }
                Map<String, String> args = new HashMap<String, String>();
                args.put("resultCode", String.valueOf(statData.resultCode));
                // "rt" separates these request-failure reports from the "nw" reports sent by the
                // timeout and exception tasks.
                args.put("exceptionType", "rt");
                args.put("host", statData.host);
                args.put("errorMsg", "request fail");
                args.put("url", url);

                args.put("ip", apiInfo.ip);
                args.put("port", apiInfo.port);
                args.put("isSSL", (statData.isSSL ? "1" : "0"));

                args.put("isProxy", (StringUtils.isBlank(req.getProxyType()) ? "0" : "1"));
                args.put("proxyType", req.getProxyType());
                args.put("netType", req.getNetType());

                args.put("isDNS", (mConfig.getDnsInfo() != null ? "1" : "0"));
                args.put("protocolType", mConfig.getProtocolType());

                commitNetworkException(args);
            }
        }
    }


    public void onSocketTimeout(final URL url) {
        try {
            // Each call starts a new AsyncTask. Errors from starting it are caught here and do not
            // reach the request code.
            new SocketTimeoutTask(this, url).execute();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    public void onConnectTimeout(final URL url) {
        try {
            new ConnectTimeoutTask(this, url).execute();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * 异常监控点
     */
    public void onException(int errorCode, final String msg, final Throwable t) {
        try {
            // The task reads statData.resultCode when errorCode is 0, so its result depends on
            // whether onFinish has already set it.
            new ExceptionTask(this, msg, t, errorCode).execute();
        } catch (Throwable e1) {
            TBSdkLog.w(TAG, "[onException] commit Network Exception error.", e1);
        }
    }

    /**
     * onDegrade 通知降级并清除统计
     */
    public boolean onDegrade() {
        // Returns true when the degrade count for the URL is exceeded, clearing the cached spdy
        // errors for the host first. Errors from clearing are ignored, and the result is still
        // true.
        boolean doNotRetry = false;
        if (DegradeHelper.isDegradeCountExceed(mConfig.getOrigUrl())) {
            try {
                SpdyErrorCache.clearError(mConfig.getHost());
            } catch (Exception e) {

            }
            doNotRetry = true;
        }
        return doNotRetry;
    }

    /**
     * Stores the connection time that commitReqStatData copies into tcpConnTime and
     * commitNetworkStats reports as tcpLinkDate.
     */
    public void onSessionConnected(long connectDate) {
        statData.tcpLinkDate = connectDate;
        isTcpConnected = true;
    }

    public void onStaticsDataReceived(SuperviseData superviseData) {
        if (superviseData != null) {
            mSendEndTime = superviseData.sendEnd;
            mSendBeginTime = superviseData.sendStart;

            // Missing native send times fall back to the connect time. For example, a sendStart of
            // 0 makes both times equal mConnectTime, so spdyWaitTime and postBodyTime are 0.
            if (mSendEndTime <= 0 || mSendBeginTime <= 0) {
                mSendEndTime = mConnectTime;
                mSendBeginTime = mConnectTime;
            }

            statData.spdyWaitTime = mSendBeginTime - mConnectTime;//spdy 排队耗时
            statData.postBodyTime = (mSendEndTime > mSendBeginTime) ? (mSendEndTime - mSendBeginTime) : 0; //post 耗时
            // The round trip runs from send start to native response end. A non-positive result
            // falls back to finish time minus connect time, stamping the finish time first if it
            // is still 0.
            statData.rtt = superviseData.responseEnd - mSendBeginTime;

            if (statData.rtt <= 0) {
                if (this.mFinishTime == 0) {
                    this.mFinishTime = System.currentTimeMillis();
                }

                statData.rtt = mFinishTime - mConnectTime;//接口总和时间rt

            }

            // Server processing time from onResponseCode is removed. For example, rtt 300 with
            // serverRT 120 leaves a network time of 180.
            statData.rtt = statData.rtt - statData.serverRT;//网络耗时not include time after server receive
            statData.netTime = statData.rtt;

            // The native request start is used as the base when it is not before mStartTime;
            // otherwise mStartTime is used.
            if (superviseData.requestStart >= mStartTime) {
                statData.firstDataTime = mFirstDataTime - superviseData.requestStart;//header耗时
            } else {
                statData.firstDataTime = mFirstDataTime - mStartTime;//header耗时
            }

            statData.responseBodySize = superviseData.recvBodySize;
            statData.oneWayTime_Jni = superviseData.responseEnd - superviseData.requestStart;
            // Overrides any sendSize set from the config, using the native body size plus
            // compressed size.
            statData.sendSize = superviseData.bodySize + superviseData.compressSize; //底层统计的发送字节数
        } else {
            TBSdkLog.i(TAG, seqNo, "[onStaticsDataReceived]底层统计数据为空");
        }
    }

    public StatisticData getStatisticData() {
        return statData;
    }

    public TraceRecord getTraceRecord() {
        return traceRecord;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void onStreamClosed(int streamStatusCode) {
        // A status code of 0 is not recorded; any other code is appended with its value.
        if (0 != streamStatusCode && statData != null) {
            statData.timeoutType += "|streamClosed:" + streamStatusCode;
        }
    }

    public void onSessionClosed(String exceptionReason) {
        if (statData != null) {
            // The reason is appended even when null, which produces the text "null".
            statData.timeoutType += "|sessionClosed:" + exceptionReason;
        }
    }

    public void onTimeoutException(String timeout_ex) {
        if (statData != null) {
            statData.timeoutType += "|timeout:" + timeout_ex;
        }
    }

    /**
     * traffic上报接口
     */
    private void onTrafficStatsReport() {
        //上报统计字节数
        long length = statData.sendSize + statData.totalSize;
        // Adds this request's sent plus received bytes to the TrafficStatsManager totals, keyed by
        // bizId, background flag and host, and then calls count.
        TrafficStatsManager.addAndGet(mConfig.getBizId(), mConfig.getBackground(), mConfig.getHost(), length);
        TrafficStatsManager.count();
    }
}
