/*
 * Carries out Alipay payments for a WindVane web container, started either from JS bridge calls in
 * execute or from web-view events in onEvent. The "tradePay" action builds a PayTask from the
 * order string. "specialCashPay" and event 1003 both send a URL through interceptPayUrl.
 * interceptPayUrl filters the URL and hands any that pass to H5PayInterceptor. Every method first
 * checks the shared surgeonFlag, and when it supports that method's key, the call is dispatched to
 * it and the local body is skipped.
 */
package unnamed

import android.app.Activity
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
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.appinfo.MovieAppInfo
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy

/**
 * 支付wv插件，支持支付宝支付
 */
class MoviePayPlugin : GalveMexApiPlugin, WVEventListener {

    /**
     * Passes this listener, with 1, to WVEventService.c().b. onDestroy later passes the same
     * instance to f.
     */
    constructor() {
        WVEventService.c().b(this, 1)
    }

    /**
     * Returns true only after the URL passes every filter and has been handed on for payment. Each
     * early false leaves the web view to carry on as normal. isSpecialCashPay is true only when
     * called from execute's "specialCashPay" branch.
     */
    private fun interceptPayUrl(event: WVEventContext, activity: Activity, isSpecialCashPay: Boolean): Boolean {
        var surgeonFlag = surgeonFlag
        // When key "8" is supported, the whole method is delegated and its Boolean is returned
        // unchanged.
        if (surgeonFlag != null && InstrumentAPI.support(surgeonFlag, "8")) {
            return surgeonFlag.`surgeon$dispatch`("8", arrayOf<Any>(this, event, activity, isSpecialCashPay)) as Boolean
        }
        // event.b is read as the URL. The "specialCashPay" branch fills it with the web view's
        // current URL.
        val url = event.b
        if (url.isNullOrEmpty()) {
            Logger4.warn("MoviePayPlugin", "invalid url parameter!")
            return false
        }

        if (url.startsWith("file://")) {
            Logger4.info("MoviePayPlugin", "ignore file scheme!")
            return false
        }
        val uri: Uri
        try {
            // A URL that fails to parse is logged and counts as not intercepted.
            uri = UrlUtils2.parseUri(url)
        } catch (e: Exception) {
            Logger4.error("MoviePayPlugin", e)
            return false
        }
        val service = UrlUtils2.getQueryParameter(uri, "service", null)
        // This check runs before the whitelist, so a URL with service=wap.user.common.login is
        // never intercepted, even if the whitelist would match it.
        if ("wap.user.common.login" == service) {
            Logger4.info("MoviePayPlugin", "ignore url with parameter service " + service)
            return false
        }
        surgeonFlag = MoviePayPlugin.surgeonFlag
        // Key "7" replaces only the whitelist decision. The four whitelist checks stop at the
        // first match.
        val isPaymentUrl = if (surgeonFlag != null && InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag.`surgeon$dispatch`("7", arrayOf<Any>(this, url)) as Boolean
        } else {
            AlipayUrlWhitelist.isAlipayUrl(url) || AlipayUrlWhitelist.isTradePayUrl(url) ||
                    AlipayUrlWhitelist.isBatchPaymentUrl(url) ||
                    AlipayUrlWhitelist.isRestUrl(url)
        }
        if (!isPaymentUrl) {
            Logger4.info("MoviePayPlugin", "url not payment url!")
            return false
        }
        // Loading is stopped only on the special cash path, and only when event.a is a
        // WVUCWebView. Any other view type is left loading.
        if (isSpecialCashPay) {
            val webView = event.a
            var ucWebView: WVUCWebView? = null
            if (webView is WVUCWebView) {
                ucWebView = webView
            }
            ucWebView?.stopLoading()
        }
        surgeonFlag = MoviePayPlugin.surgeonFlag
        // Key "5" replaces only the handoff. The method still returns true afterwards.
        if (surgeonFlag != null && InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag.`surgeon$dispatch`("5", arrayOf<Any>(this, url, activity))
        } else {
            val payTask = H5PayInterceptor(activity)
            payTask.payInterceptorWithUrl(url, CallbackAdapter(activity), null)
        }
        return true
    }

