/*
 * Runs one request end to end. The bind and set methods collect the request, its response type and
 * an optional data transformer. executeSync, executeAsync and preload then all go through call(),
 * which builds the gateway request, sends it synchronously on its own thread and fills a
 * DoloresResponse. executeAsync and preload run call() on a shared cached thread pool and report
 * to an AsyncResult or a preload listener, while executeSync runs it on the caller's thread and
 * wraps the answer in a Result. call() reads responseType and dataTransformer when it starts, so
 * both must be set before a send.
 */
package com.alibaba.pictures.dolores;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.dolores.business.AsyncResult;
import com.alibaba.pictures.dolores.business.Result;
import com.alibaba.pictures.dolores.cache.CacheProperty;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.pictures.dolores.preload.IPreloadListener;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.dolores.transfer.IRemoteDataTransformer;
import com.alibaba.pictures.request.BaseMtopRequest;
import com.alibaba.pictures.request.RequestConfig;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mtopsdk.mtop.MtopProxy;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;
import unnamed.ApiResult;

/**
 * Carries one request through the gateway: builds the gateway call from the request, sends it
 * (the network layer's exit point is {@link MtopProxy}), turns the answer's data into the
 * response type, and reports each step to the {@link AsyncResult}.
 */
public class DoloresKernel<BizResponse> {

    /**
     * A cached pool creates threads as needed and reuses idle ones, so concurrent requests each
     * get a thread instead of queueing behind one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private DoloresRequest<BizResponse> request;
    private Context context;
    private ViewModel viewModel;
    private DoloresClearStoreProvider clearStoreProvider;
    private Type responseType;
    private CacheProperty cacheProperty;
    private IRemoteDataTransformer<BizResponse> dataTransformer;
    private RequestConfig requestConfig;
    /**
     * Volatile because clear() writes it on the caller's thread while the pool thread in
     * executeAsync reads it.
     */
    private volatile boolean cleared;

    /**
     * Binding here resolves responseType from the request class before any setter runs; a later
     * setResponseType still overrides it.
     */
    public DoloresKernel(DoloresRequest<BizResponse> request) {
        bindRequest(request);
    }

    public void bindRequest(DoloresRequest<BizResponse> request) {
        this.request = request;
        // Only a bind that finds responseType still null sets it, so rebinding another request
        // keeps the first type, and an explicit setResponseType is never overwritten.
        if (request != null && responseType == null) {
            // For a class declared as Foo extends DoloresRequest<Bar>, the generic superclass is
            // DoloresRequest<Bar> and argument 0 is Bar. A request made directly from a generic
            // class has a plain superclass, which leaves responseType null; a subclass Foo<T>
            // yields the type variable T.
            Type superType = request.getClass().getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                responseType = ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
        }
    }

    public DoloresRequest<BizResponse> getRequest() {
        return request;
    }

    public void bindContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void bindViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void bindClearStoreProvider(DoloresClearStoreProvider clearStoreProvider) {
        this.clearStoreProvider = clearStoreProvider;
    }

    public void setResponseType(Type responseType) {
        this.responseType = responseType;
    }

    public Type getResponseType() {
        return responseType;
    }

    public void setCacheProperty(CacheProperty cacheProperty) {
        this.cacheProperty = cacheProperty;
    }

    public CacheProperty getCacheProperty() {
        return cacheProperty;
    }

    public void setDataTransformer(IRemoteDataTransformer<BizResponse> dataTransformer) {
        this.dataTransformer = dataTransformer;
    }

    public void setRequestConfig(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }

    public RequestConfig getRequestConfig() {
        return requestConfig;
    }

    /** After a clear, answers still on their way are dropped. */
    public void clear(boolean cancel) {
        // cleared takes the argument as it stands, so clear(false) after clear(true) lets later
        // answers through again.
        cleared = cancel;
    }

    /** Sends the request now; the answer goes to the listener, a failure to its onFail. */
    public void preload(long waitDuration, IPreloadListener<BizResponse> listener) {
        EXECUTOR.execute(() -> {
            // The call runs even when listener is null; only the reporting is skipped.
            DoloresResponse<BizResponse> response = call();
            if (listener == null) {
                return;
            }
            // Only a parsed success reaches onPreloadOver; a network error, a business refusal and
            // a parse failure all go to onFail with no detail.
            if (response.isSuccess()) {
                listener.onPreloadOver(new ApiResult<>(true, response.getData(), null, response.getMessage()), true);
            } else {
                listener.onFail();
            }
        });
    }

    public AsyncResult<BizResponse> executeAsync(boolean routed) {
        AsyncResult<BizResponse> result = new AsyncResult<>();
        // Runs on the caller's thread before the work is queued, so the start is always reported
        // before any answer.
        result.dispatchStart(request);
        EXECUTOR.execute(() -> {
            DoloresResponse<BizResponse> response = call();
            // When cleared is set, neither dispatch fires and the AsyncResult never hears an
            // answer.
            if (!cleared) {
                if (response.isSuccess()) {
                    // On success the data reaches dispatchPreHandle first, then dispatchResponse,
                    // both on the pool thread rather than the main thread.
                    result.dispatchPreHandle(response.getData());
                }
                result.dispatchResponse(response);
            }
        });
        return result;
    }

