/*
 * Sends the chain's request to the remote data source and relays its filter and response events to
 * the caller's callback. Successful responses are stored on the params and, if the request asks
 * for caching, put into the local data source. `chain.proceed()` is called once `get` returns, not
 * from inside the callback.
 */
package com.velnotor.onearch.adapter.request

import com.youku.arch.v3.data.Chain
import com.youku.arch.v3.data.DataLoadCallback
import com.youku.arch.v3.data.DataLoader
import com.youku.arch.v3.data.RequestContext
import com.youku.arch.v3.data.local.LocalDataSource
import com.youku.arch.v3.io.IResponse

open class RemoteDataLoader : DataLoader<RequestContext> {
    override fun process(chain: Chain<RequestContext>) {
        val params = chain.param
        RemoteDataSource.instance.get(params.request, object : DataLoadCallback {
            override fun onFilter(response: IResponse) {
                params.callback?.onFilter(response)
            }

            override fun onResponse(response: IResponse) {
                // Only a successful response replaces `params.response`, but failed responses
                // still reach the caller's callback.
                if (response.isSuccess) {
                    params.response = response
                }
                params.callback?.onResponse(response)
                // Caching runs after the caller's callback, so a callback exception would skip it.
                if (response.isSuccess && params.request.isNeedCache) {
                    LocalDataSource.instance.put(response)
                }
            }
        })
        chain.proceed()
    }
}
