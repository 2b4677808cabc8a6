/*
 * Fetches a device score for the APM library. It builds an MtopDeviceScoreRequest from the phone's
 * brand and model and sends it asynchronously through the "INNER" Mtop instance with the app's
 * ttid. Parsing and callback delivery are left to DeviceEvaluatorNetFetcherHelper.
 */
package com.taobao.movie.android.sdk.infrastructure.apm;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.youku.arch.apm.core.APM;
import com.youku.arch.apm.core.evaluator.DeviceEvaluatorNetFetcherHelper;
import com.youku.arch.apm.core.net.ApmNetFetcher;
import com.youku.arch.apm.core.net.INetFetchCallback;
import com.youku.arch.apm.core.net.NetFetchDataRequestBean;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.intf.Mtop;

import org.jetbrains.annotations.Nullable;

public final class MovieDeviceNetFetcher implements ApmNetFetcher {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void request(@Nullable NetFetchDataRequestBean netBean, @Nullable final INetFetchCallback callback){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, netBean, callback});
            return;
        }
        // A null bean ends the call before any request is built, and callback is not invoked in
        // that case.
        if (netBean == null) return;
        // Only brand and model are set on the request here. Both come from the imported Build
        // wrapper class, not android.os.Build.
        MtopDeviceScoreRequest mtopDeviceScoreRequest = new MtopDeviceScoreRequest();
        mtopDeviceScoreRequest.brand = Build.getBRAND();
        mtopDeviceScoreRequest.deviceModel = Build.getMODEL();
        // The request is asynchronous. The finish event and the callback, which may be null, are
        // handed to DeviceEvaluatorNetFetcherHelper.handleMtopResponse.
        Mtop.instance("INNER", APM.instance.getApplication())
                .build(mtopDeviceScoreRequest, MovieAppInfo.getInstance().getTtid())
                .addListener((MtopCallback.MtopFinishListener) (event, obj) -> {
                    DeviceEvaluatorNetFetcherHelper.handleMtopResponse(event, callback);
                })
                .asyncRequest();
    }
}
