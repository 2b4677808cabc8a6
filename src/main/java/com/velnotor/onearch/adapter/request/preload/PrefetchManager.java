/*
 * Adapts PrefetchDataManager for callers that use IPrefetchNetworkListener. It builds a Request
 * from the API name, version and params through PrefetchUtil and RequestParamsInjector, and keys
 * it by the (tabCode, entry) pair. Each instance creates its own PrefetchDataManager over the
 * DataSourceImpl singleton, so cached entries and the static listener map are shared between
 * instances.
 */
package com.velnotor.onearch.adapter.request.preload;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.velnotor.onearch.adapter.request.RequestParamsInjector;
import com.velnotor.onearch.adapter.request.preload.util.PrefetchUtil;
import com.taobao.tao.remotebusiness.MtopBusiness;
import com.youku.arch.v3.data.Request;
import com.youku.arch.v3.data.Response;

import java.util.HashMap;
import java.util.Map;

public class PrefetchManager {
    PrefetchDataManager dataManager;
    private MtopBusiness mtopBusiness;

    private PrefetchManager() {
        dataManager = new PrefetchDataManager(DataSourceImpl.getInstance());
    }

    public static PrefetchManager newInstance() {
        return new PrefetchManager();
    }

    /**
     * Returns true whenever a request was prepared, even if the data manager then answered from
     * the cache.
     */
    public boolean sendRequest(String api, String version, Map<String, Object> dataParams, String tabCode, String entry, IPrefetchNetworkListener prefetchNetworkListener) {
        Request request = PrefetchUtil.prepareMtopRequest();
        request.setApiName(api);
        request.setVersion(version);
        PrefetchUtil.addParams(request, dataParams);
        RequestParamsInjector.Companion.getInstance().inject(request, new HashMap<>());
        return sendRequest(new Pair<>(tabCode, entry), request, prefetchNetworkListener);
    }

    /**
     * Wraps the listener so both callbacks pass 0 as fromWhere; a null listener is allowed. A null
     * request is still passed on, so it can replay a fresh cached entry, and it returns false.
     */
    public boolean sendRequest(Pair<String, String> from, Request request, final IPrefetchNetworkListener listener) {
        // 针对onearch的封装接口，将回调转换成onearch的回调对象。
        IPrefetchDataListener prefetchDataListener = new IPrefetchDataListener() {
            @Override
            public void onSuccess(Response response) {
                if (listener != null) {
                    listener.onSuccess(0, response);
                }
            }

            @Override
            public void onError(Response response) {
                if (listener != null) {
                    listener.onError(0, response);
                }
            }
        };
        if (request == null ) {
            dataManager.sendRequest(from, prefetchDataListener, null);
            return false;
        } else {
            // isNeedSession travels as needLogin and becomes the ecode flag in parseParams.
            dataManager.sendRequest(from, prefetchDataListener, request.getApiName(), request.getVersion(), request.isNeedSession(), request.getDataParams());
        }
        return true;
    }

    /**
     * Passes no listener, so the result only reaches the cache, where getPreloadCache can read it
     * under (tabCode, entry) for a minute.
     */
    public static void  triggerMtopPrefetch(String apiName, String apiVersion, Map<String, Object> dataParams, String tabCode,
                                   String entry) {
        Request request = PrefetchUtil.prepareMtopRequest();
        request.setApiName(apiName);
        request.setVersion(apiVersion);
        PrefetchUtil.addParams(request, dataParams);
        RequestParamsInjector.Companion.getInstance().inject(request, new HashMap<>());
        PrefetchManager.newInstance().sendRequest(new Pair<>(tabCode, entry), request, null);
    }


    /**
     * Cancels and releases the held business if one is set; otherwise does nothing.
     */
    public void cancelRequest() {
        if (mtopBusiness != null) {
            mtopBusiness.cancelRequest();
            mtopBusiness = null;
        }
    }

    public Object getPreloadCache(Pair<String,String> key){
        return dataManager.getPreloadCache(key);
    }

    public boolean isExpired(@Nullable PrefetchDataManager.PrefetchMtopData prefetchMtopData){
        return dataManager.isExpired(prefetchMtopData);
    }

}
