/*
 * Decides for each request whether to send it through the Dolores builder or the inherited remote
 * loader. Only requests with id 10001 whose bundle sets doloresFlag are intercepted. Those are
 * turned into a CMS request plus cache config and run asynchronously. On finish, the raw
 * MtopResponse goes to RemoteDataSource.dispatchResponse, whose callback passes events on to the
 * request context's callback and caches successful results when the request asks for it. Every
 * other request goes to super.process.
 */
package com.taobao.movie.android.onearch.core

import com.velnotor.onearch.adapter.request.RemoteDataLoader
import com.velnotor.onearch.adapter.request.RemoteDataSource
import com.youku.arch.v3.data.Chain
import com.youku.arch.v3.data.DataLoadCallback
import com.youku.arch.v3.data.OneMtopResponse
import com.youku.arch.v3.data.RequestContext
import com.youku.arch.v3.data.local.LocalDataSource
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import mtopsdk.mtop.domain.MtopResponse
import unnamed.DoloresRequestBuilder
import unnamed.Logger4
import unnamed.toCacheRequest
import unnamed.toCmsRequest

class TppRemoteDataLoader : RemoteDataLoader() {

    private val TAG = "TppRemoteDataLoader"

    private fun isNeedInterceptor(request: IRequest?): Boolean {
        // A null request, any other id, or a missing flag all return false.
        if (request?.id == 10001L) {
            return request?.bundle?.getBoolean("doloresFlag", false) ?: false
        }
        return false
    }

    override fun process(chain: Chain<RequestContext>) {
        val requestContext = chain.param
        val request = requestContext.request
        Logger4.debug(
            TAG,
            "RemoteDataLoader-process: 拦截处理 ${request.apiName}-${request.dataParams?.get("patternName")} - ${request.dataParams?.get(
                "patternVersion"
            )}-${request.id}"
        )
        // This branch does not call super.process, so results come back only through
        // requestContext.callback.
        if (isNeedInterceptor(request)) {
            Logger4.debug(TAG, "process: 请求拦截，使用Dolores发起请求")
            val cmsRequest = request.toCmsRequest()
            val cacheConfig = cmsRequest.toCacheRequest()
            //执行请求
            val asyncRequest = DoloresRequestBuilder.create(cmsRequest).withCallback(cacheConfig).executeAsync(false)
            Logger4.debug(
                TAG,
                "process: asyncRequest-call"
            )
            asyncRequest.doOnKTFinish {
                try {
                    Logger4.debug(
                        TAG,
                        "doOnKTFinish"
                    )
                    // Data that is not an MtopResponse throws at the cast and is caught below.
                    if (asyncRequest.response != null && asyncRequest.response?.data != null) {
                        RemoteDataSource.getInstance()
                            .dispatchResponse(
                                requestContext.request,
                                asyncRequest.response?.data as MtopResponse, object : DataLoadCallback {

                                    override fun onFilter(response: IResponse) {
                                        requestContext.callback?.onFilter(response)
                                    }

                                    override fun onResponse(response: IResponse) {
                                        // Only a successful response is stored on the context, but
                                        // the callback receives every response.
                                        if (response.isSuccess) {
                                            requestContext.response = response
                                        }

                                        Logger4.debug(
                                            "TppRemoteDataLoader",
                                            "onResponse,requestContext.callback=${requestContext.callback}"
                                        )

                                        requestContext.callback?.onResponse(response)

                                        // Caching needs both a successful response and the
                                        // request's isNeedCache flag.
                                        if (response.isSuccess && requestContext.request.isNeedCache) {
                                            LocalDataSource.getInstance().put(response)
                                        }
                                    }

                                }
                            )
                    } else {
                        // With no response data, the callback still gets an empty built response,
                        // so the caller is not left waiting.
                        requestContext.callback?.onResponse(
                            OneMtopResponse.Builder().build()
                        )
                    }
                } catch (e: Exception) {
                    Logger4.debug(
                        TAG,
                        "doOnKTFinish=callback-error- $e"
                    )
                }
            }
        } else {
            Logger4.warn(
                TAG,
                "process: 请求不拦截，继续使用原用请求发起"
            )
            // Requests that are not intercepted keep the default remote loading path.
            super.process(chain)
        }
    }
}
