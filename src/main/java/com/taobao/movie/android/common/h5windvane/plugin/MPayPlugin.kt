/*
 * Handles the mpayTrade bridge action by posting the page's orderStr as a JSON body to the
 * MyHttpClient gateway with OkHttp, then turning the pay result into a WVResult for the page.
 * execute checks the host fragment, then the params, then orderStr, in that order. It then stores
 * the callback context in a field and enqueues the request with a NetworkPayCallback that is given
 * the activity and this plugin. The four OpenSdkInterfaces overrides each log their channel and
 * pass the PayResult to notifyResult, which reads the stored context, so the field must be set
 * before the request goes out.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult

import com.alibaba.pictures.ut.DogCat
import com.pelsaro.pay.sdk.NetworkPayCallback
import com.pelsaro.pay.sdk.OpenSdk
import com.pelsaro.pay.sdk.base.PayResult
import com.pelsaro.pay.sdk.interfaces.OpenSdkInterfaces
import com.pelsaro.pay.sdk.util.MyHttpClient
import com.pelsaro.pay.sdk.util.TrustAllManager
import com.taobao.movie.android.commonui.utils.UiUtils
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import com.youku.arch.v3.util.LogUtil

import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import unnamed.AppKeyBuilder

class MPayPlugin : GalveMexApiPlugin(), OpenSdkInterfaces {

    companion object {

    }

    /**
     * Set by each accepted mpayTrade call and read by notifyResult; a later call replaces it, so a
     * result arriving afterwards goes to the newest page context.
     */
    private var callbackContext: WVCallBackContext? = null

    /**
     * 统一处理 支付结果
     */
    private fun notifyResult(payResult: PayResult?) {

        // Status "9000" is rewritten to "0" before it reaches the page, e.g. 9000 gives errorCode
        // 0 while 4000 stays 4000. A null PayResult gives null for every field.
        var correctResultStatus = payResult?.resultStatus

        val result = WVResult()

        if (payResult?.resultStatus?.equals("9000") == true) {
            correctResultStatus = "0"
        }
        result.b("result", payResult?.result)
        result.b("errorCode", correctResultStatus)
        result.b("errorMessage", payResult?.memo)
        // track
        DogCat.event().setPageName("Page_TppBridgeMPay").setEventName("payResult")
            .params(
                "result", "${payResult?.result}",
                "errorCode", "${correctResultStatus}",
                "errorMessage", "${payResult?.memo}",
                "realResult", "${payResult?.resultStatus}"
            ).send()

        callbackContext?.j(result)
    }

    override fun execute(action: String?, params: String?, context: WVCallBackContext?): Boolean {
        var handled = false
        if ("mpayTrade" == action) {
            handled = true

            // Each failed check calls d with a message, logs a paramsError event and returns true
            // early, so no request is built.
            if (fragment == null || fragment?.activity == null || !UiUtils.isFragmentValid(
                    fragment
                )
            ) {
                context?.d("容器环境异常")
                DogCat.event().setPageName("Page_TppBridgeMPay").setEventName("paramsError")
                    .params("msg", "容器环境异常").send()
                return handled
            }

            if (params.isNullOrEmpty()) {
                context?.d("支付参数为空")
                DogCat.event().setPageName("Page_TppBridgeMPay").setEventName("paramsError")
                    .params("msg", AppKeyBuilder.format("支付参数为空, params=", params)).send()
                return handled
            }
            // If fastJSONfy yields null, orderStr is null too and the next check rejects the call.
            val jsonObject = params.fastJSONfy()
            val orderStr = jsonObject?.getString("orderStr")
            if (orderStr.isNullOrEmpty()) {
                context?.d("支付参数为空")
                DogCat.event().setPageName("Page_TppBridgeMPay").setEventName("paramsError")
                    .params("msg", AppKeyBuilder.format("支付参数为空, orderStr=", orderStr)).send()
                return handled
            }

            // Stored only after all checks pass and before the request is queued, because
            // notifyResult reads it later.
            callbackContext = context

            val isTest = 0
            OpenSdk.setServerEnvironment(isTest)

            val openSdkCallback = NetworkPayCallback(fragment?.activity, this)
            // orderStr is sent unchanged as the JSON body, and the User-Agent header is replaced
            // with a fixed value.
            val body: RequestBody = RequestBody.create(MyHttpClient.jsonMediaType, orderStr)
            val request = Request.Builder().url(MyHttpClient.openApiGatewayUrl).post(body)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", "macaupay")
                .addHeader("Content-Type", "application/json")
                .addHeader("accept", "*/*")
                .addHeader("connection", "Keep-Alive").build()

            // 获取请求结果
            val httpClient =
                if (MyHttpClient.openApiGatewayUrl == "https://sitopenapi.macaupay.com.mo/masl/umpg/gateway/" ||
                    MyHttpClient.openApiGatewayUrl == "https://uatopenapi.macaupay.com.mo/masl/umpg/gateway"
                ) {
                    try {
                        val trustAllCerts = arrayOf<TrustManager>(TrustAllManager())
                        val sslContext = SSLContext.getInstance("SSL")
                        sslContext.init(null, trustAllCerts, SecureRandom())
                        val sslSocketFactory = sslContext.socketFactory
                        val ok = OkHttpClient.Builder()
                        ok.sslSocketFactory(sslSocketFactory)
                        ok.connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
                            .build()
                    } catch (e: Exception) {
                        OkHttpClient()
                    }
                } else {//生产环境，不信任所有证书
                    // For any other gateway URL, the client is built once with a 35-second connect
                    // timeout and kept in MyHttpClient.httpClient for later calls.
                    if (MyHttpClient.httpClient == null) {
                        val builder = OkHttpClient.Builder()
                        builder.connectTimeout(35, TimeUnit.SECONDS)
                        MyHttpClient.httpClient = builder.build()
                    }
                    MyHttpClient.httpClient!!
                }
            // enqueue runs the call off the calling thread, so execute returns true before any pay
            // result exists.
            httpClient.newCall(request).enqueue(openSdkCallback)
        }

        return handled
    }

    /**
     * This and the three overrides below differ only in their log text; every channel ends in
     * notifyResult.
     */
    override fun MPayInterfaces(payResult: PayResult?) {
        LogUtil.d("TppBridgeMPay", "MPay 的回调结果")

        notifyResult(payResult)
    }


    override fun WeChatPayInterfaces(payResult: PayResult?) {
        LogUtil.d("TppBridgeMPay", "WeChat 的回调结果")

        notifyResult(payResult)
    }

    override fun AliPayInterfaces(payResult: PayResult?) {
        LogUtil.d("TppBridgeMPay", "AliPay 的回调结果")

        notifyResult(payResult)
    }

    override fun OpenSDKInterfaces(payResult: PayResult?) {
        LogUtil.d("TppBridgeMPay", "OpenSDK 的回调结果")

        notifyResult(payResult)
    }
}
