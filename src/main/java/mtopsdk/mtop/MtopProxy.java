/*
 * Runs one call of a gateway api. syncApiCall checks the request, records monitor events around
 * callNetwork and attaches the timings kept in stat. asyncApiCall runs syncApiCall on the SDK
 * request pool and hands the result to a finish listener. callNetwork either asks
 * MtopConfig.inProcessGateway when it is set, or builds the URL from getBaseUrl and the parameters
 * from buildParams and sends them over HttpURLConnection, as a query string for GET or a form body
 * for POST. stat is replaced at the start of each syncApiCall and read by callNetwork through the
 * field, and cancelled is shared between cancel() and the pool thread.
 */
package mtopsdk.mtop;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.common.ApiID;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.common.MtopNetworkProp;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.MtopConfig;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.stat.MtopMonitor;
import mtopsdk.mtop.util.ErrorConstant;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;
import mtopsdk.mtop.util.MtopStatistics;

/**
 * Sends one mtop call. Every call, synchronous or not, leaves for the gateway in callNetwork():
 * the request goes as "{protocol}{domain}/gw/{api}/{version}/" with the data in the "data"
 * parameter, and the body of the answer becomes the response's bytedata.
 */
public class MtopProxy {
    private static final String TAG = "mtopsdk.MtopProxy";

    public MtopRequest mtopRequest;
    public MtopNetworkProp property;
    /**
     * Timings of the latest syncApiCall. callNetwork marks its send and parse points on this
     * field, so it must be set before callNetwork runs.
     */
    public MtopStatistics stat;
    private Object context;
    private MtopListener callback;
    /**
     * When not blank, getBaseUrl returns it unchanged in place of the domain lookup. Appending
     * "{api}/{version}/" to it must give the call's URL, so it should end like the built one, in
     * "/gw/".
     */
    private String fullBaseUrl;
    private final Mtop mtopInstance;
    /**
     * Written by cancel() on any thread and read by the pool thread after syncApiCall returns,
     * hence volatile.
     */
    private volatile boolean cancelled;

    public MtopProxy(MtopRequest mtopRequest, MtopNetworkProp property, Object context, MtopListener callback) {
        this(null, mtopRequest, property, context, callback);
    }

    public MtopProxy(Mtop mtopInstance, MtopRequest mtopRequest, MtopNetworkProp property, Object context,
            MtopListener callback) {
        // A null instance falls back to the one for the SDK's global context. A null property
        // falls back to the defaults: GET, HTTPSECURE and 15000 ms timeouts.
        this.mtopInstance = mtopInstance != null ? mtopInstance
                : Mtop.instance(SDKConfig.getInstance().getGlobalContext());
        this.mtopRequest = mtopRequest;
        this.property = property != null ? property : new MtopNetworkProp();
        this.context = context;
        this.callback = callback;
    }

    public MtopRequest getMtopRequest() {
        return mtopRequest;
    }

    public Mtop getMtopInstance() {
        return mtopInstance;
    }

