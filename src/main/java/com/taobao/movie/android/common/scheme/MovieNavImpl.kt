/*
 * Turns URL strings and Uris into page navigation and starts Alipay payments. URL strings are
 * trimmed and parsed in url2Uri, then handleUri records the utm and spm query values for tracking.
 * It next offers the Uri to the registered interceptors, and if none handles it, passes it to
 * openPage, which rewrites sqm and dispatches on MovieNavigator.getUrlType. The interceptor list
 * is the only mutable state. gotoPayForResult starts a payment whose outcome returns later through
 * handlePayResult, which calls the caller's callback, follows a redirect URI or routes to order
 * pages itself.
 */
package com.taobao.movie.android.common.scheme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.common.IPayResultCallback
import com.alibaba.pictures.cornerstone.common.PayChannelEnum
import unnamed.ActionUriHelper
import com.alibaba.pictures.cornerstone.impl.nav.NavigatorHandler
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy
import com.alibaba.pictures.ut.DogCat
import com.alipay.android.app.pay.PayTask
import com.taobao.login4android.Login
import com.taobao.movie.android.common.util.CityUtil
import com.taobao.movie.android.commonui.utils.SqmKeeper
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.appinfo.util.ToastUtil
import unnamed.BundleBuilder2
import unnamed.UriTypeLogger
import unnamed.UrlParamAppender
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class MovieNavImpl : INavigator {
    private val tag = "MovieNavImpl"
    /**
     * Index 0 is asked first. Being a copy-on-write list, handleInterceptor iterates a snapshot,
     * so registering or removing during a dispatch does not disturb that loop.
     */
    private val interceptors: MutableList<INavigator.INavigatorInterceptor> =
        CopyOnWriteArrayList<INavigator.INavigatorInterceptor>()

    override fun from(context: Context?): INavigator.INavHandler {
        val realImpl = this
        // Returns the handler that NavigatorHandler builds around this instance once it is given
        // the context.
        return NavigatorHandler(realImpl).from(context)
    }

    override fun handleFlutterPage(context: Context?, pageName: String, params: Bundle?, requestCode: Int?): Boolean {
        // Flutter pages are not opened here; the call only logs and returns false.
        Cornerstone.logProxy.e(tag, "handleFlutterPage")
        return false
    }

    override fun handleH5Url(context: Context?, url: String?, params: Bundle?, requestCode: Int?): Boolean {
        // Goes straight to openPage, skipping the tracking and interceptors in handleUri; any
        // exception from parsing or opening is logged and reported as false.
        return try {
            val uri: Uri = Uri.parse(url)
            //1、传给h5容器
            openPage(
                context ?: Cornerstone.application,
                uri, params, requestCode
            )
        } catch (e: Exception) {
            Cornerstone.logProxy.e(tag, "handleH5Url-error::$e")
            false
        }
    }

    /**
     * Three outcomes, tried in order: a caller callback takes over completely; otherwise the
     * tppBiz scene follows moviePayRedirectUri; otherwise toasts and order-page routing run here.
     * Only the status string "9000" counts as success, so null or any other value takes the
     * failure path.
     */
    fun handlePayResult(
        context: Context?,
        payChannel: String?,
        resultStatus: String?,
        resultMemo: String?,
        result: String?,
        orderInfo: Bundle?,
        callBack: IPayResultCallback?
    ) {
        // Without a context neither the callback nor navigation can run, so the result is dropped
        // after logging.
        if (context == null) {
            LogUtil.logError(tag, "handlePayResult:error:context==null")
            return
        }
        val isSuccess = TextUtils.equals(resultStatus, "9000")
        if (callBack != null) {
            //自定义支付回调
            if (isSuccess) {
                callBack.onSuccess(context, payChannel, resultStatus, resultMemo, result, orderInfo)
            } else {
                callBack.onFail(context, payChannel, resultStatus, resultMemo, result, orderInfo)
            }
            // Returning here keeps the default toasts and navigation from running after a custom
            // callback.
            return
        }

        //tpp处理
        if ("tppBiz" == orderInfo?.getString("alipay_scene")) {
            //使用moviePayRedirectUri跳转
            val redirectUri = orderInfo?.getString("moviePayRedirectUri")
            // The redirect is followed whether the payment succeeded or failed, and no toast is
            // shown in this scene.
            Cornerstone.navigatorProxy.handleUrl(context, redirectUri)
            return
        }

        //默认处理
        if (isSuccess) {
            ToastUtil.showToastMessage(0, "支付成功", false)
        } else {
            // A failure toast appears only for an empty status or the codes 4000 and 6002; other
            // failure codes still navigate, but silently.
            if (resultStatus.isNullOrEmpty() || resultStatus == "4000" || resultStatus == "6002") {
                ToastUtil.showToastMessage(0, "支付失败", false)
            }
        }

        val orderId: String? = orderInfo?.getString("orderid")

        // Without an order id no detail page can be named, so home opens first and then the order
        // list route.
        if (orderId.isNullOrEmpty()) {
            val proxy = NavigatorProxy
            proxy.handleUrl(context, "tbmovie://taobao.com/home")
            proxy.handleUrl(context, "tbmovie://my_showorder")
        } else {

            if (isSuccess) {
                // A success with an order id goes to the pay-success route keyed by orderId.
                val params = BundleBuilder2.of("orderId", orderId)
                Cornerstone.navigatorProxy.handleUrl(context, "tbmovie://purchase_pay_success", params)
            } else {
                //跳转HN订单详情
                val param = Bundle()
                param.putString("orderId", orderId)
                // payResult is always false here, because this branch runs only when isSuccess is
                // false.
                param.putBoolean("payResult", isSuccess)
                param.putBoolean("HNCreateOrderPage", true)

                val proxy = NavigatorProxy
                // Home is opened before the order details, in the same order as the branch without
                // an order id.
                proxy.handleUrl(context, "tbmovie://taobao.com/home")
                proxy.handleUrl(context, "tbmovie://my_hn_orderdetails", param)
            }
        }
    }

    /**
     * Returns immediately after starting the payment; the outcome arrives later in handlePayResult
     * through the listener below. Any channel other than ALI_PAY returns with no callback, and
     * requestCode is not used.
     */
    override fun gotoPayForResult(
        activity: Context?,
        payChannel: String?,
        orderInfo: Bundle?,
        requestCode: Int?,
        callBack: IPayResultCallback?
    ) {
        if (PayChannelEnum.ALI_PAY.name != payChannel) {
            return
        }

        // A non-Activity context is replaced by the top Activity from appInfoProxy; if that is not
        // an Activity either, PayTask receives null.
        val context = if (activity is Activity)
            activity
        else Cornerstone.appInfoProxy.getTopActivity()

        val topActivity = context as? Activity
        val alipay = PayTask(topActivity, object : PayTask.OnPayListener {
            override fun onPaySuccess(resultContext: Context?, resultStatus: String?, resultMemo: String?, result: String?) {
                // Success and failure share handlePayResult, which tells them apart by
                // resultStatus rather than by which listener method fired.
                handlePayResult(resultContext, payChannel, resultStatus, resultMemo, result, orderInfo, callBack)
            }

            override fun onPayFailed(resultContext: Context?, resultStatus: String?, resultMemo: String?, result: String?) {
                handlePayResult(resultContext, payChannel, resultStatus, resultMemo, result, orderInfo, callBack)
            }
        })

        // The alipay_param entry is passed to PayTask as the order string; a missing entry passes
        // null.
        val outTradeId: String? = orderInfo?.getString("alipay_param")

        LogUtil.logDebug("ut_login_upgrade", "order_orderInfo: " + orderInfo)

        // The tppBiz scene passes the order's own redirect URI. Every other scene sends the
        // session auth JSON and a pay-success route built from orderid, which would carry the text
        // null if orderid is missing.
        if ("tppBiz" == orderInfo?.getString("alipay_scene")) {
            alipay.pay(outTradeId, orderInfo?.getString("moviePayRedirectUri"))
        } else {
            alipay.pay(
                outTradeId, getSidAuthJson(), "tbmovie://purchase_pay_success?orderId=${orderInfo?.getString("orderid")}"
            )
        }
    }

    // 以淘宝sid作为用户授权信息
    private fun getSidAuthJson(): String {
        // The login sid goes between a prefix and a suffix that together form a user_token JSON
        // object with token type tbsid.
        return UrlParamAppender.append("{\"user_token\":\"", Login.getSid(), "\",\"user_token_type\": \"tbsid\"}")
    }

    override fun handleUrl(context: Context, url: String?): Boolean {
        // Every handleUrl overload converts through url2Uri, so a null, empty or unparsable URL
        // reaches handleUri as null, and handleUri then returns false.
        return handleUri(context, url2Uri(url))
    }

    override fun handleUrl(context: Context, url: String?, params: Bundle?): Boolean {
        return handleUri(context, url2Uri(url), params)
    }

    override fun handleUrl(context: Context, url: String?, params: Bundle?, requestCode: Int): Boolean {
        return handleUri(context, url2Uri(url), params, requestCode)
    }

    override fun handleUri(context: Context, uri: Uri?): Boolean {
        // The cast selects the three-argument overload with no params instead of the one taking a
        // request code.
        return handleUri(context, uri, null as Bundle?)
    }

    override fun handleUri(context: Context, uri: Uri?, params: Bundle?, requestCode: Int): Boolean {
        // A fresh Bundle is made when params is null, so the request code has a place to be stored
        // before the three-argument handleUri runs.
        val realParams: Bundle = params ?: Bundle()
        NavigatorUtil.setPicNavRequestCode(realParams, requestCode)
        return handleUri(context, uri, realParams)
    }

    override fun handleUri(context: Context, uri: Uri?, params: Bundle?): Boolean {
        // Tracking runs first, interceptors second and openPage last; a tracking exception is only
        // logged and never stops navigation.
        LogUtil.logDebug(tag, "handleUri--start")
        if (uri == null) {
            LogUtil.logDebug(tag, "handleUri:handleUri:uri is null,you need check it!")
            return false
        }
        try {
            //1收集spm_url
            val utm = uri.getQueryParameter("utm")
            // utm is handed to SqmKeeper even when the query lacks it, in which case the value
            // passed is null.
            SqmKeeper.getInstance().saveUtm(utm)

            val spm = uri.getQueryParameter("spm")
            // spm-url is set for the next page only when spm is present and non-empty.
            if (!spm.isNullOrEmpty()) {
                val utParams = HashMap<String, String>()
                utParams["spm-url"] = spm
                DogCat.updateNextPageProperties(utParams)
            }
        } catch (e: Exception) {
            LogUtil.logException(tag, e)
        }
        //2拦截器
        if (this.handleInterceptor(context, uri, params, null)) {
            //拦截后，交给业务方处理；返回true，本端不再处理操作；
            return true
        }
        //3直接出页面
        return openPage(context, uri, params, 0);
    }

    /**
     * Returns true only when the chosen route reports success; a type other than 4, 5, 6, 7, 14 or
     * 15 falls through to false. The sqm rewrite changes only the url string, while the type check
     * and the path and query reads below still use the original uri.
     */
    fun openPage(
        context: Context,
        uri: Uri?,
        params: Bundle?,
        requestCode: Int?
    ): Boolean {
        if (uri == null) {
            LogUtil.logDebug(tag, "openPage:handleUri:uri is null,you need check it!")
            return false
        }
        //1、sqm处理
        var url = uri.toString()
        try {
            val sqm = uri.getQueryParameter("sqm")
            val fromoutside = uri.getBooleanQueryParameter("fromoutside", false)
            // resolveSqm receives the incoming sqm and the fromoutside flag (default false), and
            // addParam writes its result into url as sqm; if either step throws, the unmodified
            // url is kept.
            url = NavigatorUtil.addParam(
                url, true, "sqm",
                SqmKeeper.getInstance().resolveSqm(sqm, fromoutside)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //2、本段页面路由处理
        val type: Int = MovieNavigator.getUrlType(uri)
        UriTypeLogger.log("handleUri:getUrlType=", type, tag)
        when (type) {
            4 -> {
                //内部H5页面,落地页加上城市名
                val loadUri = CityUtil.appendCityIfNeeded(url)
                return MovieNavigator.openH5Url(context, loadUri, params)
            }
            5 -> {
                //外链H5页面
                return MovieNavigator.openH5Url(context, url, params)
            }
            15 -> {
                //支付宝页面
                LogUtil.logDebug(tag, "MovieNavImpl:URI_ALIPAY（不在路由拦截范围）:url=$url")
                // The extras are built from the uri query together with params by uriQueryToBundle
                // before PageRouter tries the other app.
                return PageRouter.tryOpenAliPayApp(
                    context, url, NavigatorUtil.uriQueryToBundle(uri, params)
                )
            }
            14 -> {
                //大麦页面
                LogUtil.logDebug(tag, "MovieNavImpl:URI_DAMAI（不在路由拦截范围）:url=$url")
                return PageRouter.tryOpenDamaiApp(
                    context,
                    url,
                    NavigatorUtil.uriQueryToBundle(uri, params)
                )
            }
            6 -> {
                //处理本端页面跳转
                MovieNavigator.recordPageUrl(url)
                // drop(1) removes the leading slash, so a path of /cinema_detail yields the action
                // cinema_detail; a null path gives a null action.
                val urlString = uri.path?.drop(1)
                val paramsT: Bundle = NavigatorUtil.uriQueryToBundle(uri, params)
                // The action name is also stored in the bundle under action, replacing any action
                // value the query or params supplied.
                paramsT.putString("action", urlString)
                return MovieNavigator.openNativePage(context, urlString, paramsT)
            }
            7 -> {
                //其他Url,若无对应的path处理逻辑，则走到这里。
                LogUtil.logDebug(tag, "MovieNavImpl:URI_OTHER:url=$url")
                // Passes null as the third argument and the original params unchanged.
                return MovieNavigator.openOtherUrl(context, url, null, params)
            }
        }
        return false
    }

    /**
     * For DM_INNER with a non-empty action, an Intent is started for a tbmovie Uri whose authority
     * is the action and which keeps the encoded query and fragment of uri. Here i is used as
     * Intent flags, whereas every other biz type passes i to openPage as the request code.
     */
    override fun handleNativePageAction(
        context: Context?,
        uri: Uri?,
        action: String?,
        biztype: INavigator.ActionBizType?,
        bundle: Bundle?,
        i: Int?
    ): Boolean {
        if (biztype == INavigator.ActionBizType.DM_INNER) {
            val params: Bundle? = bundle
            // The request code comes from the bundle, not from i; a null result maps to 0, which
            // means starting without a result.
            val requestCode: Int = ActionUriHelper.getRequestCode(params) ?: 0
            if (!action.isNullOrEmpty()) {
                //不是url
                val uri_action_2 = Uri.Builder()
                    .scheme("tbmovie")
                    .authority(action)
                    .encodedQuery(uri?.encodedQuery ?: "")
                    .fragment(uri?.fragment ?: "")
                    .build()
                try {
                    val intent = Intent()
                    // Setting the package limits resolution of the Intent to activities inside
                    // this app.
                    intent.setPackage(Cornerstone.application.packageName)
                    intent.data = uri_action_2
                    bundle?.let { intent.putExtras(it) }
                    i?.let { intent.addFlags(it) }

                    // A result is requested only when the request code is nonzero and the context
                    // is an Activity; otherwise a plain start is used.
                    if (requestCode != 0 && context is Activity) {
                        //需要回传值
                        LogUtil.logError(tag, "startActivityForResult：$uri_action_2")
                        context.startActivityForResult(
                            intent, requestCode
                        )
                    } else {
                        LogUtil.logError(tag, "startActivity：$uri_action_2")
                        if (context !is Activity && (context as? ContextWrapper)?.baseContext !is Activity) {
                            //如果没有传context，或者传入的context不是Activity(或者包装为Activity)，必须是FLAG_ACTIVITY_NEW_TASK模式,系统强制限制
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        (context ?: Cornerstone.application).startActivity(intent)
                    }

                    // Returning true means the Intent was started; if starting throws, control
                    // reaches the return false below.
                    return true
                } catch (e: Exception) {

                }
            }
            return false
        } else {
            // A null context falls back to the application, as in handleH5Url.
            return openPage(context ?: Cornerstone.application, uri, bundle, i)
        }
    }

    /**
     * Interceptors are consulted in list order. shouldInterceptor gates handleInterceptor, and the
     * first handleInterceptor that returns true ends the loop. An interceptor that claims the Uri
     * but returns false lets later ones try.
     */
    override fun handleInterceptor(
        context: Context?,
        uri: Uri?,
        params: Bundle?,
        requestCode: Int?
    ): Boolean {
        if (interceptors.isEmpty() || uri == null) {
            return false
        }
        for (interceptor in interceptors) {
            if (interceptor.shouldInterceptor(context, uri, params, requestCode)) {
                if (interceptor.handleInterceptor(context, uri, params, requestCode)) {
                    return true
                }
            }
        }
        return false
    }

    override fun unregisterNavigatorInterceptor(interceptor: INavigator.INavigatorInterceptor?) {
        if (interceptor != null) {
            interceptors.remove(interceptor)
        }
    }

    override fun registerNavigatorInterceptor(
        position: Int,
        interceptor: INavigator.INavigatorInterceptor?
    ) {
        // Duplicates are ignored, so registering again keeps an interceptor's current position.
        // Position 0 puts it first, while any other value, including 1 or a negative number,
        // appends it to the end.
        if (interceptor != null && !interceptors.contains(interceptor)) {
            if (position == 0) {
                //优先处理
                interceptors.add(0, interceptor)
            } else {
                interceptors.add(interceptor)
            }
        }
    }

    fun url2Uri(url: String?): Uri? {
        if (url.isNullOrEmpty()) {
            LogUtil.logDebug(tag, "handleUrl:url2Uri:url isNullOrEmpty,you need check it!")
            return null
        }

        //过滤掉url首尾的多余空格
        val url2 = NavigatorUtil.stripBomMark(url.trim())

        // The trimmed url goes through stripBomMark before parsing, and a parse exception is
        // logged and yields null, so callers see the same null as for an empty url.
        return try {
            Uri.parse(url2)
        } catch (e: Exception) {
            LogUtil.logError(tag, "url2Uri=$e")
            null
        }
    }
}
