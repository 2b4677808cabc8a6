/*
 * Decides whether a Shawshank request is sent through the Dolores request pipeline instead of its
 * usual path, and if so rebuilds it as a Dolores call. onRequestIntercept filters requests by
 * response class, by a null request and by a remotely configured API whitelist, then passes
 * accepted ones to routeRequest. routeRequest copies network and cache settings into Dolores
 * builder objects, starts the call asynchronously and maps its start, cache-hit, success and fail
 * callbacks onto the Shawshank listener. reportRouteEvent logs each routing outcome and records a
 * monitor point, with a business code telling the outcomes apart.
 */
package com.taobao.movie.android.sdk.infrastructure.dolores

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.pictures.dolores.config.IGlobalConfig
import com.alibaba.pictures.dolores.request.DoloresRequest
import com.taobao.movie.android.net.mtop.response.BaseResponseT
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint
import com.taobao.movie.shawshank.ShawshankRequest
import com.taobao.movie.shawshank.sdk.IShawshankIRequestRouter

import mtopsdk.mtop.util.ReflectUtil

import unnamed.AppEnvironment2
import com.alibaba.pictures.dolores.cache.CacheProperty
import unnamed.DoloresRequestBuilder
import unnamed.Logger4
import unnamed.MtopRequestConfig
import com.alibaba.pictures.dolores.response.DoloresResponse
import unnamed.ShawshankResponse
import unnamed.ResponseTransformer

class ShawShankRequestRouter : IShawshankIRequestRouter {

    /**
     * Missing cls, bizCode and bizMsg fall back to "unknown", "4000" and "unknown", so the monitor
     * point always carries values before release() is called on it.
     */
    private fun reportRouteEvent(cls: String?, bizCode: String?, bizMsg: String?, isExpected: Boolean) {
        Logger4.log("DoloresRouters", "router to dolores:api " + "cls= " + cls + "--bizCode=" + bizCode + ",bizMsg=" + bizMsg + ",isExpected=" + isExpected)
        TPPGeneralMonitorPoint().apply {
            extral = HashMap<String, String>().also { it["request"] = cls ?: "unknown" }
            this.bizCode = bizCode ?: "4000"
            this.bizMsg = bizMsg ?: "unknown"
            setResultExpected(isExpected)
        }.release()
    }