    public Object getContext() {
        return context;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public MtopListener getCallback() {
        return callback;
    }

    public void setCallback(MtopListener callback) {
        this.callback = callback;
    }

    public String getFullBaseUrl() {
        return fullBaseUrl;
    }

    public void setFullBaseUrl(String fullBaseUrl) {
        this.fullBaseUrl = fullBaseUrl;
    }

    /**
     * Acts on the asynchronous path only. The running syncApiCall still finishes, and the pool
     * task then returns without calling the listener; syncApiCall itself never reads the flag.
     */
    public void cancel() {
        cancelled = true;
    }

    /** Sends the call on the request pool; the finish listener gets the answer unless cancelled. */
    public ApiID asyncApiCall() {
        // Cleared first so that a proxy cancelled earlier can be sent again, as ApiID.retryApiCall
        // does.
        cancelled = false;
        // The ApiID is made before submitting, with no future yet, so that it captures the
        // request, property and callback; the future is attached once submit returns.
        final ApiID apiID = new ApiID(null, this);
        Future<?> future = MtopSDKThreadPoolExecutorFactory.getRequestThreadPoolExecutor().submit(new Runnable() {
            @Override
            public void run() {
                MtopResponse response = syncApiCall();
                // A cancel that lands while syncApiCall runs drops the answer here. One that lands
                // after this check does not stop the listener.
                if (cancelled) {
                    return;
                }
                // Only finish listeners are told; a listener of any other kind, or a null one,
                // gets nothing.
                if (callback instanceof MtopCallback.MtopFinishListener) {
                    // Errors thrown by the listener are logged here, so they do not end up in the
                    // pool's future.
                    try {
                        ((MtopCallback.MtopFinishListener) callback).onFinished(new MtopFinishEvent(response), context);
                    } catch (Throwable t) {
                        TBSdkLog.e(TAG, "[asyncApiCall]finishListener error", t);
                    }
                }
            }
        });
        apiID.setFuture(future);
        return apiID;
    }

    /** Sends the call on the calling thread and returns the answer; never null. */
    public MtopResponse syncApiCall() {
        // A fresh statistics object for each call. It must exist before callNetwork, which marks
        // its send and parse points.
        stat = new MtopStatistics();
        MtopResponse response;
        // An illegal request (blank api or version, or null data) never reaches the network. It
        // gets ERRCODE_ILLEGAL_JSPARAM_ERROR, keeping api and version when the request object
        // exists.
        if (mtopRequest == null || !mtopRequest.isLegalRequest()) {
            response = new MtopResponse(mtopRequest == null ? null : mtopRequest.getApiName(),
                    mtopRequest == null ? null : mtopRequest.getVersion(), ErrorConstant.ERRCODE_ILLEGAL_JSPARAM_ERROR,
                    "MTOPSDK参数错误");
        } else {
            HashMap<String, String> request = new HashMap<String, String>();
            request.put("api", mtopRequest.getApiName());
            request.put("v", mtopRequest.getVersion());
            // The monitor gets a request event with api and v, then a response or error event with
            // the same keys plus retCode; an empty retCode stands for none.
            MtopMonitor.commit(MtopMonitor.TYPE_REQUEST, request);
            response = callNetwork();
            HashMap<String, String> answer = new HashMap<String, String>(request);
            answer.put("retCode", response.getRetCode() == null ? "" : response.getRetCode());
            // isApiSuccess may parse the body here, so the retCode read just above can already
            // come from it.
            MtopMonitor.commit(response.isApiSuccess() ? MtopMonitor.TYPE_RESPONSE : MtopMonitor.TYPE_ERROR_RESPONSE, answer);
        }
        // The statistics are closed and summed on both branches, so an illegal request also
        // carries stats.
        stat.onEnd();
        stat.onStatSum();
        response.setMtopStat(stat);
        return response;
    }

    /**
     * Picks the base in this order: fullBaseUrl as given, then the call's customDomain, then the
     * config's domain for its environment. Null tells callNetwork to fail the call at once.
     */
    private String getBaseUrl() {
        if (StringUtils.isNotBlank(fullBaseUrl)) {
            return fullBaseUrl;
        }
        String domain = property.customDomain;
        if (StringUtils.isBlank(domain)) {
            MtopConfig config = mtopInstance.getMtopConfig();
            // A config with no envMode is treated as ONLINE.
            EnvModeEnum envMode = config.envMode == null ? EnvModeEnum.ONLINE : config.envMode;
            domain = config.mtopDomain.getDomain(envMode);
        }
        if (StringUtils.isBlank(domain)) {
            return null;
        }
        return property.protocol.getProtocol() + domain + "/gw/";
    }

    /**
     * Fixed keys are added first and queryParameterMap is applied last with putAll. A caller
     * parameter of the same name, even "data" or "t", therefore replaces the built one.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<String, String>();
        MtopConfig config = mtopInstance.getMtopConfig();
        // data is never missing: a null value becomes "{}".
        params.put("data", mtopRequest.getData() == null ? "{}" : mtopRequest.getData());
        if (config.appKey != null) {
            params.put("appKey", config.appKey);
        }
        // A ttid on the call wins over the config's ttid; with neither, no ttid parameter is sent.
        String ttid = property.ttid != null ? property.ttid : config.ttid;
        if (ttid != null) {
            params.put("ttid", ttid);
        }
        // t is the time in whole seconds, e.g. 1700000000123 ms gives "1700000000".
        params.put("t", String.valueOf(System.currentTimeMillis() / 1000));
        // the session goes with every call while there is one: the gateway answers some calls by who asks
        if (mtopInstance.getSid() != null) {
            params.put("sid", mtopInstance.getSid());
        }
        if (property.queryParameterMap != null) {
            params.putAll(property.queryParameterMap);
        }
        return params;
    }

    /**
     * Joins the entries as key=value pairs separated by '&', each key and value URL-encoded as
     * UTF-8; a null value becomes an empty value. Order follows the HashMap, so it is not fixed,
     * and an empty map gives "".
     */
    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * The one place where a call leaves for the gateway: the in-process gateway when one is set,
     * else the gateway host. With no gateway domain known for the environment (and none set on
     * the call) it answers ANDROID_SYS_NETWORK_ERROR at once.
     */
    protected MtopResponse callNetwork() {
        String api = mtopRequest.getApiName();
        String v = mtopRequest.getVersion();
        MtopResponse response = new MtopResponse(api, v, null, null);
        // A process-wide in-process gateway takes precedence over the network. Its bytes become
        // the body with status 200, and any throwable becomes ERRCODE_NETWORK_ERROR.
        MtopConfig.Gateway gateway = MtopConfig.inProcessGateway;
        if (gateway != null) {
            try {
                response.setResponseCode(200);
                response.setBytedata(gateway.answer(api, v, buildParams()));
                stat.onNetSendEnd();
                response.parseJsonByte();
            } catch (Throwable t) {
                TBSdkLog.e(TAG, "[callNetwork] " + api + " failed", t);
                response.setRetCode(ErrorConstant.ERRCODE_NETWORK_ERROR);
                response.setRetMsg(ErrorConstant.ERRMSG_NETWORK_ERROR);
            }
            return response;
        }
        String baseUrl = getBaseUrl();
        if (baseUrl == null) {
            TBSdkLog.e(TAG, "[callNetwork] no gateway domain for " + api);
            response.setRetCode(ErrorConstant.ERRCODE_NETWORK_ERROR);
            response.setRetMsg(ErrorConstant.ERRMSG_NETWORK_ERROR);
            stat.onNetSendEnd();
            return response;
        }
        HttpURLConnection conn = null;
        try {
            String query = encode(buildParams());
            // The api and version go into the path in lower case, e.g. api "Mtop.A.B" with v "1.0"
            // gives the base plus "mtop.a.b/1.0/".
            String url = baseUrl + api.toLowerCase() + "/" + v.toLowerCase() + "/";
            boolean post = property.method == MethodEnum.POST;
            // GET carries the encoded parameters in the query string; POST leaves the URL bare and
            // writes them as the body below.
            conn = (HttpURLConnection) new URL(post ? url : url + "?" + query).openConnection();
            conn.setConnectTimeout(property.connTimeout);
            conn.setReadTimeout(property.socketTimeout);
            conn.setRequestMethod(property.method.getMethod());
            // Global "HEADER" params are set first, so per-call requestHeaders with the same name
            // replace them.
            Map<String, String> globalHeaders = mtopInstance.getMtopConfig().mtopGlobalParams.get("HEADER");
            if (globalHeaders != null) {
                for (Map.Entry<String, String> h : globalHeaders.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            if (property.requestHeaders != null) {
                for (Map.Entry<String, String> h : property.requestHeaders.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            // getResponseCode sends the request and waits for the status. For 400 and above the
            // body comes from the error stream, which can be null and then leaves bytedata null.
            int code = conn.getResponseCode();
            response.setResponseCode(code);
            Map<String, List<String>> headers = new HashMap<String, List<String>>(conn.getHeaderFields());
            response.setHeaderFields(headers);
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in != null) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                in.close();
                response.setBytedata(buffer.toByteArray());
            }
            // The body is parsed at once, between the parse timing marks. parseJsonByte turns a
            // bad body into a parse error code itself.
            stat.onNetSendEnd();
            stat.onParseResponseDataStart();
            response.parseJsonByte();
            stat.onParseResponseDataEnd();
        } catch (Throwable t) {
            // Any failure, including a timeout or a malformed URL, gives ERRCODE_NETWORK_ERROR. A
            // status, headers or body already set on the response stay there.
            TBSdkLog.e(TAG, "[callNetwork] " + api + " failed", t);
            stat.onNetSendEnd();
            response.setRetCode(ErrorConstant.ERRCODE_NETWORK_ERROR);
            response.setRetMsg(ErrorConstant.ERRMSG_NETWORK_ERROR);
        } finally {
            // disconnect runs on both the success and the failure path.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }
}
