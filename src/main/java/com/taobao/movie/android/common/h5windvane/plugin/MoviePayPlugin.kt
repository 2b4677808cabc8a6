/*
 * Handles payment for H5 pages in two ways. The tradePay action pays an order string through
 * PayTask and answers the page with a mapped result code. Payment URLs, arriving either as event
 * 1003 in onEvent or through the specialCashPay action, are handed to H5PayInterceptor.
 * interceptPayUrl is the shared filter: it rejects empty, file, unparsable and login-service URLs,
 * and then accepts only URLs that AlipayUrlWhitelist matches. An intercepted payment's result goes
 * to handlePayResult, which may navigate to a return URL and finish the activity. This listener is
 * passed to WVEventService in init and again in onDestroy. Each method first offers its call to
 * surgeonFlag by id.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.taobao.windvane.extra.uc.WVUCWebView
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.service.WVEventContext
import android.taobao.windvane.service.WVEventListener
import android.taobao.windvane.service.WVEventResult
import android.taobao.windvane.service.WVEventService
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alipay.android.app.pay.H5PayInterceptor
import com.alipay.android.app.pay.PayTask
import com.alipay.android.msp.model.H5PayResultModel
import com.taobao.login4android.Login
import com.taobao.movie.android.common.h5windvane.resourcehandler.H5Utils
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.appinfo.MovieAppInfo
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import unnamed.AlipayUrlWhitelist

/**
 * h5页面支付的操作
 */
class MoviePayPlugin : GalveMexApiPlugin(), WVEventListener {

    /**
     * 回复支付结果
     * @param wvCallBackContext
     * @param resultStatus
     */
    private fun replyPayResult(wvCallBackContext: WVCallBackContext?, resultStatus: String?): Unit {
        if(InstrumentAPI.support(surgeonFlag,"4")){
            surgeonFlag!!.`surgeon$dispatch`("4",arrayOf<Any?>(this, wvCallBackContext, resultStatus))
        }else{
            // getPayCodeOrDefault maps the raw status to the code that the page receives as
            // {"resultCode": code}. Success and failure both use this same shape.
            val payCode = MovieAppInfo.getInstance().getPayCodeOrDefault(resultStatus)
            val result = JSONObject()
            result["resultCode"] = payCode
            wvCallBackContext?.k(result.toJSONString())
        }

    }