    override fun onRequestIntercept(shawshankRequest: ShawshankRequest<*>, isGet: Boolean): Boolean {
        val clz = shawshankRequest.clz
        // isAssignableFrom is true when clz is BaseResponseT itself or one of its supertypes, such
        // as Object, but not a subclass; such requests are never routed.
        if (clz != null && clz.isAssignableFrom(BaseResponseT::class.java)) {
            Logger4.log("DoloresRouters", "onRequestIntercept,apollo发起请求不转发 =" + shawshankRequest.request?.javaClass?.simpleName)
            return false
        }
        if (shawshankRequest.request == null) {
            Logger4.log("DoloresRouters", "shawshankRequest.request == null请求不转发 =" + shawshankRequest.request?.javaClass?.simpleName)
            return false
        }
        try {
            // The whole JSON array string is lowercased before parsing, so matching ignores case.
            // For example, config ["Mtop.Foo"] becomes ["mtop.foo"], which an API_NAME of
            // "MTOP.FOO" then matches. An empty config routes nothing.
            var s = AppEnvironment2.getGlobalConfig(IGlobalConfig.Key.DOLORES_API_WHITE_LIST, "")
            s = s?.lowercase()
            if (!TextUtils.isEmpty(s)) {
                val whiteList = JSON.parseArray(s, String::class.java)
                val key = "API_NAME"
                // API_NAME is read by reflection from the request object. If it is not a String,
                // only a "*" entry in the list can still route the request, because && binds
                // tighter than ||.
                val apiName = ReflectUtil.getFieldValueByName(key, shawshankRequest.request)
                if (whiteList != null) {
                    // routed when the API name is listed or the list contains the wildcard
                    val isRouter = apiName is String && whiteList.contains(apiName.lowercase()) || (whiteList.contains("*"))
                    if (isRouter) {
                        return routeRequest(shawshankRequest, isGet)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from reading the config, parsing the JSON or reflection is reported
            // with code 1940012, and the request then falls through to the false return below.
            reportRouteEvent(shawshankRequest.request?.javaClass?.simpleName, "1940012", e.message, true)
        }
        Logger4.log("DoloresRouters", "router to dolores-fail =" + shawshankRequest.request?.javaClass?.simpleName)
        return false
    }

    /**
     * Returns true as soon as the async Dolores call is started, before any result exists.
     * Outcomes reach the caller only through the Shawshank listener callbacks.
     */
    fun <T> routeRequest(shawshankRequest: ShawshankRequest<T>, get: Boolean): Boolean {
        val request = shawshankRequest.request
        if (request !is DoloresRequest<*>) {
            // Returns false because nothing is dispatched, so the caller still sends the request
            // the normal way.
            reportRouteEvent(request?.javaClass?.simpleName, "1940013", "request is " + "not DoloresRequest，router to dolores-fail", true)
            return false
        }

        val listener = shawshankRequest.listener
        val type = shawshankRequest.clz
        // 配置请求属性
        val filter = MtopRequestConfig().apply {
            useWua = shawshankRequest.isUseWua
            autoCancel = shawshankRequest.isAutoCancel
            useGet = shawshankRequest.isGet
            needHttps = shawshankRequest.needHttps
            showLoginUI = shawshankRequest.showLoginUI
            headers = shawshankRequest.extHeader
            autoCancel = shawshankRequest.isAutoCancel
        }
        // 配置缓存
        var callback: CacheProperty? = null
        // Without a Shawshank cache property, callback stays null and the builder gets no cache
        // settings.
        if (shawshankRequest.shawshankCacheProperty != null) {
            val cacheKey: String = shawshankRequest.shawshankCacheProperty!!.key
            callback = CacheProperty.create("ShawshankCacheAPI", cacheKey, shawshankRequest.shawshankCacheProperty!!.validTime, shawshankRequest.shawshankCacheProperty!!.allowExpiredCache, shawshankRequest.shawshankCacheProperty!!.refreshAfterHit, shawshankRequest.shawshankCacheProperty!!.cacheOption)
            callback.setReadCacheFirst(shawshankRequest.shawshankCacheProperty!!.readCacheFirst)
        }
        var transformer: ResponseTransformer<T>? = null
        // Requests that are not movie APIs get a ResponseTransformer, and movie APIs pass null.
        if (!shawshankRequest.isMovieApi) {
            transformer = ResponseTransformer()
        }
        @Suppress("UNCHECKED_CAST")
        DoloresRequestBuilder.of(request as DoloresRequest<T>).withFilter(filter).withCallback(callback).withTransformer(transformer).withType(type)
            .executeAsync(get)
            .doOnKTStart { _: DoloresRequest<*>? ->
                listener?.onPreExecute()
            }.doOnKTHitCache { hit: Boolean, d: T? ->
                val shawshankResponse = ShawshankResponse<T>()
                shawshankResponse.data = d
                listener?.hitCache(hit, shawshankResponse)
            }.doOnKTSuccess { t: T? ->
                reportRouteEvent(request!!.javaClass.simpleName, "1940011", "dolores result" + " success", true)
                // The post interceptor runs only for non-null data, but onSuccess is still called
                // with a null payload.
                if (t != null) {
                    val interceptor = shawshankRequest.shawshankPostInterceptor
                    interceptor?.process(t)
                }
                val shawshankResponse = ShawshankResponse<T>()
                shawshankResponse.data = t
                listener?.onSuccess(shawshankResponse)
            }.doOnKTFail { result: DoloresResponse<T> ->
                reportRouteEvent(request!!.javaClass.simpleName, "1940011", "dolores result" + " fail", false)
                val shawshankResponse = ShawshankResponse<T>()
                // Dolores exposes one result code, which fills both errorCode and returnCode.
                shawshankResponse.errorCode = result.resultCode
                shawshankResponse.returnCode = result.resultCode
                shawshankResponse.returnMessage = result.resultMessage
                listener?.onFail(shawshankResponse)
            }
        // Code 1940010 marks dispatch only. The later success and fail callbacks report 1940011,
        // with isExpected false only on failure.
        reportRouteEvent(request!!.javaClass.simpleName, "1940010", "router to dolores-success", true)
        return true
    }

}