    /**
     * Returns true for both known actions, even when they end early without doing anything.
     * Returns false for any other action name.
     */
    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        var surgeonFlag = surgeonFlag
        if (surgeonFlag != null && InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag.`surgeon$dispatch`("1", arrayOf<Any?>(this, action, params, callbackContext)) as Boolean
        }
        val activity: Activity
        when (action) {
            "tradePay" -> {
                surgeonFlag = MoviePayPlugin.surgeonFlag
                if (surgeonFlag != null && InstrumentAPI.support(surgeonFlag, "2")) {
                    return surgeonFlag.`surgeon$dispatch`("2", arrayOf<Any?>(this, params, callbackContext)) as Boolean
                }
                // Null or non-JSON params end the call without invoking callbackContext.
                if (params == null) {
                    return true
                }
                val jsonObject = params.fastJSONfy()
                if (jsonObject == null) {
                    return true
                }
                val orderInfo = jsonObject.getString("orderStr")
                // A missing orderStr or a null context sends {"error":2,"errorMessage":"orderStr
                // is invalid!"} through callbackContext.k.
                if (TextUtils.isEmpty(orderInfo) || context == null) {
                    val result = JSONObject()
                    result.put("error", 2)
                    result.put("errorMessage", "orderStr is invalid!")
                    callbackContext?.k(result.toJSONString())
                    return true
                }
                val payResultListener = PayResultListener(this, callbackContext)
                // Requires context to be an Activity, since the cast throws otherwise.
                activity = context as Activity
                val payTask = PayTask(activity, payResultListener)
                // For biz "dm" or "hkt", the three-argument pay receives an authInfo JSON string
                // built from the login sid. For example, sid abc gives
                // {"user_token":"abc","user_token_type": "tbsid"}. Every other biz uses the
                // two-argument form with the tbmovie profile URI.
                if ("dm" == jsonObject.getString("biz") || "hkt" == jsonObject.getString("biz")) {
                    surgeonFlag = MoviePayPlugin.surgeonFlag
                    val authInfo = if (surgeonFlag != null && InstrumentAPI.support(surgeonFlag, "3"))
                        surgeonFlag.`surgeon$dispatch`("3", arrayOf<Any>(this)) as String?
                    else {
                        val sid = Login.getSid()
                        StringConcat.join("{\"user_token\":\"", sid, "\",\"user_token_type\": \"tbsid\"}")
                    }
                    payTask.pay(orderInfo, authInfo, "")
                } else {
                    payTask.pay(orderInfo, "tbmovie://taobao.com/profile")
                }
                return true
            }
            "specialCashPay" -> {
                // Builds an event from mWebView, with its URL in b and the view in a.
                // interceptPayUrl's result is ignored, so this branch returns true.
                val event: WVEventContext
                event = WVEventContext()
                event.b = mWebView.url
                event.a = mWebView
                activity = context as Activity
                interceptPayUrl(event, activity, true)
                return true
            }
            else -> return false
        }
    }

    override fun onDestroy() {
        val surgeonFlag = surgeonFlag
        // When key "9" is supported, both super.onDestroy and the WVEventService call are skipped.
        if (surgeonFlag != null && InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag.`surgeon$dispatch`("9", arrayOf<Any>(this))
            return
        }
        super.onDestroy()
        WVEventService.c().f(this)
    }

    /**
     * 收到 1003 事件时检查并拦截支付链接
     */
    override fun onEvent(id: Int, event: WVEventContext?, vararg params: Any): WVEventResult {
        val surgeonFlag = surgeonFlag
        if (surgeonFlag != null && InstrumentAPI.support(surgeonFlag, "6")) {
            return surgeonFlag.`surgeon$dispatch`("6", arrayOf<Any?>(this, id, event, params)) as WVEventResult
        }
        // Only id 1003 is handled, and its result wraps interceptPayUrl's Boolean. A null event,
        // or any other id, yields WVEventResult(false).
        if (id == 1003) {
            if (event == null) {
                return WVEventResult(false)
            }
            val activity: Activity
            activity = context as Activity
            val isIntercepted = interceptPayUrl(event, activity, false)
            return WVEventResult(isIntercepted)
        }
        return WVEventResult(false)
    }

    companion object {
        /**
         * One flag is shared by every instance and by both companion functions. While it is null,
         * every method runs its local body.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Maps resultCode through getPayCodeOrDefault and sends {"resultCode": mapped} through k.
         * A null context means nothing is sent.
         */
        @JvmStatic fun sendResultCode(yy: MoviePayPlugin, context: WVCallBackContext?, resultCode: String?) {
            var surgeonFlag = surgeonFlag
            if (surgeonFlag != null && InstrumentAPI.support(surgeonFlag, "4")) {
                surgeonFlag.`surgeon$dispatch`("4", arrayOf<Any?>(yy, context, resultCode))
                return
            }
            val alipayCode = MovieAppInfo.getInstance().getPayCodeOrDefault(resultCode)
            val result = JSONObject()
            result.put("resultCode", alipayCode)
            context?.k(result.toJSONString())
        }

        @JvmStatic fun navigateReturnUrl(activity: Activity, resultModel: H5PayResultModel?) {
            var surgeonFlag = surgeonFlag
            if (surgeonFlag != null && InstrumentAPI.support(surgeonFlag, "10")) {
                surgeonFlag.`surgeon$dispatch`("10", arrayOf<Any?>(activity, resultModel))
                return
            }
            // Navigates only when the model is non-null, its resultCode equals "9000" and its
            // returnUrl is non-empty. The activity is finished right after. In every other case
            // nothing happens.
            if (resultModel != null && "9000" == resultModel.resultCode && !TextUtils.isEmpty(resultModel.returnUrl)) {
                MovieNavigator.canOpenUrl(activity, resultModel.returnUrl)
                activity.finish()
            }
        }
    }
}