    /**
     * 拦截支付相关的URL，交由H5PayInterceptor本地处理支付
     * @param activity 用于唤起支付界面
     * @param finishWebView 是否停止当前webview的加载
     * @return 是否已拦截
     */
    private fun interceptPayUrl(event: WVEventContext, activity: Activity, finishWebView: Boolean): Boolean {
        var isPayUrl: Boolean
        if(InstrumentAPI.support(surgeonFlag,"8")){
            return surgeonFlag!!.`surgeon$dispatch`("8",arrayOf<Any?>(this, event, activity, finishWebView)) as Boolean
        }else{
            val url = event.b
            // The guards return false early, in order. Only a non-empty, non-file, parseable URL
            // without the login service parameter reaches the whitelist check.
            if (url == null || url!!.isEmpty()) {
                LogUtil.logWarning("MoviePayPlugin", "invalid url parameter!")
                return false
            }
            if (url!!.startsWith("file://")) {
                //忽略 file的url地址
                LogUtil.logDebug("MoviePayPlugin", "ignore file scheme!")
                return false
            }

            var uri: Uri? = null
            try {
                uri = H5Utils.parseUri(url)
            } catch (ex: Exception) {
                LogUtil.logException("MoviePayPlugin", ex)
                return false
            }

            val service = H5Utils.getQueryParam(uri!!, "service", null)
            // For example, a URL carrying service=wap.user.common.login is left to the web view
            // even if it would match a payment pattern.
            if ("wap.user.common.login" == service) {
                LogUtil.logDebug("MoviePayPlugin", "ignore url with parameter service " + service!!)
                return false
            }
            // The four whitelist checks run in order and stop at the first match. When id 7 is
            // supported, the dispatched result replaces all four checks.
            if(InstrumentAPI.support(surgeonFlag,"7")){
                isPayUrl = surgeonFlag!!.`surgeon$dispatch`("7",arrayOf<Any?>(this, url)) as Boolean
            }else {
                isPayUrl = AlipayUrlWhitelist.isExterfaceUrl(url)
                if (!isPayUrl) {
                    isPayUrl = AlipayUrlWhitelist.isBatchPaymentUrl(url)
                }
                if (!isPayUrl) {
                    isPayUrl = AlipayUrlWhitelist.isTradePayUrl(url)
                }
                if (!isPayUrl) {
                    isPayUrl = AlipayUrlWhitelist.isRestUrl(url)
                }
            }

            if (!isPayUrl) {
                LogUtil.logDebug("MoviePayPlugin", "url not payment url!")
                return false
            }

            // Only specialCashPay passes true here; the onEvent path leaves loading alone. If the
            // web view is not a WVUCWebView, the safe cast gives null and nothing is stopped.
            if (finishWebView) {
                val webview = event.a as? WVUCWebView
                webview?.stopLoading()
            }

            if(InstrumentAPI.support(surgeonFlag,"5")){
                surgeonFlag!!.`surgeon$dispatch`("5",arrayOf<Any?>(this, url, activity))
            }else {
                val alipay = H5PayInterceptor(activity)
                // On this path the outcome goes only to handlePayResult with the same activity; no
                // reply is sent to a page callback.
                alipay.payInterceptorWithUrl(url, { payResult -> handlePayResult(activity, payResult) }, null)
            }
            // True means the URL was handed to payment, not that the payment succeeded.
            return true
        }

    }

    protected override fun execute(action: String?, params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        if(InstrumentAPI.support(surgeonFlag,"1")){
            return surgeonFlag!!.`surgeon$dispatch`("1",arrayOf<Any?>(this, action, params, wvCallBackContext)) as Boolean
        }else{
            if ("tradePay" == action) {
                if(InstrumentAPI.support(surgeonFlag,"2")){
                    return surgeonFlag!!.`surgeon$dispatch`("2",arrayOf<Any?>(this, params, wvCallBackContext)) as Boolean
                }else{
                    // If params is null or not a JSON object, nothing is sent to the page, yet
                    // tradePay still returns true below.
                    if (params != null) {
                        val paramMap = params.fastJSONfy()
                        if (paramMap != null) {
                            val orderInfo = paramMap.getString("orderStr")
                            // getContext() must be an Activity here, because the cast is unchecked
                            // and would throw otherwise.
                            if (!TextUtils.isEmpty(orderInfo) && getContext() != null) {
                                val activity = getContext() as Activity
                                //支付结果回调
                                val payListener = object : PayTask.OnPayListener {

                                    // Both outcomes pass the raw resultStatus to replyPayResult,
                                    // so the page tells success from failure only by the mapped
                                    // code.
                                    override fun onPayFailed(context: Context, resultStatus: String, memo: String, result: String) {
                                        if(InstrumentAPI.support(surgeonFlag,"2")){
                                            surgeonFlag!!.`surgeon$dispatch`("2",arrayOf<Any?>(this, context, resultStatus, memo, result))
                                        }else{
                                            replyPayResult(wvCallBackContext, resultStatus)
                                        }
                                    }

                                    override fun onPaySuccess(context: Context, resultStatus: String, memo: String, result: String) {
                                        if(InstrumentAPI.support(surgeonFlag,"1")){
                                            surgeonFlag!!.`surgeon$dispatch`("1",arrayOf<Any?>(this, context, resultStatus, memo, result))
                                        }else{
                                            replyPayResult(wvCallBackContext, resultStatus)
                                        }
                                    }

                                }

                                val alipay = PayTask(activity, payListener)


                                val headerUserToken: String
                                // Orders whose biz is "dm" or "hkt" are paid with a header token
                                // and an empty third argument. All other orders use the
                                // two-argument pay with a fixed in-app scheme URL.
                                if ("dm" == paramMap.getString("biz") || "hkt" == paramMap.getString("biz")) {
                                    if(InstrumentAPI.support(surgeonFlag,"3")){
                                        headerUserToken = surgeonFlag!!.`surgeon$dispatch`("3",arrayOf<Any?>(this)) as String
                                    }else{
                                        // The login sid is placed into JSON by string
                                        // concatenation. For example, a sid of abc gives
                                        // {"user_token":"abc","user_token_type": "tbsid"}.
                                        headerUserToken = "{\"user_token\":\"" + Login.getSid() + "\",\"user_token_type\": \"tbsid\"}"
                                    }
                                    alipay.pay(orderInfo, headerUserToken, "")
                                } else {
                                    alipay.pay(orderInfo, "tbmovie://taobao.com/profile")
                                }


                            } else {
                                //异常参数的回复
                                val result = JSONObject()
                                // Reached when orderStr is missing or empty, or when getContext()
                                // is null.
                                result["error"] = 2
                                result["errorMessage"] = "orderStr is invalid!"
                                wvCallBackContext?.k(result.toJSONString())
                            }
                        }
                    }
                }
                return true
            } else if ("specialCashPay" == action) {
                // Wraps the current page URL and web view in an event, so the same filter used for
                // 1003 events applies, with loading stopped on a match.
                val event = WVEventContext()
                event.b = mWebView.url
                event.a = mWebView
                val activity = getContext() as Activity
                interceptPayUrl(event, activity, true)
                // Returns true whether or not the URL was intercepted.
                return true
            }
            // Any other action returns false.
            return false
        }

    }

