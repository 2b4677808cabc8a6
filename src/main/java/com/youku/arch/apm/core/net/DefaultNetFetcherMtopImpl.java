/*
 * Sends one request through an Mtop instance, API name and ttid, all supplied by the constructor.
 * It adds brand and model to the caller's parameters, serializes them as the request data, and
 * sends the call asynchronously. The finish event and the caller's callback go to
 * DeviceScoreRequester.handleMtopResponse.
 */
package com.youku.arch.apm.core.net;

import android.util.Log;

import androidx.annotation.Keep;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.youku.arch.apm.core.evaluator.DeviceScoreRequester;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.ReflectUtil;

@Keep
public class DefaultNetFetcherMtopImpl implements ApmNetFetcher {

    private static final String TAG = "NetFetcherMtopImpl";

    private final Mtop mTopInstance;
    private final String mtopApi;
    private final String mTtid;

    public DefaultNetFetcherMtopImpl(Mtop mtop, String mt, String t) {
        mTopInstance = mtop;
        mtopApi = mt;
        mTtid = t;
    }

    @Override
    public void request(final NetFetchDataRequestBean requestBeanMini, final INetFetchCallback callback) {

        // With no Mtop instance the method logs and returns, and the callback is never invoked, so
        // a caller waiting on it gets no answer.
        if (mTopInstance == null) {
            Log.e(TAG, "device request fail, not init success!");
            return;
        }

        // Writes into the caller's own parameter map, so the bean is changed by this call and any
        // existing brand or deviceModel entry is overwritten.
        requestBeanMini.mRequestParams.put("brand", Build.getBRAND());
        requestBeanMini.mRequestParams.put("deviceModel", Build.getMODEL());

        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(mtopApi);
        mtopRequest.setNeedEcode(false);
        mtopRequest.setVersion("1.0");
        mtopRequest.setNeedSession(false);
        // Serialization happens only after brand and model are added; parameters put into the map
        // later would not be sent.
        mtopRequest.setData(ReflectUtil.convertMapToDataStr(requestBeanMini.mRequestParams));
        mTopInstance.build(mtopRequest, mTtid).addListener(new MtopCallback.MtopFinishListener() {
            @Override
            public void onFinished(MtopFinishEvent mtopEvent, Object o) {
                DeviceScoreRequester.handleMtopResponse(mtopEvent, callback);
            }
        }).asyncRequest();
    }
}
