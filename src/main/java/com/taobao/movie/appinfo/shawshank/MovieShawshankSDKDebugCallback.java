/*
 * Adapts the network SDK's debug callback to the app. Each hook reads from or forwards to the
 * MovieAppInfo singleton, mostly its debug service. The one exception is mock lookup, which always
 * reports that there is no mock.
 */
package com.taobao.movie.appinfo.shawshank;

import androidx.annotation.NonNull;

import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.sdk.ShawshankSDKDebugCallback;

import mtopsdk.mtop.domain.MtopRequest;

public class MovieShawshankSDKDebugCallback implements ShawshankSDKDebugCallback {

    @Override
    public boolean isUseHttps() {
        // Read on every call, so a changed setting applies to the next request.
        return MovieAppInfo.getInstance().isUseHttps();
    }

    @Override
    public String getProjectName(){
        return MovieAppInfo.getInstance().getDebugService().getEagleeyexScmProject();
    }

    @Override
    public boolean isGet(){
        return MovieAppInfo.getInstance().getDebugService().isGet();
    }

    @Override
    public void reportMtopResult(@NonNull MtopRequest mtopRequest, @NonNull Object o) {
        MovieAppInfo.getInstance().getDebugService().reportMtopResult(mtopRequest, o);
    }

    @Override
    public void setApiVersion(@NonNull Object o) {
        MovieAppInfo.getInstance().getDebugService().setApiVersion(o);
    }

    @Override
    public boolean queryMtopMockByKey(@NonNull MtopRequest mtopRequest,@NonNull Object o) {
        // No request is ever answered from a mock through this callback.
        return false;
    }
}
