/*
 * Coordinates a popup's lifecycle by letting one coroutine suspend until another party hands it a
 * value of type T. popupAwait suspends on the current PopupPendingData trigger, popupNotify
 * delivers the value to it, and each completed await replaces the trigger. showPopup runs
 * showPopupLogic and waits for a notify only when that logic returns true.
 */
package com.alibaba.yymidservice.popup.util

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.popup.popupcenter.PopupPendingData
import kotlinx.coroutines.withContext
import unnamed.DebugLogger2
import unnamed.DispatcherHolder
import unnamed.PopupResult

open class PopupBaseHelper<T> {

    var popupCallback: ((Boolean,JSONObject?) -> Unit)? = null
    /**
     * Each trigger serves one await and is then replaced by setPopupTrigger.
     */
    private var popupTrigger: PopupPendingData<T> = PopupPendingData()

    private var showPopupClose: () -> PopupResult = { PopupResult.Closed }
    var showPopupLogic:()->Boolean = { false }
    var popupData:Map<String, JSONObject>? = null

    suspend fun popupAwait(): T{
        DebugLogger2.INSTANCE.warnIfInvalid("PopupManager","PopupBaseUtil popupAwait")
        val res = popupTrigger.await()
        DebugLogger2.INSTANCE.warnIfInvalid("PopupManager","PopupBaseUtil await setPopupTrigger")
        // a fresh trigger so the next await waits for a new notify
        setPopupTrigger()
        return res as T
    }
    suspend fun awaitPopupResult(): T = popupAwait()
    suspend fun awaitPopupNotify(): T = popupAwait()
    /**
     * Completes whichever trigger is current, resuming a coroutine suspended in popupAwait.
     */
    fun popupNotify(msg: T){
        DebugLogger2.INSTANCE.warnIfInvalid("PopupManager","PopupBaseUtil popupNotify")
        popupTrigger.setData(msg)
    }
    private fun setPopupTrigger(){
        DebugLogger2.INSTANCE.warnIfInvalid("PopupManager","PopupBaseUtil setPopupTrigger")
        popupTrigger = PopupPendingData()
    }
    fun notifyCallback(){
        popupCallback?.invoke(true,null)
    }

    suspend fun showPopup(activity: Activity):PopupResult{
        withContext(DispatcherHolder.defaultDispatcher) {
            DebugLogger2.INSTANCE.warnIfInvalid("PopupManager","PopupBaseUtil  showPopupLogic 开始执行")
            // When this returns false, no wait happens and showPopup returns at once.
            if(showPopupLogic.invoke()){
                popupAwait()
            }
        }

        DebugLogger2.INSTANCE.warnIfInvalid("PopupManager","PopupBaseUtil  showPopupClose 最后的return")

        // showPopupClose is private and never reassigned, so this yields PopupResult.Closed.
        return showPopupClose.invoke()

    }
}
