/*
 * Looks the request up in LocalDataSource and stores a successful cached response on the context
 * before passing it to the callback.
 */
package com.youku.arch.v3.data;

import com.youku.arch.v3.data.local.LocalDataSource;
import com.youku.arch.v3.io.IResponse;

/**
 * Answers from the local cache first; a cached success is delivered, then the chain goes on.
 */
class LocalDataLoader implements DataLoader<RequestContext> {

    @Override
    public void process(final Chain<RequestContext> chain) {
        final RequestContext param = chain.getParam();
        LocalDataSource.getInstance().get(param.getRequest(), new DataLoadCallback() {
            @Override
            public void onResponse(IResponse response) {
                // A failed response is delivered only when strategy bit 2 is clear, so no remote
                // loader is left to answer. A null response is ignored.
                if (response != null && response.isSuccess()) {
                    param.setResponse(response);
                    if (param.getCallback() != null) {
                        param.getCallback().onFilter(response);
                        param.getCallback().onResponse(response);
                    }
                } else if (response != null && (param.getRequest().getStrategy() & 2L) == 0
                        && param.getCallback() != null) {
                    // Local only: the miss is the answer.
                    param.getCallback().onFilter(response);
                    param.getCallback().onResponse(response);
                }
            }

            @Override
            public void onFilter(IResponse response) {
            }
        });
        // proceed runs as soon as get returns, without waiting for the cache callback.
        chain.proceed();
    }
}