    public Result<BizResponse> executeSync(boolean routed) {
        // Blocks the calling thread until the gateway answers and parsing ends.
        DoloresResponse<BizResponse> response = call();
        Result<BizResponse> result = new Result<>();
        result.setSuccess(response.isSuccess());
        // A business refusal's return code travels as the result's code (the request flow's failure reads it).
        result.setResponse(new ApiResult<>(response.isSuccess(), response.getData(),
                response.getBizReturnCode() != 0 ? String.valueOf(response.getBizReturnCode()) : null, response.getMessage()));
        // Null for a request of neither known base type.
        result.setApi(apiName());
        return result;
    }

    private String apiName() {
        // Checks BaseMtopRequest first, so a request of both kinds is named by getApiName.
        if (request instanceof BaseMtopRequest) {
            return ((BaseMtopRequest<?>) request).getApiName();
        }
        if (request instanceof com.alibaba.pictures.request.BaseRequest) {
            return ((com.alibaba.pictures.request.BaseRequest<?>) request).API_NAME;
        }
        return null;
    }

    private MtopRequest toMtopRequest() {
        if (request instanceof BaseMtopRequest) {
            BaseMtopRequest<?> r = (BaseMtopRequest<?>) request;
            MtopRequest mtopRequest = new MtopRequest();
            mtopRequest.setApiName(r.getApiName());
            mtopRequest.setVersion(r.getVersion());
            mtopRequest.setNeedEcode(r.getNeedEcode());
            mtopRequest.setNeedSession(r.getNeedSession());
            mtopRequest.setData(r.getData());
            return mtopRequest;
        }
        // Any other request is mapped field by field by the gateway SDK's own converter.
        return MtopConvert.inputDoToMtopRequest(request);
    }

    private boolean holdsReturnValue() {
        // For a parameterized type the raw class is checked, so Wrapper<Foo> is looked up as
        // Wrapper.
        Type type = responseType instanceof ParameterizedType ? ((ParameterizedType) responseType).getRawType() : responseType;
        try {
            // getField finds only public fields, inherited ones included, so a non-public
            // returnValue answers false; getField never returns null, so a missing field shows up
            // only as the exception.
            return type instanceof Class && ((Class<?>) type).getField("returnValue") != null;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    /** Sends the call on this thread and turns the answer into a response; never null. */
    @SuppressWarnings("unchecked")
    DoloresResponse<BizResponse> call() {
        // Success is set only at the end, after parsing, so every early return below leaves the
        // response marked unsuccessful.
        DoloresResponse<BizResponse> response = new DoloresResponse<>();
        MtopResponse mtopResponse = new MtopProxy(toMtopRequest(), null, context, null).syncApiCall();
        // On a network error the raw gateway answer is not attached, but its code and message are
        // still copied below.
        if (!mtopResponse.isNetworkError()) {
            response.setResponse(mtopResponse);
        }
        response.setCode(mtopResponse.getRetCode());
        response.setMessage(mtopResponse.getRetMsg());
        response.setStatus(mtopResponse.getResponseCode());
        // Any gateway-level failure returns here; a network error replaces the HTTP status with
        // NET_WORK_ERROR's code, so callers can tell it apart from a server refusal.
        if (!mtopResponse.isApiSuccess()) {
            if (mtopResponse.isNetworkError()) {
                response.setStatus(BizResponseType.NET_WORK_ERROR.code);
            }
            return response;
        }
        String data = null;
        // Without a data object, data stays null, which gives a null value, or whatever the
        // transformer makes of null.
        if (mtopResponse.getDataJsonObject() != null) {
            // A wrapped answer (returnCode, returnMessage, returnValue) carries the value in returnValue.
            org.json.JSONObject body = mtopResponse.getDataJsonObject();
            // For a body {returnCode:0, returnValue:{id:7}} and a plain Foo type, data becomes
            // {id:7}. When returnValue is absent or JSON null, or the type has a public
            // returnValue field, the whole body is parsed instead.
            Object value = body.opt("returnValue");
            response.setBizReturnCode(body.optInt("returnCode", 0));
            response.setBizReturnMessage(body.optString("returnMessage", null));
            // A non-zero returnCode stops here with the business message and the RESULT_FAIL
            // status; for example, returnCode 1001 is kept as bizReturnCode 1001, which
            // executeSync passes on as "1001".
            if (response.getBizReturnCode() != 0) {
                response.setMessage(response.getBizReturnMessage());
                response.setStatus(BizResponseType.RESULT_FAIL.code);
                return response;
            }
            // A response type that holds returnValue itself (the BaseResponseT family) takes the whole body.
            data = value == null || value == org.json.JSONObject.NULL || holdsReturnValue() ? body.toString() : value.toString();
        }
        try {
            BizResponse bizResponse;
            // A transformer, when set, takes over entirely, even for null data, and receives the
            // response type to parse into.
            if (dataTransformer != null) {
                bizResponse = dataTransformer.transform(data, responseType);
            } else if (data == null) {
                bizResponse = null;
            } else if (responseType == null) {
                // Without a known type, the text becomes a fastjson JSONObject, cast unchecked to
                // BizResponse.
                bizResponse = (BizResponse) JSON.parseObject(data);
            } else {
                bizResponse = JSON.parseObject(data, responseType);
            }
            response.setData(bizResponse);
            response.setSuccess(true);
        } catch (RuntimeException e) {
            response.setMessage(e.getMessage());
            response.setStatus(BizResponseType.RESULT_FAIL.code);
        }
        return response;
    }
}
