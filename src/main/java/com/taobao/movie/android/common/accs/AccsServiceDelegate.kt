/*
 * Implements the IAccsServiceDelegate callbacks for bind, unbind, connect, disconnect, send,
 * response, data and anti-brush events. Every callback first asks InstrumentAPI whether the shared
 * $surgeonFlag supports that callback's own key, from "2" to "9". If it does, the callback
 * forwards this plus all its arguments to surgeon$dispatch and skips the local body. Locally, most
 * callbacks only emit a debug event through AccsInitHelper, and onAntiBrush only writes a debug
 * log. onDataReceive is the one path that carries data further: it parses the JSON payload into
 * AccsDataMo and hands it to the AccsSyncUsageImpl singleton.
 */
package com.taobao.movie.android.common.accs

import com.alibaba.fastjson.TypeReference
import com.alibaba.pictures.accs.IAccsServiceDelegate
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.accs.base.TaoBaseService
import com.taobao.movie.android.common.sync.model.AccsDataMo
import com.taobao.movie.android.common.sync.usage.AccsSyncUsageImpl
import com.taobao.movie.android.utils.FastJsonTools
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.appinfo.MovieAppInfo
import kotlin.text.Charsets

class AccsServiceDelegate : IAccsServiceDelegate {

    /**
     * Kept in the companion, so one flag serves every instance; that is why each method passes
     * this as the first dispatched argument.
     */
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    private val TAG = "AccsServiceDelegate"

    override fun onAntiBrush(authrized: Boolean, info: TaoBaseService.ExtraInfo?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf(this, authrized, info))
        } else {
            LogUtil.logDebug(TAG, "anti brush result:$authrized")
        }
    }

    override fun onBind(serviceId: String?, errorCode: Int, info: TaoBaseService.ExtraInfo?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, serviceId, errorCode, info))
        } else {
            AccsInitHelper.sendAccsDebugEvent("Service $serviceId onBind, errcode:$errorCode")
        }
    }

    override fun onConnected(connectInfo: TaoBaseService.ConnectInfo?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this, connectInfo))
        } else {
            // With a null connectInfo each ?. call yields null, so the event still goes out as
            // "null isInapp:null isCenterHost:null".
            AccsInitHelper.sendAccsDebugEvent(
                connectInfo?.host + " isInapp:" + connectInfo?.isInapp + " isCenterHost:" + connectInfo?.isCenterHost
            )
        }
    }

    override fun onDataReceive(
        serviceId: String?, userId: String?,
        dataId: String?, payLoadData: String, info: TaoBaseService.ExtraInfo?
    ) {
        if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "9",
                arrayOf(this, serviceId, userId, dataId, payLoadData, info)
            )
        } else {
            // The whole payload goes into the debug event before parsing, so payloads that later
            // fail to parse are still recorded there.
            AccsInitHelper.sendAccsDebugEvent("onData serviceId=$serviceId,userId=$userId,dataId=$dataId,msg=$payLoadData")
            try {
                // The anonymous TypeReference carries the AccsDataMo type to FastJsonTools for
                // deserialization.
                val accsDataMo = FastJsonTools.fromJsonTypeRef(
                    payLoadData,
                    object : TypeReference<AccsDataMo?>() {}
                )
                // A null parse result is dropped with no further event; otherwise the data goes to
                // the AccsSyncUsageImpl instance obtained with the application from MovieAppInfo.
                accsDataMo?.let { accsData ->
                    AccsSyncUsageImpl.getInstance(
                        MovieAppInfo.getInstance().application
                    ).dispatchPayload(accsData)

                }

            } catch (e: Exception) {
                // Catches exceptions from both parsing and dispatchPayload, so a bad payload is
                // logged here instead of reaching the caller of onDataReceive.
                LogUtil.logException(TAG, e)
            }
        }
    }

    override fun onDisconnected(connectInfo: TaoBaseService.ConnectInfo?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf(this, connectInfo))
        } else {
            // Unlike onConnected, a null connectInfo sends no event at all.
            connectInfo?.let {
                AccsInitHelper.sendAccsDebugEvent(
                    connectInfo.host + " isInapp:" + connectInfo.isInapp + " isCenterHost:" + connectInfo.isCenterHost +
                            "errorCode:" + connectInfo.errorCode +
                            " detail:" + connectInfo.errordetail
                )
            }

        }
    }

    override fun onResponse(
        serviceId: String?, dataId: String?, errorCode: Int?, msg: ByteArray?,
        info: TaoBaseService.ExtraInfo?
    ) {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "5",
                arrayOf(this, serviceId, dataId, errorCode, msg, info)
            )
        } else {
            // The bytes are decoded as UTF-8, and a null msg becomes the literal text "null", so
            // the event is sent either way.
            val msgStr = msg?.let { String(it, Charsets.UTF_8) } ?: "null"
            AccsInitHelper.sendAccsDebugEvent("Service $serviceId onResponse:$msgStr" + "errorCode:$errorCode")
        }
    }

    override fun onSendData(serviceId: String, dataId: String, sentLength: Int, info: TaoBaseService.ExtraInfo) {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, serviceId, dataId, sentLength, info))
        } else {
            AccsInitHelper.sendAccsDebugEvent("Service $serviceId onSendData:$sentLength dataId:$dataId")
        }
    }

    override fun onUnbind(serviceId: String?, errorCode: Int, info: TaoBaseService.ExtraInfo?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, serviceId, errorCode, info))
        } else {
            AccsInitHelper.sendAccsDebugEvent("Service $serviceId onUnbind, errcode:$errorCode")
        }
    }
}
