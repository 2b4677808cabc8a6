/*
 * Collects the settings of one call into its own MtopNetworkProp through chained setters that each
 * return this. When a send method is called, it hands the instance, request, props, request
 * context and listener to a new MtopProxy. The request is either given directly or converted from
 * a data object by MtopConvert. The protocol, JSON type, timeout and custom-domain setters ignore
 * a null, non-positive or blank value and keep the earlier setting.
 */
package mtopsdk.mtop.intf;

import java.util.Map;

import mtopsdk.common.util.StringUtils;
import mtopsdk.mtop.MtopProxy;
import mtopsdk.mtop.common.ApiID;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.common.MtopNetworkProp;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.util.MtopConvert;

/** Sets up one call of an Mtop instance and sends it with syncRequest or asyncRequest. */
public class MtopBuilder {
    public Mtop mtopInstance;
    public MtopRequest request;
    /**
     * Created per builder, so settings made on one call do not carry into another built from the
     * same Mtop.
     */
    public MtopNetworkProp mtopProp = new MtopNetworkProp();
    public MtopListener listener;
    protected Object requestContext;

    public MtopBuilder(Mtop mtopInstance, IMTOPDataObject inputDo, String ttid) {
        this(mtopInstance, (Object) inputDo, ttid);
    }

    public MtopBuilder(Mtop mtopInstance, MtopRequest request, String ttid) {
        this.mtopInstance = mtopInstance;
        this.request = request;
        // The ttid given to build goes into this call's props, not into the instance config.
        this.mtopProp.ttid = ttid;
    }

    public MtopBuilder(Mtop mtopInstance, Object inputDo, String ttid) {
        this.mtopInstance = mtopInstance;
        // A data object that is already an MtopRequest is used as is. Any other object goes
        // through MtopConvert, which gives null for a null object.
        this.request = inputDo instanceof MtopRequest ? (MtopRequest) inputDo : MtopConvert.inputDoToMtopRequest(inputDo);
        this.mtopProp.ttid = ttid;
    }

    public Mtop getMtopInstance() {
        return mtopInstance;
    }

    public MtopNetworkProp getMtopProp() {
        return mtopProp;
    }

    public MtopBuilder reqMethod(MethodEnum method) {
        mtopProp.setMethod(method);
        return this;
    }

    public MtopBuilder protocol(ProtocolEnum protocol) {
        if (protocol != null) {
            mtopProp.protocol = protocol;
        }
        return this;
    }

    public MtopBuilder ttid(String ttid) {
        // Overwrites the ttid passed to build; a null value is stored as well.
        mtopProp.ttid = ttid;
        return this;
    }

    public MtopBuilder useWua() {
        mtopProp.useWua = true;
        return this;
    }

    public MtopBuilder useCache() {
        mtopProp.useCache = true;
        return this;
    }

    public MtopBuilder setCacheControlNoCache() {
        mtopProp.cacheControlNoCache = true;
        return this;
    }

    public MtopBuilder forceRefreshCache() {
        mtopProp.forceRefreshCache = true;
        return this;
    }

    public MtopBuilder headers(Map<String, String> headers) {
        mtopProp.setRequestHeaders(headers);
        return this;
    }

    public MtopBuilder addHttpQueryParameter(String key, String value) {
        mtopProp.addQueryParameter(key, value);
        return this;
    }

    public MtopBuilder setJsonType(JsonTypeEnum jsonType) {
        if (jsonType != null) {
            mtopProp.jsonType = jsonType;
            // Besides being set on the prop, the JSON type is sent as the "type" query parameter.
            addHttpQueryParameter("type", jsonType.getJsonType());
        }
        return this;
    }

    public MtopBuilder setBizId(int bizId) {
        // The int form stores the decimal string, e.g. 7 becomes "7".
        mtopProp.bizId = String.valueOf(bizId);
        return this;
    }

    public MtopBuilder setBizId(String bizId) {
        mtopProp.bizId = bizId;
        return this;
    }

    public MtopBuilder retryTime(int retryTimes) {
        mtopProp.retryTimes = retryTimes;
        return this;
    }

    public MtopBuilder setConnectionTimeoutMilliSecond(int timeout) {
        // Zero or negative timeouts are ignored, and the prop keeps its current value.
        if (timeout > 0) {
            mtopProp.connTimeout = timeout;
        }
        return this;
    }

    public MtopBuilder setSocketTimeoutMilliSecond(int timeout) {
        if (timeout > 0) {
            mtopProp.socketTimeout = timeout;
        }
        return this;
    }

    public MtopBuilder setCustomDomain(String domain) {
        if (StringUtils.isNotBlank(domain)) {
            mtopProp.customDomain = domain;
        }
        return this;
    }

    /** One domain for each environment: online, pre-release and test; the current one is used. */
    public MtopBuilder setCustomDomain(String onlineDomain, String preDomain, String dailyDomain) {
        // Without an instance the online domain is chosen. For example, PREPARE picks preDomain,
        // TEST and TEST_SANDBOX pick dailyDomain, and any other mode, ONLINE included, picks
        // onlineDomain. If the chosen domain is blank, nothing is set.
        EnvModeEnum envMode = mtopInstance == null ? EnvModeEnum.ONLINE : mtopInstance.getMtopConfig().envMode;
        if (envMode == EnvModeEnum.PREPARE) {
            return setCustomDomain(preDomain);
        }
        if (envMode == EnvModeEnum.TEST || envMode == EnvModeEnum.TEST_SANDBOX) {
            return setCustomDomain(dailyDomain);
        }
        return setCustomDomain(onlineDomain);
    }

    public MtopBuilder reqContext(Object requestContext) {
        this.requestContext = requestContext;
        // Kept both here, for getReqContext, and in the props that the proxy receives.
        mtopProp.reqContext = requestContext;
        return this;
    }

    public Object getReqContext() {
        return requestContext;
    }

    public MtopBuilder addListener(MtopListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each send builds a new proxy from the builder's fields as they stand at that moment.
     * Subclasses can override this to supply another proxy.
     */
    protected MtopProxy createMtopProxy(MtopListener listener) {
        return new MtopProxy(mtopInstance, request, mtopProp, requestContext, listener);
    }

    /** Sends the call on the calling thread; the answer is never null. */
    public MtopResponse syncRequest() {
        // Passes no listener, so a listener set through addListener is not used on this path.
        return createMtopProxy(null).syncApiCall();
    }

    /** Sends the call on a pool thread; the listener gets the answer. */
    public ApiID asyncRequest() {
        // Uses the listener from addListener, or null if none was set.
        return createMtopProxy(listener).asyncApiCall();
    }
}
