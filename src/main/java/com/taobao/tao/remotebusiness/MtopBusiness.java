/*
 * Builds and sends an Mtop API call and routes its answer to an IRemoteListener. The build methods
 * pick the request or data object and the ttid, and the fluent setters adjust options.
 * startRequest records requestType and clazz, clears the cancel flag and starts an async call,
 * keeping its ApiID for cancelRequest. The finish callback only captures the response and posts
 * deliver to the main looper, so the listener runs on the main thread and the cancel flag is read
 * there when the answer is delivered. deliver then sorts the answer into success, system error or
 * business error.
 */
package com.taobao.tao.remotebusiness;

import android.os.Handler;
import android.os.Looper;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.common.ApiID;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.ApiTypeEnum;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopConvert;

/**
 * A business call on an Mtop instance: startRequest sends it on a pool thread and hands the answer
 * to the registered listener on the main thread, unless the call was canceled first.
 */
public class MtopBusiness extends MtopBuilder {
    private static final String TAG = "mtop.rb-RemoteBusiness";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Passed back to every listener callback, so one listener can tell several calls apart.
     */
    public int requestType;
    public Class<?> clazz;
    public boolean showLoginUI = true;
    public String pageUrl;
    public String accessToken;
    protected ApiID apiID;
    /**
     * Volatile because cancelRequest may run on another thread than the main-thread deliver that
     * reads it.
     */
    private volatile boolean isCanceled;

    protected MtopBusiness(Mtop mtop, MtopRequest request, String ttid) {
        super(mtop, request, ttid);
    }

    protected MtopBusiness(Mtop mtop, IMTOPDataObject inputDo, String ttid) {
        super(mtop, inputDo, ttid);
    }

    public static MtopBusiness build(Mtop mtop, MtopRequest request) {
        // The ttid is taken from the given instance, or is null when mtop is null.
        return new MtopBusiness(mtop, request, mtop == null ? null : mtop.getTtid());
    }

    public static MtopBusiness build(Mtop mtop, MtopRequest request, String ttid) {
        return new MtopBusiness(mtop, request, ttid);
    }

    public static MtopBusiness build(Mtop mtop, IMTOPDataObject inputDo) {
        return new MtopBusiness(mtop, inputDo, mtop == null ? null : mtop.getTtid());
    }

    public static MtopBusiness build(Mtop mtop, IMTOPDataObject inputDo, String ttid) {
        return new MtopBusiness(mtop, inputDo, ttid);
    }

    public MtopBusiness registerListener(IRemoteListener listener) {
        // The listener field belongs to MtopBuilder; deliver uses it only if it is an
        // IRemoteListener.
        this.listener = listener;
        return this;
    }

    public MtopBusiness showLoginUI(boolean show) {
        this.showLoginUI = show;
        return this;
    }

    public MtopBusiness setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    /** Marks the call as an open API call of the given app key. */
    public MtopBusiness addOpenApiParams(String openAppKey, String accessToken) {
        // Sets the call's properties in mtopProp, while the access token is kept on this object.
        mtopProp.apiType = ApiTypeEnum.ISV_OPEN_API;
        mtopProp.openAppKey = openAppKey;
        this.accessToken = accessToken;
        return this;
    }

    public void startRequest() {
        // Request type 0 and no output class, so onSuccess gets a null outDo.
        startRequest(0, null);
    }

    public void startRequest(Class<?> clazz) {
        startRequest(0, clazz);
    }

    /** Sends the call; the answer's body is parsed into clazz (when given) for onSuccess. */
    public void startRequest(int requestType, Class<?> clazz) {
        this.requestType = requestType;
        this.clazz = clazz;
        // The reset lets a canceled object be sent again, and it overrides a cancel made before
        // this call.
        this.isCanceled = false;
        apiID = createMtopProxy(new MtopCallback.MtopFinishListener() {
            @Override
            public void onFinished(MtopFinishEvent event, Object context) {
                // A null event gives a null response, which deliver reports through onError.
                final MtopResponse response = event == null ? null : event.getMtopResponse();
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(response);
                    }
                });
            }
        }).asyncApiCall();
    }

    void deliver(MtopResponse response) {
        // Read on the main thread when the answer arrives, so a cancel made after the network
        // finished but before the post runs still drops the callback.
        if (isCanceled) {
            TBSdkLog.d(TAG, "The request of MtopBusiness is canceled.");
            return;
        }
        if (!(listener instanceof IRemoteListener)) {
            TBSdkLog.d(TAG, "The listener of MtopBusiness is null.");
            return;
        }
        IRemoteListener remoteListener = (IRemoteListener) listener;
        Object context = getReqContext();
        if (response == null) {
            remoteListener.onError(requestType, null, context);
        } else if (response.isApiSuccess()) {
            // Without clazz the body is not parsed, and outDo is null even on success.
            BaseOutDo outDo = clazz == null ? null : MtopConvert.mtopResponseToOutputDO(response, clazz);
            remoteListener.onSuccess(requestType, response, outDo, context);
        } else if (remoteListener instanceof IRemoteBaseListener && (response.isSessionInvalid()
                || response.isSystemError() || response.isNetworkError() || response.isExpiredRequest()
                || response.is41XResult() || response.isApiLockedResult() || response.isMtopSdkError())) {
            ((IRemoteBaseListener) remoteListener).onSystemError(requestType, response, context);
        } else {
            // Reached for business errors, and also for system-type failures when the listener is
            // a plain IRemoteListener without onSystemError.
            remoteListener.onError(requestType, response, context);
        }
    }

    public void cancelRequest() {
        // Set before the SDK call is canceled, so an answer already posted is dropped in deliver.
        isCanceled = true;
        // apiID is null until the first startRequest, so canceling before sending only sets the
        // flag.
        if (apiID != null) {
            apiID.cancelApiCall();
        }
    }

    public boolean isTaskCanceled() {
        return isCanceled;
    }
}
