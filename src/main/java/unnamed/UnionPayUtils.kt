/*
 * Helpers for the UPPayAssistEx payment plugin. They cover a remote downgrade switch, a check that
 * the plugin package is installed, and starting a payment for a trade number. handleResult turns
 * the plugin's result intent into UnionPayCallback calls and a toast.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.taobao.movie.android.utils.UnionPayCallback
import com.taobao.movie.android.utils.UnionPayResult
import com.unionpay.UPPayAssistEx
import org.json.JSONException
import org.json.JSONObject

/**
 * 获取降级开关
 * @return true表示降级
 */
fun isDowngradeEnabled(): Boolean {
    // The downgrade is on when either source reports "true". With no config provider, only the
    // notify-group check decides.
    return AppEntry.dispatcher.appConfigProvider?.getConfigValueBy("NEBULANOTIFY_downgradePayTool") == "true" || AppEntry.notifyGroups.isExpected("downgradePayTool", "true", false)
}

/**
 * 处理银联支付回调
 */
fun handleResult(intent: Intent?, callback: UnionPayCallback) {
    if (intent == null) return

    Logger4.log("UnionPayUtils", "onActivityResult: $intent")
    // This stays empty unless a fail, a cancel or a malformed success sets a message, so a success
    // that reaches verifyPayed shows no toast.
    var toastMsg: String? = ""
    val bundle = intent.extras
    if (bundle != null) {
        val payResult = bundle.getString("pay_result")
        if (payResult != null) {
            Logger4.log("UnionPayUtils", "onPayResult: $payResult")
            if (payResult.equals("success", ignoreCase = true)) {
                // A success without result_data calls neither callback method.
                if (intent.hasExtra("result_data")) {
                    val result = intent.extras ?: return
                    val resultData = result.getString("result_data") ?: return
                    try {
                        val resultJson = JSONObject(resultData)
                        // Only JSON that has both sign and data reaches verifyPayed; both values
                        // are logged here, not checked. Unparsable JSON or a missing key throws
                        // JSONException, which is reported as a failure.
                        val sign = resultJson.getString("sign")
                        val dataOrg = resultJson.getString("data")
                        Logger4.log("UnionPayUtils", "onPayResult, data: $dataOrg, sign: $sign")
                        callback.verifyPayed()
                    } catch (e: JSONException) {
                        callback.onPayResult(UnionPayResult.FAIL)
                        toastMsg = "支付失败！"
                    }
                }
            } else if (payResult.equals("fail", ignoreCase = true)) {
                callback.onPayResult(UnionPayResult.FAIL)
                toastMsg = "支付失败！"
            } else if (payResult.equals("cancel", ignoreCase = true)) {
                callback.onPayResult(UnionPayResult.CANCEL)
                toastMsg = "用户取消了支付"
            }
            if (!toastMsg.isNullOrEmpty()) {
                ToastHelper.showToast(0, toastMsg, false)
            }
        }
    }
}

/**
 * 是否安装了银联插件
 */
fun isUnionPayInstalled(): Boolean {
    val isUnionPayInstalled = AppInstallChecker.isInstalled("com.unionpay")
    Logger4.log("UnionPayUtils", "isUnionPayInstalled: $isUnionPayInstalled")
    return isUnionPayInstalled
}

/**
 * 开始进行银联支付
 * @param tradeNum 支付流水
 */
fun Context.startPay(tradeNum: String) {
    Logger4.log("UnionPayUtils", "startUnionPay: $tradeNum")

    // Only the trade number comes from the caller; the two nulls and the mode string are passed on
    // unchanged.
    UPPayAssistEx.startPay(this, null, null, tradeNum, "00")
}
