/*
 * Builds the loader list from the request's strategy bits and runs it as one chain. A plain
 * Callback is wrapped so that every loader can call onFilter and onResponse on the context's
 * callback.
 */
package com.youku.arch.v3.data

import com.youku.arch.v3.io.Callback
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse

/**
 * Sends requests through the loaders that the request's strategy selects: bit 1 the local cache,
 * bit 2 the remote loader that the app sets with setRemoteDataLoader, bit 0x800000000 the data
 * bundled with the app (LocalFileDataLoader).
 */
class Repository private constructor() {

    fun request(request: IRequest, callback: Callback?) {
        val strategy = request.strategy
        val loaders = ArrayList<DataLoader<RequestContext>>()
        // Loaders run in this order: cache, remote, bundled file. Strategy 3 gives the cache and
        // then the remote loader; 0x800000002 gives the remote loader and then the file loader.
        if ((strategy and 1L) > 0) {
            loaders.add(LocalDataLoader())
        }
        if ((strategy and 2L) > 0) {
            // Without a remote loader set, bit 2 adds nothing.
            remoteDataLoader?.let { loaders.add(it) }
        }
        if ((strategy and 0x800000000L) > 0) {
            loaders.add(LocalFileDataLoader())
        }
        request(request, callback, loaders)
    }

    fun request(request: IRequest, callback: Callback?, loaders: List<DataLoader<RequestContext>>) {
        val requestContext = if (callback is DataLoadCallback) {
            RequestContext(request, callback)
        } else {
            // onFilter is dropped for a plain Callback, and a null callback makes onResponse do
            // nothing.
            RequestContext(request, object : DataLoadCallback {
                override fun onResponse(response: IResponse) {
                    callback?.onResponse(response)
                }

                override fun onFilter(response: IResponse) {
                }
            })
        }
        DataLoaderChain(loaders, 0, requestContext).proceed()
    }

    companion object {

        private val sInstance by lazy { Repository() }

        /**
         * Volatile so that a loader set on one thread is seen by requests built on another.
         */
        @Volatile
        private var remoteDataLoader: DataLoader<RequestContext>? = null

        @JvmStatic
        fun getInstance(): Repository = sInstance

        @JvmStatic
        fun setRemoteDataLoader(loader: DataLoader<RequestContext>?) {
            remoteDataLoader = loader
        }
    }
}
