/*
 * Relays data-load callbacks for one request to the callback held in its RequestContext, storing
 * successful responses on the context and caching them locally when the request asks for it.
 */
package com.taobao.movie.android.onearch.core

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.utils.LogUtil
import com.youku.arch.v3.data.DataLoadCallback
import com.youku.arch.v3.data.RequestContext
import com.youku.arch.v3.data.local.LocalDataSource
import com.youku.arch.v3.io.IResponse

class ResponseCallback(private val requestContext: RequestContext) : DataLoadCallback {

    companion object {
        @Transient
        @org.jetbrains.annotations.Nullable
        private var ipChange: IpChange? = null
    }

    override fun onFilter(response: IResponse) {
        // If a patch object supports this method key, it handles the call and the forward below is
        // skipped.
        ipChange.takeIf { AndroidInstantRuntime.support(it, "-1084161115") }?.run {
            `ipc$dispatch`("-1084161115", arrayOf(this@ResponseCallback, response))
            return
        }
        requestContext.callback?.onFilter(response)
    }

    override fun onResponse(response: IResponse) {
        ipChange.takeIf { AndroidInstantRuntime.support(it, "-1313189764") }?.run {
            `ipc$dispatch`("-1313189764", arrayOf(this@ResponseCallback, response))
            return
        }
        // A failed response leaves any previously stored response untouched.
        if (response.isSuccess) {
            requestContext.response = response
        }
        LogUtil.log("TppRemoteDataLoader", "onResponse,requestContext.callback=${requestContext.callback}")
        requestContext.callback?.onResponse(response)
        // Caching runs after the callback, even when the callback is null.
        if (response.isSuccess && requestContext.request.isNeedCache) {
            // 本地缓存仓库，存储Response
            LocalDataSource.getInstance().put(response)
        }
    }
}
