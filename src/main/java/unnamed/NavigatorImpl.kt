/*
 * Routes app URLs and URIs to pages. String URLs are trimmed and parsed, tracking parameters are
 * recorded, registered interceptors get the first chance, and openPage then picks a target by the
 * URI type from MovieNavigator. It also starts payments through the payment SDK's PayTask and
 * turns each result into either a caller callback or a toast plus a follow-up page. Interceptors
 * sit in a CopyOnWriteArrayList, so registering or removing one while handleInterceptor iterates
 * does not disturb the loop. Every method first checks InstrumentAPI for its key and, when that
 * key is supported, hands this and its arguments to surgeonFlag instead of running the local body.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.pictures.cornerstone.common.IPayResultCallback
import com.alibaba.pictures.cornerstone.common.PayChannelEnum
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.pictures.ut.DogCat
import com.alipay.android.app.pay.PayTask
import com.taobao.login4android.Login
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.PageRouter
import java.util.concurrent.CopyOnWriteArrayList

class NavigatorImpl : INavigator {
    /**
     * List order is priority order: priority 0 goes to the front, anything else is appended, and
     * handleInterceptor walks from the front.
     */
    private val interceptors = CopyOnWriteArrayList<INavigator.INavigatorInterceptor>()
  fun handlePayResult(
    context: Context?,
    channel: String?,
    resultStatus: String?,
    memo: String?,
    result: String?,
    extras: Bundle?,
    payResultCallback: IPayResultCallback?
  ) {
    if (InstrumentAPI.support(surgeonFlag, "17")) {
      surgeonFlag?.`surgeon$dispatch`(
          "17", arrayOf<Any?>(this, context, channel, resultStatus, memo, result, extras, payResultCallback)
      )
      return
    }
    if (context == null) {
      Logger4.error("MovieNavImpl", "handlePayResult:error:context==null")
      return
    }
    // Only the exact status "9000" counts as success, and a null status counts as failure.
    val isOK = TextUtils.equals(resultStatus, "9000")
    // A supplied callback replaces all of the default handling below, so there is no toast, no
    // redirect and no order page.
    payResultCallback?.run {
      if (isOK) {
        onSuccess(context, channel, resultStatus, memo, result, extras)
      } else {
        onFail(context, channel, resultStatus, memo, result, extras)
      }
      return
    }
    // For the tppBiz scene the extras carry the redirect URL to open, and the toast and order-page
    // steps are skipped.
    if ("tppBiz" == extras?.getString("alipay_scene")) {
      val url = extras?.getString("moviePayRedirectUri")
      AppEntry.session.handleUrl(context, url)
      return
    }
    if (isOK) {
      ToastHelper2.showToast(0, "支付成功", false)
    } else {
      // A failure with any other non-empty status shows no toast but still goes on to the
      // order-page step.
      if (resultStatus.isNullOrEmpty() || resultStatus == "4000" || resultStatus == "6002") {
        ToastHelper2.showToast(0, "支付失败", false)
      }
    }
    val orderId = extras?.getString("orderid")
    // Without an order id, the home URL is opened first and then the order list, both through
    // NavigatorProxy in that order.
    if (orderId.isNullOrEmpty()) {
      NavigatorProxy.handleUrl(context, "tbmovie://taobao.com/home")
      NavigatorProxy.handleUrl(context, "tbmovie://my_showorder")
    } else {
      // On success the pay-success page opens with orderId. On failure home is reopened and then
      // the order details, with payResult false and HNCreateOrderPage true.
      if (isOK) {
        val params = BundleUtils.createBundle("orderId", orderId)
        AppEntry.session.handleUrl(context, "tbmovie://purchase_pay_success", params)
      } else {
        val params = Bundle()
        params.putString("orderId", orderId)
        params.putBoolean("payResult", isOK)
        params.putBoolean("HNCreateOrderPage", true)
        NavigatorProxy.handleUrl(context, "tbmovie://taobao.com/home")
        NavigatorProxy.handleUrl(context,
          "tbmovie://my_hn_orderdetails",
          params
        )
      }
    }
  }
    override fun handleUrl(context: Context, url: String?): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag?.`surgeon$dispatch`("2", arrayOf<Any?>(this, context, url)) as Boolean

        } else {
            // url2Uri returns null for an empty or unparsable URL, and handleUri then returns
            // false.
            handleUri(context, url2Uri(url))
        }
    }
    override fun handleUrl(context: Context, url: String?, extras: Bundle?): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag?.`surgeon$dispatch`("3", arrayOf<Any?>(this, context, url, extras)) as Boolean

        } else {
            handleUri(context, url2Uri(url), extras)
        }
    }
    override fun handleUrl(context: Context, url: String?, extras: Bundle?, requestCode: Int): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag?.`surgeon$dispatch`("4", arrayOf<Any?>(this, context, url, extras, requestCode)) as Boolean

        } else {
            // The request code is not passed along as an argument; the four-argument handleUri
            // stores it inside extras.
            handleUri(context, url2Uri(url), extras, requestCode)
        }
    }
    override fun handleUri(context: Context, uri: Uri?): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag?.`surgeon$dispatch`("5", arrayOf<Any?>(this, context, uri)) as Boolean

        } else {
            // Delegates with no extras to the three-argument overload, which does the real work.
            handleUri(context, uri, null)
        }
    }
    override fun handleUri(context: Context, uri: Uri?, extras: Bundle?): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag?.`surgeon$dispatch`("6", arrayOf<Any?>(this, context, uri, extras)) as Boolean

        } else {
            Logger4.info("MovieNavImpl", "handleUri--start")
            if (uri == null) {
                Logger4.info("MovieNavImpl", "handleUri:handleUri:uri is null,you need check it!")
                return false
            }
            // getQueryParameter throws for non-hierarchical URIs such as a "mailto:" string, so
            // tracking errors are only logged and navigation goes on.
            try {
                // setUtm is called even when the URI has no utm parameter, in which case it
                // receives null.
                val utm = uri.getQueryParameter("utm")
                // 重置utm
                SqmKeeper.getInstance().setUtm(utm)
                // 处理spm
                val spm = uri.getQueryParameter("spm")
                // spm is forwarded only when it is non-empty, under the key spm-url in the next
                // page's tracking properties.
                if (spm?.isNotEmpty() == true){
                    val args = HashMap<String, String>()
                    args["spm-url"] = spm
                    DogCat.updateNextPageProperties(args)
                }
            } catch (e: Exception) {
                Logger4.logException("MovieNavImpl", e)
            }

            // Interceptors see the URI with a null request code, and the first one that both
            // matches and handles it ends navigation with true.
            if (handleInterceptor(context, uri, extras, null)) {
                return true
            }
            // openPage receives request code 0 here, so a caller that needs a code must put it in
            // extras, as the four-argument overload does.
            openPage(context, uri, extras, 0)
        }
    }
    override fun handleUri(context: Context, uri: Uri?, extras: Bundle?, requestCode: Int): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag?.`surgeon$dispatch`("7", arrayOf<Any?>(this, context, uri, extras, requestCode)) as Boolean

        } else {
            var extras = extras
            // A new Bundle is created when none is given, so the request code always has a place
            // to be stored.
            if (extras == null) {
                extras = Bundle()
            }
            UrlHelper.putPicNavRequestCode(extras, requestCode)
            handleUri(
                context, uri, extras
            )
        }
    }
    override fun handleH5Url(context: Context?, url: String?, extras: Bundle?, requestCode: Int?): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "13")) {
            surgeonFlag?.`surgeon$dispatch`("13", arrayOf<Any?>(this, context, url, extras, requestCode)) as Boolean

        } else {
            try {
                // Unlike handleUri, this path skips utm/spm tracking and interceptors and goes
                // straight to openPage. A null context falls back to AppEntry.application, and any
                // exception from parsing or opening gives false.
                val uri = Uri.parse(url)
                openPage(context?.let { context } ?: AppEntry.application,uri, extras, requestCode)
            } catch (e: Exception) {
                AppEntry.deviceInfo.e("MovieNavImpl", "handleH5Url-error::$e")
                false
            }
        }
    }
    override fun handleFlutterPage(context: Context?, pageName: String, extras: Bundle?, requestCode: Int?): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "12")) {
            surgeonFlag?.`surgeon$dispatch`("12", arrayOf<Any?>(this, context, pageName, extras, requestCode)) as Boolean

        } else {
            // Flutter pages are not handled locally: the call only logs and returns false.
            AppEntry.deviceInfo.e("MovieNavImpl", "handleFlutterPage")
            false
        }
    }
    override fun gotoPayForResult(context: Context?, channel: String?, params: Bundle?, requestCode: Int?, payResultCallback: IPayResultCallback?) {
        if (InstrumentAPI.support(surgeonFlag, "11")) {
            surgeonFlag?.`surgeon$dispatch`("11", arrayOf<Any?>(this, context, channel, params, requestCode, payResultCallback))
            return
        }
        // Only the ALI_PAY channel name starts a payment; for any other channel the method returns
        // without calling payResultCallback.
        if (PayChannelEnum.ALI_PAY.name == channel) {
            // Uses the given context when it is an Activity, otherwise the dispatcher's top
            // activity. PayTask gets null when neither is an Activity.
            val env = if (context is Activity) context else AppEntry.dispatcher.topActivity
            val activity = if (env is Activity) env else null
            val payTask = PayTask(activity, object : PayTask.OnPayListener {
                    @Transient
                    private var surgeonFlag: ISurgeon? = null

                    override fun onPaySuccess(
                    context: Context?,
                    status: String?,
                    memo: String?,
                    result: String?
                ) {
                    if (InstrumentAPI.support(surgeonFlag, "1")) {
                        surgeonFlag?.`surgeon$dispatch`("1", arrayOf<Any?>(this, context, status, memo, result))

                    } else {
                        // Both listener methods call handlePayResult in the same way, with the
                        // original params as extras. Success or failure is therefore decided there
                        // by the status code, not by which callback fired.
                        handlePayResult(context, channel, status, memo, result, params, payResultCallback)
                    }
                }
                override fun onPayFailed(
                    context: Context?,
                    status: String?,
                    memo: String?,
                    result: String?
                ) {
                    if (InstrumentAPI.support(surgeonFlag, "2")) {
                        surgeonFlag?.`surgeon$dispatch`("2", arrayOf<Any?>(this, context, status, memo, result))

                    } else {
                        handlePayResult(context, channel, status, memo, result, params, payResultCallback)
                    }
                }
             }
            )
            val param = params?.getString("alipay_param")
            Logger4.info("ut_login_upgrade", "order_orderInfo: $params")
            if ("tppBiz" == params?.getString("alipay_scene")) {
                payTask.pay(param, params?.getString("moviePayRedirectUri"))
            } else {
                payTask.pay(
                    param,  if(InstrumentAPI.support(surgeonFlag, "16")) {
                        surgeonFlag?.`surgeon$dispatch`("16", arrayOf<Any?>(this)) as String
                    } else {  "{\"user_token\":\"" + Login.getSid() + "\",\"user_token_type\": \"tbsid\"}" },
                    "tbmovie://purchase_pay_success".plus("?orderId=").plus(params?.getString("orderid"))
                )
            }
        }
    }
    override fun unregisterNavigatorInterceptor(interceptor: INavigator.INavigatorInterceptor?) {
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag?.`surgeon$dispatch`("9", arrayOf<Any?>(this, interceptor))
            return
        } else if (interceptor != null) {
            // Removing an interceptor that was never registered changes nothing.
            interceptors.remove(interceptor)
        }

    }
    override fun registerNavigatorInterceptor(priority: Int, interceptor: INavigator.INavigatorInterceptor?) {
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag?.`surgeon$dispatch`("8", arrayOf<Any?>(this, priority, interceptor))
            return
        } else if (interceptor != null && !interceptors.contains(interceptor)) {
            if (priority == 0) {
                interceptors.add(0, interceptor)
            } else {
                interceptors.add(interceptor)
            }
        }

    }
    override fun handleNativePageAction(context: Context?, originalUri: Uri?, targetHost: String?, actionBizType: INavigator.ActionBizType?, extras: Bundle?, requestCode: Int?): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "14")) {
            surgeonFlag?.`surgeon$dispatch`("14", arrayOf<Any?>(this, context, originalUri, targetHost, actionBizType, extras, requestCode)) as Boolean

        } else if (actionBizType != null && actionBizType == INavigator.ActionBizType.DM_INNER) {

          // Only DM_INNER actions reach here; they build an internal tbmovie URI and start it
          // directly, without interceptors or openPage.
          if(InstrumentAPI.support(surgeonFlag, "15")) {
            surgeonFlag?.`surgeon$dispatch`("15", arrayOf<Any?>(this, context, originalUri, targetHost, actionBizType, extras, requestCode)) as Boolean

          } else {
            // the activity request code travels inside the extras
            val activityRequestCode = ActionUriHelper.getRequestCode(extras) ?: 0
            if (targetHost != null && targetHost.isNotEmpty()) {
                // Keeps the original query and fragment but replaces the scheme with tbmovie and
                // the host with targetHost.
                val uri = Uri.Builder().scheme("tbmovie").authority(targetHost)
                    .encodedQuery(originalUri?.encodedQuery ?: "")
                    .fragment(originalUri?.fragment ?: "").build()
                try {
                    val intent = Intent()
                    // Setting the package limits intent resolution to this app's own components.
                    intent.setPackage(AppEntry.application.packageName)
                    intent.data = uri
                    if (extras != null) intent.putExtras(extras)
                    // The requestCode argument is added as Intent flags; the activity result code
                    // comes from extras instead.
                    if (requestCode != null) intent.addFlags(requestCode)
                    // A result is requested only for a non-zero code and an Activity context;
                    // otherwise a plain start is used.
                    if (activityRequestCode != 0 && context is Activity) {
                        Logger4.error("MovieNavImpl", "startActivityForResult：$uri")
                        context.startActivityForResult(intent, activityRequestCode)
                    } else {
                        Logger4.error("MovieNavImpl", "startActivity：$uri")
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK. Only one level of ContextWrapper is unwrapped,
                        // and a null context falls back to the application, which then gets the
                        // flag.
                        if (context !is Activity && (context as? ContextWrapper)?.baseContext !is Activity) {
                             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        (context?.let { context } ?: AppEntry.application).startActivity(intent)
                    }
                    true
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
          }
        } else {
            // Every action type other than DM_INNER, including null, opens the original URI
            // through openPage and skips interceptors and tracking.
            openPage(context?.let { context } ?: AppEntry.application,originalUri, extras, requestCode)
        }
    }
    /**
     * Each call builds a new PageNavHandler around this navigator and returns the result of its
     * from.
     */
    override fun from(context: Context?): INavigator.INavHandler {
        return if (InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag?.`surgeon$dispatch`("10", arrayOf<Any?>(this, context)) as INavigator.INavHandler

        } else PageNavHandler(this).from(context)
    }
    override fun handleInterceptor(context: Context?, uri: Uri?, extras: Bundle?, requestCode: Int?): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "18")) {
            surgeonFlag?.`surgeon$dispatch`("18", arrayOf<Any?>(this, context, uri, extras, requestCode)) as Boolean
        } else {
            // An interceptor that matches but does not handle the URI lets later ones try. An
            // empty list or a null URI gives false.
            if (interceptors.isNotEmpty() && uri != null) {
                for (interceptor in interceptors) {
                    if (interceptor.shouldInterceptor(context, uri, extras, requestCode)) {
                        if (interceptor.handleInterceptor(context, uri, extras, requestCode)) {
                            return true
                        }
                    }
                }
            }
            false
        }
    }
    fun openPage(context: Context, uri: Uri?, extras: Bundle?, requestCode: Int?):Boolean {
        if (InstrumentAPI.support(surgeonFlag, "19")) { return surgeonFlag?.`surgeon$dispatch`("19", arrayOf<Any?>(this, context, uri, extras, requestCode)) as Boolean
        }else {
            if (uri == null) {
                Logger4.info("MovieNavImpl", "openPage:handleUri:uri is null,you need check it!")
                return false
            }
            var uriStr = uri.toString()
            // sqm is normalized together with the fromoutside flag (false when absent) and written
            // back into the URL string. On any error the original string is kept.
            try {
                val sqmWithSuffix = uri.getQueryParameter("sqm")
                val fromOutside =
                    uri.getBooleanQueryParameter("fromoutside", false)
                val newSqm = SqmKeeper.getInstance().normalizeSpm(sqmWithSuffix, fromOutside)
                uriStr = UrlHelper.addParam(uriStr, true, "sqm", newSqm)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The type is read from the original uri, while the H5, external-app and intent
            // branches use the rewritten uriStr.
            val type = MovieNavigator.getUriType(uri)
            DebugLogger5.log("handleUri:getUrlType=", type, "MovieNavImpl")
            when (type) {
                6 -> {
                    MovieNavigator.setCityIfNeeded(uriStr)
                    val action = uri.path
                    // The path's first character is dropped to form the action, e.g. "/showList"
                    // gives "showList". The query and extras are merged into one bundle that also
                    // carries the action under "action".
                    val fixAction = action?.drop(1)
                    val actionParams = UrlHelper.fillBundleFromQuery(uri, extras)
                    actionParams.putString("action", fixAction)
                    return MovieNavigator.gotoMovieAction(context, fixAction, actionParams)
                }
                5 -> {
                    return MovieNavigator.gotoH5(context, uriStr,extras)
                }
                4 -> {
                    // Type 4 differs from type 5 only in wrapping the URL with UrlWrapper before
                    // opening it as H5.
                    return MovieNavigator.gotoH5(context,UrlWrapper.wrap(uriStr), extras)
                }
                15 -> {
                    Logger4.info(
                        "MovieNavImpl",
                        "MovieNavImpl:URI_ALIPAY（不在路由拦截范围）:url=$uriStr"
                    )
                    // Types 15 and 14 each hand the rewritten URL and a query-filled bundle to a
                    // PageRouter call that tries to open another app.
                    return PageRouter.tryOpenAliPayApp(
                        context,
                        uriStr,
                        UrlHelper.fillBundleFromQuery(uri, extras)
                    )
                }
                14 -> {
                    Logger4.info(
                        "MovieNavImpl",
                        "MovieNavImpl:URI_DAMAI（不在路由拦截范围）:url=$uriStr"
                    )
                    return PageRouter.tryOpenDamaiApp(
                        context,
                        uriStr,
                        UrlHelper.fillBundleFromQuery(uri, extras)
                    )
                }
                7 -> {
                    Logger4.info("MovieNavImpl", "MovieNavImpl:URI_OTHER:url=$uriStr")
                    return MovieNavigator.openIntent(context, uriStr, null, extras)
                }
            }
        }
        // Any type without a branch returns false.
        return false
    }
    fun url2Uri(url: String?): Uri? {
        if (InstrumentAPI.support(surgeonFlag, "20")) { return surgeonFlag?.`surgeon$dispatch`("20", arrayOf<Any?>(this, url)) as Uri?
        }else {
            // Null or empty input logs and returns null, which the handleUrl overloads pass to
            // handleUri as a null URI.
            if (url.isNullOrEmpty()) {
                Logger4.info("MovieNavImpl", "handleUrl:url2Uri:url isNullOrEmpty,you need check it!")
                return null
            }
            // Surrounding whitespace is trimmed and a byte-order mark is removed before parsing.
            val cleanUrl = UrlHelper.removeBom(url.trim())
            try {
                return Uri.parse(cleanUrl)
            } catch (e: Exception) {
                Logger4.error("MovieNavImpl", "url2Uri=$e")
            }
        }
        return null
    }
     companion object {
        /**
         * Read by each method's InstrumentAPI.support check; the anonymous pay listener declares
         * its own separate field.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