    override fun onDestroy() {
        if(InstrumentAPI.support(surgeonFlag,"9")){
            surgeonFlag!!.`surgeon$dispatch`("9",arrayOf<Any?>(this))
        }else{
            super.onDestroy()
            WVEventService.c().f(this)
        }

    }

    /**
     * 1003 事件时拦截支付URL
     * @param i
     * @param wvEventContext
     * @param objects
     * @return
     */
    override fun onEvent(i: Int, wvEventContext: WVEventContext?, vararg objects: Any?): WVEventResult {
        var intercepted: Boolean
        if(InstrumentAPI.support(surgeonFlag,"6")){
            return surgeonFlag!!.`surgeon$dispatch`("6",arrayOf<Any?>(this, i, wvEventContext, objects)) as WVEventResult
        }else {
            // Only event id 1003 is examined. A null context or any other id yields
            // WVEventResult(false).
            if (i == 1003) {
                if (wvEventContext == null) {
                    return WVEventResult(false)
                }

                // Same Activity precondition as in tradePay; the cast throws for any other
                // context.
                val activity = getContext() as Activity
                intercepted = interceptPayUrl(wvEventContext, activity, false)
                return WVEventResult(intercepted)
            }

            return WVEventResult(false)
        }
    }

    companion object {
        @JvmStatic
        private var surgeonFlag: ISurgeon? = null
        @JvmStatic
        fun handlePayResult(activity: Activity, payResult: H5PayResultModel?) {
            if(InstrumentAPI.support(surgeonFlag,"10")){
                surgeonFlag!!.`surgeon$dispatch`("10",arrayOf<Any?>(activity, payResult))
            }else{
                // Navigation needs a non-null result, code "9000" and a non-empty returnUrl. For
                // example, "9000" with an empty returnUrl leaves the activity open.
                if(payResult!=null && "9000"==(payResult!!.resultCode)&& !TextUtils.isEmpty(payResult!!.returnUrl)){
                    MovieNavigator.navigateByUrl(activity, payResult!!.returnUrl)
                    // The activity is finished right after navigation is requested.
                    activity.finish()
                }
            }
        }
    }


    init {
        // Runs on construction, so the listener is passed to WVEventService as soon as the plugin
        // exists; onDestroy passes it to the same service again through f.
        WVEventService.c().b(this, 1)
    }
}
