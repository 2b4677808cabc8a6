/*
 * Adapts the region request's RegionsResponse callbacks to the caller's MtopResultListener.
 * Successes and usable cache hits are converted through the service's buildResult with the stored
 * activity id. Failures pass on status, error code and message. Every call is skipped when no
 * listener was given.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.taobao.movie.android.common.Region.RegionsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

class RegionsResultListener extends LoggingResultListener<RegionsResponse>
{
    final BaseRegionService service;
    final MtopResultListener listener;
    final long activityId;
    
    RegionsResultListener(BaseRegionService baseregionservice, MtopResultListener mtopresultlistener, long l)
    {
        super();
        service = baseregionservice;
        listener = mtopresultlistener;
        activityId = l;
    }

    @Override
    public void onPreExecute()
    {
        Exist.b(Exist.a() ? 1 : 0);
        if(listener != null)
            listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean flag, @NonNull ApiResponse2<RegionsResponse> apiresponse)
    {
        // The superclass hitCache always runs first; the caller is told only when flag is true.
        super.hitCache(flag, apiresponse);
        if(flag && listener != null)
            listener.hitCache(flag, service.buildResult(activityId, apiresponse.data.returnValue));
    }

    @Override
    public void onSuccess(@NonNull ApiResponse2<RegionsResponse> apiresponse)
    {
        Exist.b(Exist.a() ? 1 : 0);
        if(listener != null)
            listener.onSuccess(service.buildResult(activityId, apiresponse.data.returnValue));
    }

    @Override
    public void onFail(@NonNull ApiResponse2<RegionsResponse> apiresponse)
    {
        Exist.b(Exist.a() ? 1 : 0);
        if(listener != null)
            listener.onFail(apiresponse.status, apiresponse.errorCode, apiresponse.errorMessage);
    }
}
