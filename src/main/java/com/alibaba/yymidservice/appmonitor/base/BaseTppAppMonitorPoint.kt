package com.alibaba.yymidservice.appmonitor.base

import com.alibaba.fastjson.JSON
import com.alibaba.mtl.appmonitor.AppMonitor

/**
 * One monitor report of the app: a point name, the business scene, code and message, the page it
 * is about, and whether the result was expected. release() fills the extra data and commits it as
 * an alarm of module "tppAndroid": a fail when the result was not expected, else a success.
 */
abstract class BaseTppAppMonitorPoint {

    var bizScene: String? = null

    var bizCode: String? = null

    var bizMsg: String? = null

    var resultExpected: Boolean? = null

    fun setResultExpected(expected: Boolean) {
        resultExpected = expected
    }

    open var pageSpm: String? = null

    var pageName: String? = null

    /** The extra data of the last release. */
    val extraDataMap: HashMap<String, String> = HashMap()

    abstract fun getPointName(): String

    /** Puts the scene, code, message, page and result (those that are set) into the map. */
    open fun fillExtraData(map: HashMap<String, String>?) {
        if (map == null) {
            return
        }
        bizScene?.let { map["bizScene"] = it }
        bizCode?.let { map["bizCode"] = it }
        bizMsg?.let { map["bizMsg"] = it }
        pageSpm?.let { map["pageSpm"] = it }
        pageName?.let { map["pageName"] = it }
        resultExpected?.let { map["resultExpected"] = it.toString() }
    }

    open fun release() {
        extraDataMap.clear()
        fillExtraData(extraDataMap)
        val extra = JSON.toJSONString(extraDataMap)
        try {
            if (resultExpected == false) {
                AppMonitor.Alarm.commitFail(MODULE, getPointName(), extra, bizCode, bizMsg)
            } else {
                AppMonitor.Alarm.commitSuccess(MODULE, getPointName(), extra)
            }
        } catch (ignored: Throwable) {
            // a report never breaks its caller
        }
    }

    companion object {
        const val MODULE = "tppAndroid"
    }
}
