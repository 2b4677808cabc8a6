/*
 * Serves as the home page's popup-chain step that decides whether to request popups from the
 * server. popHandle first forwards the previous step's result to resultNotifier. If that result is
 * a PopupControlResult with isShowNext set, it may read a watchword from the clipboard, then asks
 * the PopupPriorityManager set through setManagers to start a "home" request with the filter tags
 * and that data. Otherwise, fallbackToMiddleHandle gives the manager a null response and resets
 * PopupManager's event status. When the hook does not take the call, popHandle returns
 * PopupControlResult.Default.
 */
package com.taobao.movie.android.app.home.popup

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.picturesbiz.watchword.WatchwordHelper
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.yymidservice.popup.popupcenter.PopupControlResult
import com.alibaba.yymidservice.popup.popupcenter.PopupPriorityManager
import com.alibaba.yymidservice.popup.popupcenter.view.PopupViewHandle
import com.alibaba.yymidservice.popup.request.PopupListener
import com.alibaba.yymidservice.popup.request.bean.PopupResponseBean
import com.taobao.movie.android.common.sharetoken.ClipBoardHelper
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.android.utils.authority60.PermissionUtil
import unnamed.JsonMapFactory

class InterceptViewHandle(context: Activity) : PopupViewHandle() {
    private var popupCallback: PopupCallback? = null

    private var priorityManager: PopupPriorityManager? = null
    /**
     * Passed unchanged as filterList in the request and may be null.
     */
    private var filterTags: ArrayList<String>? = null

    fun setPopupCallback(popupCallback: PopupCallback?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, popupCallback))
            return
        }
        this.popupCallback = popupCallback
    }

    fun setManagers(
        priorityManager: PopupPriorityManager?,
        filterTags: ArrayList<String>?
    ) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, priorityManager, filterTags))
            return
        }
        this.priorityManager = priorityManager
        this.filterTags = filterTags
    }

    override suspend fun <T, K> popHandle(t: T?, result: K?): PopupControlResult? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            return surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, t, result)) as PopupControlResult?
        }
        LogUtil.debug("PopupManager", "InterceptViewHandle popHandle")

        // The result is forwarded before any branching, so every path that does not go to the hook
        // notifies it.
        resultNotifier.notifyResult(result)
        var finalData: JSONObject? = null
        // A result of any other type, or a null result, takes the fallback path.
        if (result is PopupControlResult) {
            if (result.isShowNext) {
                LogUtil.debug("PopupManager", "InterceptViewHandle popHandle startRequest请求弹窗接口")
                // 判断口令
                if (PermissionUtil.isClipboardAllowed()) {
                    if (WatchwordHelper.isEnabled()) {
                        val richWatchword = ClipBoardHelper.getClipboardText()
                        if (!richWatchword.isNullOrEmpty() && WatchwordHelper.matchesWatchword(richWatchword)) {
                            val content: String = WatchwordHelper.extractWatchword(richWatchword)
                            // A watchword that extracts to an empty string is dropped, so
                            // extraData is either null or holds a non-empty watchWord.
                            if (content.length > 0) {
                                finalData = JsonMapFactory.create("watchWord", content)
                            }
                        }
                    }
                }
                // 请求弹窗接口
                if (priorityManager != null) {
                    // Both callbacks only log, so the outcome of the request never changes what
                    // popHandle returns.
                    priorityManager!!.startRequest(
                        pageCode = "home",
                        filterList = filterTags,
                        extraData = finalData,
                        listener = object : PopupListener {
                            override fun onSuccess(t: PopupResponseBean) {
                                LogUtil.debug("PopupManager", "InterceptViewHandle popHandle startRequest请求弹窗接口成功")
                            }

                            override fun onFail(code: String?, msg: String?) {
                                LogUtil.debug("PopupManager", "InterceptViewHandle popHandle startRequest请求失败 code=$code msg=$msg")
                            }
                        }
                    )
                }
            } else {
                LogUtil.debug("PopupManager", "InterceptViewHandle popHandle 上一个弹窗返回非ShowNext")
                fallbackToMiddleHandle()
            }
        } else {
            fallbackToMiddleHandle()
        }
        return PopupControlResult.Default
    }

    private fun fallbackToMiddleHandle() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this))
            return
        }
        if (priorityManager != null) {
            // A null response is handed to the manager in place of a server result.
            priorityManager!!.handleResponse(null)
        }
        LogUtil.debug("PopupManager", "InterceptViewHandle popHandle 不请求接口，直接进行middileViewHandle逻辑")
        // Runs whether or not a manager is set.
        PopupManager.resetEventStatus(true)
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
