/*
 * Holds the per-call send options that MtopProxy reads: method, protocol, timeouts, ttid,
 * customDomain, request headers and extra query parameters. The other flags and reqContext are
 * only stored here.
 */
package mtopsdk.mtop.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.ApiTypeEnum;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.ProtocolEnum;

/** How one call is sent: method, protocol, headers, query parameters, timeouts and retries. */
public class MtopNetworkProp implements Serializable {
    private static final long serialVersionUID = 1L;

    public MethodEnum method = MethodEnum.GET;
    public ProtocolEnum protocol = ProtocolEnum.HTTPSECURE;
    public JsonTypeEnum jsonType;
    public ApiTypeEnum apiType;
    public boolean isInnerOpen;
    public String openAppKey;
    public String ttid;
    public String customDomain;
    public String bizId;
    public boolean useWua;
    public boolean useCache;
    public boolean forceRefreshCache;
    public boolean cacheControlNoCache;
    public int retryTimes;
    /**
     * Timeouts are in milliseconds as passed to HttpURLConnection. 15000 is 15 s, and 0 would mean
     * no limit.
     */
    public int connTimeout = 15000;
    public int socketTimeout = 15000;
    public Object reqContext;
    public Map<String, String> requestHeaders;
    public Map<String, String> queryParameterMap;

    public MethodEnum getMethod() {
        return method;
    }

    /**
     * A null method is ignored, so this setter never clears the method.
     */
    public void setMethod(MethodEnum method) {
        if (method != null) {
            this.method = method;
        }
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    /**
     * Merges into the existing headers rather than replacing them. Null or empty input changes
     * nothing, and for a name already present the new value wins.
     */
    public void setRequestHeaders(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return;
        }
        if (requestHeaders == null) {
            requestHeaders = new HashMap<String, String>();
        }
        requestHeaders.putAll(headers);
    }

    /**
     * Pairs with a null key or value are dropped; a repeated key keeps the last value.
     */
    public void addQueryParameter(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        if (queryParameterMap == null) {
            queryParameterMap = new HashMap<String, String>();
        }
        queryParameterMap.put(key, value);
    }
}
