package com.alibaba.yymidservice.popup.popupcenter

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.alibaba.yymidservice.popup.popupcenter.view.PopupViewHandle
import com.alibaba.yymidservice.popup.request.PopupListener
import com.alibaba.yymidservice.popup.request.PopupRequest
import com.alibaba.yymidservice.popup.request.bean.PopupResponseBean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.DoloresRequestBuilder
import unnamed.LoadState
import unnamed.RegionInfoProxy

/**
 * Runs the popup flow of a page once per start: the top handle, then the PREAPPEAR intercept
 * handle (which requests the page's popups or passes on), then the middle handle with the popups
 * answered (null for none) and the last handle with the middle one's result. One flow runs at a
 * time; a handle that throws ends its own step only.
 */
class PopupPriorityManager(private val activity: Activity) {

    private var topHandle: PopupViewHandle? = null
    private var middleHandle: PopupViewHandle? = null
    private var lastHandle: PopupViewHandle? = null
    private val interceptHandles = HashMap<PopupViewHandle.InterceptType, PopupViewHandle>()
    private var response: CompletableDeferred<PopupResponseBean?>? = null
    private val scope = MainScope()

    @Volatile
    private var running = false

    @Volatile
    private var requested = false

    /** True while no flow runs. */
    fun isIdle(): Boolean = !running

    fun i(): Boolean = isIdle()

    fun setPriorityHandles(top: PopupViewHandle?, middle: PopupViewHandle?, last: PopupViewHandle?) {
        topHandle = top
        middleHandle = middle
        lastHandle = last
    }

    fun l(top: PopupViewHandle?, middle: PopupViewHandle?, last: PopupViewHandle?) = setPriorityHandles(top, middle, last)

    fun addInterceptHandle(handle: PopupViewHandle?, type: PopupViewHandle.InterceptType) {
        if (handle == null) {
            interceptHandles.remove(type)
        } else {
            interceptHandles[type] = handle
        }
    }

    fun m(handle: PopupViewHandle?, type: PopupViewHandle.InterceptType) = addInterceptHandle(handle, type)

    /** Starts the flow unless one is running. */
    fun start(fromCache: Boolean) {
        if (running || activity.isFinishing) {
            return
        }
        running = true
        scope.launch {
            try {
                runFlow()
            } finally {
                running = false
            }
        }
    }

    fun k(fromCache: Boolean) = start(fromCache)

    /**
     * Asks the popup centre for the popups of a page in the user's city; the answer goes to the
     * listener and on to the middle handle (a failure: onFail, and null to the middle handle).
     */
    fun startRequest(pageCode: String?, filterList: List<String>?, extraData: JSONObject?, listener: PopupListener?) {
        requested = true
        val request = PopupRequest()
        request.pageCode = pageCode
        request.filterList = filterList
        request.extraData = extraData
        request.cityCode = RegionInfoProxy.getInstance().cityCode
        DoloresRequestBuilder.of(request).executeAsync()
            .doOnKTSuccess { bean ->
                listener?.onSuccess(bean)
                handleResponse(bean)
            }
            .doOnKTSuccessNull { fail(listener, it) }
            .doOnKTFail { fail(listener, it) }
    }

    /** A failed request: the server's business code when it refused, else the gateway's code. */
    private fun fail(listener: PopupListener?, response: DoloresResponse<PopupResponseBean>) {
        val code = if (response.bizReturnCode != 0) response.bizReturnCode.toString() else response.errorCode
        listener?.onFail(code, response.errorMessage)
        handleResponse(null)
    }

    fun n(requester: Any?, pageCode: String?, filterList: List<String>?, extraData: JSONObject?, listener: PopupListener?) =
        startRequest(pageCode, filterList, extraData, listener)

    /** Hands the page's popups (null for none) to the middle handle. */
    fun handleResponse(response: PopupResponseBean?) {
        this.response?.complete(response)
    }

    fun j(response: PopupResponseBean?) = handleResponse(response)

    private suspend fun runFlow() {
        val topResult = step(topHandle, null, null)
        val intercept = interceptHandles[PopupViewHandle.InterceptType.PREAPPEAR]
        var popups: PopupResponseBean? = null
        if (intercept != null) {
            val waiter = CompletableDeferred<PopupResponseBean?>()
            response = waiter
            // nothing shown on top lets the popups of the server follow
            val shown = topResult == LoadState.Success || topResult == PopupControlResult.NotNext
            requested = false
            step(intercept, null, if (shown) PopupControlResult.NotNext else PopupControlResult.ShowNext)
            if (!requested) {
                waiter.complete(null)
            }
            popups = waiter.await()
            response = null
        }
        val middleResult = step(middleHandle, popups, null)
        step(lastHandle, null, middleResult)
    }

    private suspend fun step(handle: PopupViewHandle?, data: Any?, config: Any?): Any? {
        if (handle == null) {
            return null
        }
        return try {
            handle.popHandle(data, config)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
