/*
 * Builds a request from the fields of the wrapped Request, runs it through a DMRequester and
 * passes the outcome to the caller's callback. sendRequest is the entry point and hands straight
 * to useMtopData, which copies domain, API name and version, flags, params, unit strategy, biz id
 * and headers into an MtopRequestBuilder. On success the inner callback attaches the returned data
 * context through OrderContextUtil and composes components into the shared data manager. In
 * debuggable builds it also logs the response trace id, and only after these steps does it notify
 * the caller. Errors go to the caller unchanged.
 */
package cn.ixtanix.ultron.net;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.ultron.trade.data.request.Request;
import com.alibaba.android.ultron.trade.data.request.a_2;
import com.alibaba.android.ultron.trade.presenter.BaseDataManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.ultron.datamodel.IDMContext;
import com.taobao.android.ultron.datamodel.IDMRequester;
import com.taobao.android.ultron.datamodel.imp.DMRequester;

import java.util.ArrayList;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.MtopRequestBuilder;
import unnamed.OrderContextUtil;
import unnamed.BaseRequestCallback;
import unnamed.AppEnvironment;

public class DMOrderBuildRequest extends a_2 {
    /**
     * Static hook read first by useMtopData and sendRequest; when InstrumentAPI.support accepts
     * that method's key, the arguments go to surgeon$dispatch and the rest of the method body does
     * not run.
     */
    private static transient ISurgeon $surgeonFlag;

    public DMOrderBuildRequest(BaseDataManager dataManager, Context context, Request request) {
        super(dataManager, context, request);
    }

    /**
     * mRequest is read afresh on every call, so any change made to the Request before sending
     * shows up in the built request; paramsMap is not used until it is passed to execute.
     */
    private void useMtopData(final BaseRequestCallback callback, IDMContext dataContext, Object paramsMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, callback, dataContext, paramsMap});
            return;
        }
        final MtopRequestBuilder requestBuilder = new MtopRequestBuilder(mContext);
        requestBuilder.domain(mRequest.getDomain());
        requestBuilder.apiName(mRequest.getApiName());
        requestBuilder.apiVersion(mRequest.getApiVersion());
        requestBuilder.needEcode(mRequest.isNeedEcode());
        requestBuilder.needSession(mRequest.isNeedSession());
        requestBuilder.params(mRequest.getParams());
        requestBuilder.unitStrategy(mRequest.getUnitStrategy());
        requestBuilder.postMethod(mRequest.isPostMethod());
        requestBuilder.useWua(mRequest.isUseWua());
        requestBuilder.bizId(mRequest.getBizId());
        requestBuilder.headers(mRequest.getHeaders());

        // Branching on null keeps a null context from being passed into build(dataContext); with a
        // context, the builder receives it directly.
        IDMRequester dmRequester = dataContext == null ? requestBuilder.build() : requestBuilder.build(dataContext);
        BaseRequestCallback requestCallback = new BaseRequestCallback() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(final int requestType, MtopResponse response, Object dataObject, IDMContext dataContext, final Map<String, ? extends Object> callbackParams) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, requestType, response, dataObject, dataContext, callbackParams});
                    return;
                }
                // The order matters here: the context is attached and components are composed into
                // mDataManager before the caller hears of success, so the caller reads the state
                // that has already been composed.
                OrderContextUtil.attach(dataContext, mContext);
                DMOrderBuildRequest.this.composeComponents(mDataManager, dataContext);
                try {
                    // Trace logging runs only in debuggable builds and logs the first value of the
                    // x-eagleeye-id header. Any exception in this block, such as a null response
                    // or a header list that is not an ArrayList, is caught and printed so that the
                    // success callback still runs.
                    if (AppEnvironment.current.debugable() && response.getHeaderFields().get("x-eagleeye-id") != null) {
                        ArrayList<String> value = (ArrayList<String>) response.getHeaderFields().get("x-eagleeye-id");
                        if (value != null && value.size() > 0 && value.get(0) != null) {
                            Log.e("orderrequest", "traceid: " + value.get(0));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != callback) {
                    // The caller receives mDataManager.getDataContext(), not the dataContext
                    // argument, so it gets whatever context the data manager holds after
                    // composeComponents.
                    callback.onSuccess(requestType, response, dataObject, mDataManager.getDataContext(), callbackParams);
                }
            }

            @Override
            public void onError(final int requestType, final MtopResponse response, final Object dataObject, final boolean toast, final Map<String, ? extends Object> callbackParams) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, requestType, response, dataObject, toast, callbackParams});
                    return;
                }
                // Errors skip the context handling entirely and are relayed with their original
                // arguments; if the caller's callback is null, the result is dropped.
                if (null != callback) {
                    callback.onError(requestType, response, dataObject, toast, callbackParams);
                }
            }
        };
        ((DMRequester) dmRequester).execute(paramsMap, requestCallback);// 发起请求
    }

    @Override
    public void sendRequest(final BaseRequestCallback callback, IDMContext dataContext, Object paramsMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, callback, dataContext, paramsMap});
            return;
        }
        // Apart from the hook check, this method does no work of its own; all request building
        // happens in useMtopData.
        useMtopData(callback, dataContext, paramsMap);
    }
}
