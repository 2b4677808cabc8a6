/*
 * Wraps the UnionPay payment flow: it decides whether the pay tool is downgraded, checks that the
 * UnionPay package is installed, launches payment for a trade number and turns the returned intent
 * into a callback result. Every function first asks InstrumentAPI.support whether the file-level
 * `$surgeonFlag` handler takes its key. If it does, the call is dispatched there and the body
 * below is skipped. Callers start payment with startUnionPay, then pass the intent they get back
 * into handlePayResult.
 */
package com.taobao.movie.android.utils

import android.content.Context
import android.content.Intent
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.appinfo.util.ToastUtil
import com.unionpay.UPPayAssistEx
import org.json.JSONException
import org.json.JSONObject

@Transient
private var `$surgeonFlag`: ISurgeon? = null

/**
 * 配置或开关要求降级支付工具时返回true
 */
fun isPayToolDowngraded(): Boolean {
    val proxyResult =
        InstrumentAPI.support(`$surgeonFlag`, "1")
    if (proxyResult) {
        return `$surgeonFlag`!!.`surgeon$dispatch`(
            "1",
            arrayOf<Any?>()
        ) as Boolean
    }
    // The config value must equal the string "true" exactly. A null provider or a missing key
    // yields null, which does not match, and the second check runs only when the first one fails.
    return Cornerstone.b().getAppConfigProvider()?.getConfigValueBy("NEBULANOTIFY_downgradePayTool") == "true" ||
        Cornerstone.f().isExpected("downgradePayTool", "true", false)
}

val isUnionPayInstalled: Boolean
    get() {
        val proxyResult =
            InstrumentAPI.support(`$surgeonFlag`, "2")
        if (proxyResult) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "2",
                arrayOf<Any?>()
            ) as Boolean
        }
        val installed = ApplicationUtil.isPackageInstalled("com.unionpay")
        LogUtil.logDebug("UnionPayUtils", "isUnionPayInstalled: $installed")
        return installed
    }

/**
 * 用交易流水号打开银联支付页面
 */
fun Context.startUnionPay(tradeNum: String) {
    val proxyResult =
        InstrumentAPI.support(`$surgeonFlag`, "4")
    if (proxyResult) {
        `$surgeonFlag`!!.`surgeon$dispatch`(
            "4",
            arrayOf(this, tradeNum)
        )
        return
    }
    LogUtil.logDebug("UnionPayUtils", "startUnionPay: $tradeNum")
    UPPayAssistEx.startPay(this, null, null, tradeNum, "00")
}

/**
 * 打开支付结果返回处理
 */
fun handlePayResult(
    intent: Intent?,
    callback: UnionPayCallback
) {
    val proxyResult =
        InstrumentAPI.support(`$surgeonFlag`, "3")
    if (proxyResult) {
        `$surgeonFlag`!!.`surgeon$dispatch`(
            "3",
            arrayOf(
                intent,
                callback
            )
        )
        return
    }
    // A null intent ends the call without invoking the callback or showing a toast.
    if (intent == null) {
        return
    }
    LogUtil.logDebug("UnionPayUtils", "onActivityResult: $intent")
    // msg stays empty unless a fail or cancel branch sets it, so the success path and any
    // unrecognised pay_result value show no toast and invoke no callback.
    var msg: String? = ""
    /*
     * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
     *
     */
    val str = intent.extras?.getString("pay_result")
    if (str == null) {
        return
    }
    LogUtil.logDebug("UnionPayUtils", "onPayResult: $str")
    // The comparisons ignore case, so "SUCCESS" and "success" take the same branch.
    if (str.equals("success", true)) {
        // 结果result_data解析成功时，交给回调去校验支付结果
        if (!intent.hasExtra("result_data")) return
        val resultData = intent.extras ?: return
        val result = resultData.getString("result_data") ?: return
        // getString throws JSONException when either sign or data is missing, so a result_data
        // without both keys is reported as FAIL. Both values are only logged, and verifyPayed
        // receives no arguments.
        try {
            val resultJson = JSONObject(result)
            val sign = resultJson.getString("sign")
            val dataOrg = resultJson.getString("data")
            LogUtil.logDebug(
                "UnionPayUtils",
                "onPayResult, data: $dataOrg, sign: $sign"
            )
            callback.verifyPayed()
        } catch (ex: JSONException) {
            msg = "支付失败！"
            callback.onPayResult(UnionPayResult.FAIL)
        }
    } else if (str.equals("fail", true)) {
        msg = "支付失败！"
        callback.onPayResult(UnionPayResult.FAIL)
    } else if (str.equals("cancel", true)) {
        msg = "用户取消了支付"
        callback.onPayResult(UnionPayResult.CANCEL)
    }
    if (!msg.isNullOrEmpty()) {
        ToastUtil.showToastMessage(0, msg, false)
    }
}
