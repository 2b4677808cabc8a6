/*
 * Loader that fetches a request from the remote data source and stores a successful result on the
 * shared request context. It forwards every result and filter event to the context's callback, and
 * writes successful results to the local cache when the request asks for caching. It calls
 * chain.proceed() right after remoteDataSource.get returns, not from the callback.
 */
package com.youku.arch.v2.data;

import android.content.Context;

import com.youku.arch.util.j;
import com.youku.arch.v2.data.local.LocalDataSource;
import com.youku.arch.v2.data.remote.RemoteDataSource;
import com.youku.arch.v2.io.IResponse;

class RemoteDataLoader implements DataLoader<RequestContext> {

    private final Context mContext;

    public RemoteDataLoader(Context context) {
        mContext = context;
    }

    @Override
    public void process(final Chain<RequestContext> chain) {
        final RequestContext param = chain.getParam();
        final RemoteDataSource remoteDataSource = RemoteDataSource.getInstance(mContext);
        remoteDataSource.get(param.getRequest(), new DataLoadCallback() {
            @Override
            public void onResponse(IResponse response) {
                // Failed responses are still passed to the callback below but never replace what
                // the context holds.
                if (response.isSuccess()) {
                    param.setResponse(response);
                }
                if (param.getCallback() != null) {
                    param.getCallback().onResponse(response);
                }
                // The local write runs only after the callback has been notified. It is skipped
                // for failures even when isNeedCache() is true.
                if (response.isSuccess() && param.getRequest().isNeedCache()) {
                    long sTime = System.currentTimeMillis();
                    LocalDataSource localDataSource = LocalDataSource.getInstance(j.a());
                    localDataSource.put(response);
                    String sCostTime = "cost time " + (System.currentTimeMillis() - sTime) + "ms";
                }
            }

            @Override
            public void onFilter(IResponse response) {
                if (param.getCallback() != null) {
                    param.getCallback().onFilter(response);
                }
            }
        });
        chain.proceed();
    }
}
