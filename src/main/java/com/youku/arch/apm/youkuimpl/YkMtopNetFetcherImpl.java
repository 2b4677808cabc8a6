/*
 * Sends the getDeviceScore Mtop call through MTopManager's shared instance and ttid. It adds
 * brand, model and the device utdid to the caller's parameters, serializes them as request data,
 * and sends the call asynchronously. The finish event and callback go to
 * DeviceScoreRequester.handleMtopResponse. Unlike DefaultNetFetcherMtopImpl, it takes no
 * constructor arguments and has no null check before sending.
 */
package com.youku.arch.apm.youkuimpl;

import androidx.annotation.Keep;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.ut.device.UTDevice;
import com.youku.arch.apm.core.APM;
import com.youku.arch.apm.core.evaluator.DeviceScoreRequester;
import com.youku.arch.apm.core.net.ApmNetFetcher;
import com.youku.arch.apm.core.net.INetFetchCallback;
import com.youku.arch.apm.core.net.NetFetchDataRequestBean;
import com.youku.mtop.MTopManager;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.util.ReflectUtil;

@Keep
public final class YkMtopNetFetcherImpl implements ApmNetFetcher {

    @Override
    public void request(final NetFetchDataRequestBean requestBeanMini, final INetFetchCallback callback) {
        // The ttid is read again on every request, not cached in a field.
        final String mTtid = MTopManager.getTtid();

        requestBeanMini.mRequestParams.put("brand", Build.getBRAND());
        requestBeanMini.mRequestParams.put("deviceModel", Build.getMODEL());
        // Uses the Application held by APM.instance, so APM must have its application set before
        // the first request.
        requestBeanMini.mRequestParams.put("utdid", UTDevice.getUtdid(APM.instance.getApplication()));


        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName("mtop.youku.xlp.data.getDeviceScore");
        mtopRequest.setNeedEcode(false);
        mtopRequest.setVersion("1.0");
        mtopRequest.setNeedSession(false);


        // Serialized after all three entries are added, so they are part of the request data.
        mtopRequest.setData(ReflectUtil.convertMapToDataStr(requestBeanMini.mRequestParams));
        MTopManager.getMtopInstance().build(mtopRequest, mTtid).addListener(new MtopCallback.MtopFinishListener() {
            @Override
            public void onFinished(MtopFinishEvent mtopEvent, Object o) {
                DeviceScoreRequester.handleMtopResponse(mtopEvent, callback);
            }
        }).asyncRequest();
    }
}
