/*
 * Bridges an H5 container call named mpayTrade to a payment SDK. execute picks a live Activity,
 * takes orderStr from the JSON params, posts it to MPayConfig's gateway with OkHttp, and passes
 * the response to a callback built by OpenSdk.f. Results come back through the four
 * OpenSdkInterfaces overrides, and each of them forwards to sendResult. sendResult maps the
 * outcome to a WVResult, sends a tracking event and answers the stored callback. The callback
 * field links the two halves: it is set only after orderStr is valid, so results go to the latest
 * call that got that far.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONObject
import com.pelsaro.pay.sdk.OpenSdk
import com.pelsaro.pay.sdk.base.PayResult
import com.pelsaro.pay.sdk.interfaces.OpenSdkInterfaces
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

open class MPayBridgePlugin : GalveMexApiPlugin(), OpenSdkInterfaces {

    /**
     * Assigned in execute just before the network call and never cleared; sendResult does nothing
     * with it when it is null.
     */
    private var callback: WVCallBackContext? = null

    private fun sendResult(payResult: PayResult?) {
        val wvResult = WVResult()
        // A status of "9000" reaches H5 as errorCode "0", and any other status passes through
        // unchanged. A null PayResult gives null fields, and the tracking event then sends the
        // string "null".
        val result = payResult?.run {
            if(resultStatus == "9000") "0" else resultStatus
        }
        wvResult.b("result", payResult?.result)
        wvResult.b("errorCode", result)
        wvResult.b("errorMessage", payResult?.memo)
        UtTracker.event(TrackScope.DEFAULT, "Page_TppBridgeMPay", "payResult").send(
            "result", payResult?.result.toString(),
            "errorCode", result.toString(),
            "errorMessage", payResult?.memo.toString(),
            "realResult", payResult?.resultStatus.toString()
        )
        callback?.j(wvResult)
    }

    /**
     * Resolves a Context to its Activity through ViewUtils and returns it only if UiUtils reports
     * it alive; a null context gives null.
     */
    private fun findActivity(current: Context?): Activity? {
        val context = if (current != null) ViewUtils.getActivity(current) else null
        if (context != null && UiUtils.isActivityAlive(context)) {
            return context
        }
        return null
    }

    /**
     * The four callbacks differ only in their log line.
     */
    override fun AliPayInterfaces(result: PayResult?) {
        Logger.info("TppBridgeMPay", "AliPay 的回调结果")
        sendResult(result)
    }

    override fun MPayInterfaces(result: PayResult?) {
        Logger.info("TppBridgeMPay", "MPay 的回调结果")
        sendResult(result)
    }

    override fun OpenSDKInterfaces(result: PayResult?) {
        Logger.info("TppBridgeMPay", "OpenSDK 的回调结果")
        sendResult(result)
    }

    override fun WeChatPayInterfaces(result: PayResult?) {
        Logger.info("TppBridgeMPay", "WeChat 的回调结果")
        sendResult(result)
    }

    override fun execute(action: String?, params: String?, callContext: WVCallBackContext?): Boolean {
        var flag = false
        // Any other action returns false. mpayTrade returns true even when it fails, and its
        // failures are reported through callContext instead.
        if (action == "mpayTrade") {
            // 优先使用宿主Fragment上的Activity
            val fragment: Fragment? = fragment
            // Activity fallback order: a live host fragment, then the container's mContext, then
            // the context reached from callContext, then the app's top activity. Each candidate
            // must be alive.
            val activity: Activity? = (if (fragment != null && UiUtils.isFragmentAlive(fragment)) {
                fragment.activity
            } else {
                null
            }) ?: let {
                // 其次使用容器类的Context上的Activity
                val containerCtxActivity = findActivity(mContext)
                if (containerCtxActivity != null) {
                    Logger.info("MPayPlugin", "无宿主Fragment，降级使用容器Context上的Activity")
                    containerCtxActivity
                } else {
                    // 再次使用WVCallBackContext上的Activity
                    val ctxActivity = findActivity(callContext?.h()?.context)
                    if (ctxActivity != null) {
                        Logger.info("MPayPlugin", "无宿主Fragment，降级使用WebView上的Activity")
                        ctxActivity
                    } else {
                        // 最后使用当前栈顶的Activity
                        val topActivity = AppServices.appInfo().topActivity
                        val dispatchActivity =
                            if (topActivity == null || !UiUtils.isActivityAlive(topActivity)) {
                                null
                            } else {
                                topActivity
                            }
                        if (dispatchActivity != null) {
                            Logger.info("MPayPlugin", "无宿主Fragment，兜底使用栈顶Activity")
                        }
                        dispatchActivity
                    }
                }
            }
            // With no live Activity nothing is sent; a message goes back to callContext and a
            // paramsError event is tracked.
            if (activity == null) {
                callContext?.d("容器环境异常")
                UtTracker.event(TrackScope.DEFAULT, "Page_TppBridgeMPay", "paramsError")
                    .send("msg", "容器环境异常")
            } else if (params != null && !params.isEmpty()) {
                //解析H5请求参数
                val jsonObject: JSONObject? = params.fastJSONfy()
                val orderStr = jsonObject?.getString("orderStr")
                // A JSON object that has no orderStr, or has an empty one, stops here with the
                // same kind of report.
                if (orderStr == null || orderStr.isEmpty()) {
                    callContext?.d("支付参数为空")
                    UtTracker.event(TrackScope.DEFAULT, "Page_TppBridgeMPay", "paramsError")
                        .send("msg", "支付参数为空, orderStr=$orderStr")
                } else {
                    // The callback is stored only after validation, so an earlier failed call
                    // leaves any previous callback in place.
                    callback = callContext
                    //设置OpenSDK的环境
                    if (AppServices.appInfo().debugable()) {
                        if (AppServices.preferences().getBoolean("debugUsedUat", false)) { //uat模式下用uat环境
                            OpenSdk.d(2)
                            OpenSdk.e(2)
                        } else {
                            OpenSdk.d(0)
                        }
                    } else {
                        OpenSdk.d(0)
                    }
                    val payResultFilter: IntentFilter = OpenSdk.a

                    val networkPayCallback =
                        OpenSdk.f(activity, this)
                    // orderStr is posted unchanged as the body with MPayConfig.mediaType, and
                    // User-Agent is replaced by a fixed value.
                    val requestBody = RequestBody.create(MPayConfig.mediaType, orderStr)
                    val request = Request.Builder()
                        .url(MPayConfig.gatewayUrl)
                        .post(requestBody)
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", "macaupay")
                        .addHeader("Content-Type", "application/json")
                        .addHeader("accept", "*/*")
                        .addHeader("connection", "Keep-Alive")
                        .build()
                    // For the two listed gateway URLs, a new client with a 10 s connect and 20 s
                    // read timeout is built on every call. Otherwise one client with a 35 s
                    // connect timeout is created once and cached in MPayConfig.client.
                    val okHttpClient = if (
                        MPayConfig.gatewayUrl == "https://sitopenapi.macaupay.com.mo/masl/umpg/gateway/"
                        || MPayConfig.gatewayUrl == "https://uatopenapi.macaupay.com.mo/masl/umpg/gateway"
                    ) {
                        try {
                            OkHttpClient.Builder()
                                .connectTimeout(10, TimeUnit.SECONDS)
                                .readTimeout(20, TimeUnit.SECONDS)
                                .build()
                        } catch (e: Exception) {
                            OkHttpClient()
                        }
                    } else {
                        MPayConfig.client ?: let {
                            val builder = OkHttpClient.Builder().apply {
                                connectTimeout(35, TimeUnit.SECONDS)
                            }
                            MPayConfig.client = builder.build()
                            MPayConfig.client
                        }
                    }
                    // enqueue is asynchronous, so execute returns before any response reaches
                    // networkPayCallback.
                    okHttpClient.newCall(request).enqueue(networkPayCallback)
                }
            } else {
                callContext?.d("支付参数为空")
                UtTracker.event(TrackScope.DEFAULT, "Page_TppBridgeMPay", "paramsError")
                    .send("msg", "支付参数为空, params=$params")
            }
            flag = true
        }
        return flag
    }
}
