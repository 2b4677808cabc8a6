package com.alibaba.yymidservice.popup.util

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.withContext
import unnamed.DebugLogger2
import unnamed.DispatcherHolder
import unnamed.PendingPopupData
import unnamed.PopupResult

open class PopupBaseHelper<T> {

    var popupCallback: ((Boolean,JSONObject?) -> Unit)? = null
    private var popupTrigger: PendingPopupData<T> = PendingPopupData()

    private var showPopupClose: () -> PopupResult = { PopupResult.Closed }
    var showPopupLogic:()->Boolean = { false }
    var popupData:Map<String, JSONObject>? = null

    suspend fun popupAwait(): T{
        DebugLogger2.warnIfInvalid("PopupManager","PopupBaseUtil popupAwait")
        val res = popupTrigger.await()
        DebugLogger2.warnIfInvalid("PopupManager","PopupBaseUtil await setPopupTrigger")
        // a fresh trigger so the next await waits for a new notify
        setPopupTrigger()
        return res
    }
    fun popupNotify(msg: T){
        DebugLogger2.warnIfInvalid("PopupManager","PopupBaseUtil popupNotify")
        popupTrigger.setData(msg)
    }
    private fun setPopupTrigger(){
        DebugLogger2.warnIfInvalid("PopupManager","PopupBaseUtil setPopupTrigger")
        popupTrigger = PendingPopupData()
    }
    /**
     * Always reports true with no JSON payload.
     */
    fun notifyCallback(){
        popupCallback?.invoke(true,null)
    }

    /**
     * Suspends until the popup flow ends; the value passed to popupNotify is not returned from
     * here.
     */
    suspend fun showPopup(activity: Activity):PopupResult{
        withContext(DispatcherHolder.DEFAULT) {
            DebugLogger2.warnIfInvalid("PopupManager","PopupBaseUtil  showPopupLogic 开始执行")
            // Waits for popupNotify only when showPopupLogic returns true; otherwise it continues
            // at once.
            if(showPopupLogic.invoke()){
                popupAwait()
            }
        }

        DebugLogger2.warnIfInvalid("PopupManager","PopupBaseUtil  showPopupClose 最后的return")

        // showPopupClose is private and never reassigned, so this always returns
        // PopupResult.Closed.
        return showPopupClose.invoke()

    }
}
