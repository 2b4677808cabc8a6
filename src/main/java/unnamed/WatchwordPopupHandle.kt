/*
 * Acts as one step in a popup chain and decides whether to request popups for the home scene or to
 * hand over directly to later handlers. The host sets the priority manager and keys before
 * popHandle runs. A watchword is read from the clipboard only when clipboard access and
 * WatchwordHelper are both enabled. It is sent as the request body. Every path returns
 * LoadState.Success.
 */
package unnamed

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.picturesbiz.watchword.WatchwordHelper
import com.alibaba.yymidservice.popup.popupcenter.PopupPriorityManager
import com.alibaba.yymidservice.popup.popupcenter.view.PopupViewHandle
import com.taobao.movie.android.app.home.popup.PopupCallback
import com.taobao.movie.android.common.sharetoken.ClipBoardHelper

// 口令弹窗实现 //
class WatchwordPopupHandle(
    context: Activity
) : PopupViewHandle() {
    // 弹窗回调
    private var callback: PopupCallback? = null

    // 口令弹窗优先级管理
    private var priorityManager: PopupPriorityManager? = null

    private var keys: ArrayList<String>? = null

    fun setCallback(callback: PopupCallback?) {
        this.callback = callback
    }

    fun setManagerAndKeys(manager: PopupPriorityManager?, keys: ArrayList<String>?) {
        this.priorityManager = manager
        this.keys = keys
    }

    /**
     * An empty LoadState sends the home request with a listener that only logs; a non-empty
     * LoadState, or a param of any other type, goes to showMiddleViewHandle instead.
     */
    override suspend fun <T, K> popHandle(scope: T?, param: K?): LoadState {
        Logger.log("PopupManager", "InterceptViewHandle popHandle")
        b().b(param)
        when (param) {
            is LoadState -> {
                if (param.isEmpty()) {
                    Logger.log("PopupManager", "InterceptViewHandle popHandle startRequest请求弹窗接口")
                    var requestBundle: JSONObject? = null
                    // requestBundle stays null, and the request is still sent, unless the
                    // clipboard text matches a watchword and yields a non-empty one.
                    if (PermissionUtil.isClipboardAllowed() && WatchwordHelper.isEnabled()) {
                        // 校验口令合法性
                        val richWatchword = ClipBoardHelper.getClipboardText()
                        if (!richWatchword.isNullOrEmpty()) {
                            val instance = WatchwordHelper
                            if (instance.matchesWatchword(richWatchword)) {
                                val watchword: String = instance.extractWatchword(richWatchword)
                                if (watchword.isNotEmpty()) {
                                    requestBundle = JsonBuilder.of("watchWord", watchword)
                                }
                            }
                        }
                    }
                    // Nothing is requested if setManagerAndKeys was never called or was given a
                    // null manager.
                    priorityManager?.n(null, "home", keys, requestBundle, PopupRequestListener())
                } else {
                    Logger.log(
                        "PopupManager",
                        "InterceptViewHandle popHandle 上一个弹窗返回非ShowNext"
                    )
                    showMiddleViewHandle()
                    return LoadState.Success
                }
            }
            else -> showMiddleViewHandle()
        }
        return LoadState.Success
    }

    // 不请求接口，直接交给后续弹窗处理
    private fun showMiddleViewHandle() {
        priorityManager?.j(null)
        Logger.log("PopupManager", "InterceptViewHandle popHandle 不请求接口，直接进行middileViewHandle逻辑")
        PopupManager2.instance.resetEventStatus(true)
    }
}
