package com.taobao.movie.android.app.trade

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import com.alibaba.pictures.bricks.util.PicturesTools
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.common.IPayResultCallback
import com.alibaba.pictures.cornerstone.common.PayChannelEnum
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy
import com.alibaba.pictures.cornerstone.util.ResHelper
import com.alibaba.pictures.cornerstone.util.ThreadHelper
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.integration.oscar.model.OutsideVideo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.product.model.IRefundInfo
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.appinfo.util.ToastUtil

import java.util.ArrayList

object MoviePageRouter {
    /**
     * Returns false for a null intent or for any exception thrown while starting, which is logged,
     * and true otherwise. An Activity context whose intent extras hold "Pic_Nav_Request_Code"
     * starts for a result with that code. Any other Activity intent starts normally.
     */
    @JvmStatic
    fun startActivitySafely(context: Context?, intent: Intent?): Boolean {
        if (intent == null) return false
        return try {
            val ctx = context ?: Cornerstone.instance.application
            if (ctx is Activity) {
                if (intent.extras?.containsKey("Pic_Nav_Request_Code") == true) {
                    // The !! cannot fail here because containsKey was true. Bundle.getInt still
                    // gives 0 if the stored value is not an Int.
                    ctx.startActivityForResult(intent, intent.extras?.getInt("Pic_Nav_Request_Code")!!)
                } else {
                    ctx.startActivity(intent)
                }
            } else {
                // A non-Activity context, such as the application fallback, has no task to join.
                // Without this flag startActivity throws, which would end in the catch and return
                // false.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
            true
        } catch (e: Exception) {
            Cornerstone.logProxy().e("PageRouter", e.toString())
            false
        }
    }

    @JvmStatic
    fun gotoPage(context: Context?, action: String, bundle: Bundle?): Boolean {
        val ctx = context ?: Cornerstone.instance.application
        return Cornerstone.navigatorProxy().handleUrl(ctx, "tbmovie://movieapp.example/$action", bundle)
    }

    /**
     * Same as gotoPage.
     */
    @JvmStatic
    fun navigate(context: Context?, action: String, bundle: Bundle?): Boolean = gotoPage(context, action, bundle)

    /**
     * Same as gotoPage.
     */
    @JvmStatic
    fun openPage(context: Context?, action: String, bundle: Bundle?): Boolean = gotoPage(context, action, bundle)

    /**
     * Uses the same URL scheme as gotoPage, but passes requestCode to the navigator so the target
     * page can return a result.
     */
    @JvmStatic
    fun gotoPageForResult(context: Context?, action: String, bundle: Bundle?, requestCode: Int): Boolean {
        val ctx = context ?: Cornerstone.instance.application
        return Cornerstone.navigatorProxy().handleUrl(ctx, "tbmovie://movieapp.example/$action", bundle, requestCode)
    }

    /**
     * Writes "action" into the caller's own bundle when one is given, so that bundle is changed.
     * Returns true whenever gotoPage does not throw, even if gotoPage reports false. A thrown
     * exception shows a toast, is logged and yields false.
     */
    @JvmStatic
    fun gotoHome(context: Context, bundle: Bundle?, action: String?): Boolean {
        LogUtil.logDebug("PageRouter", "gotoHomeAction")
        return try {
            val actualBundle = bundle ?: Bundle()
            actualBundle.putString("action", action)
            gotoPage(context, "home", actualBundle)
            true
        } catch (e: Exception) {
            ToastUtil.showToastMessage(0, "打开页面失败", false)
            LogUtil.logException("PageRouter", e)
            false
        }
    }

    /**
     * Hands the order info and redirect URI to the navigator's pay entry under the ALI_PAY channel
     * name. The outcome arrives through callback, not through a return value.
     */
    @JvmStatic
    fun gotoAliPay(activity: Activity?, orderInfo: String?, redirectUri: String?, callback: IPayResultCallback?) {
        val bundle = Bundle()
            .also {
                it.putString("alipay_param", orderInfo)
                it.putString("moviePayRedirectUri", redirectUri)
                it.putString("alipay_scene", "tppBiz")
            }
        LogUtil.logDebug("PageRouter", "gotoPay::order_orderInfo: $orderInfo")
        Cornerstone.navigatorProxy().gotoPayForResult(activity, PayChannelEnum.ALI_PAY.name, bundle, null, callback)
    }

    /**
     * The order is stored as Serializable under "orderDetail". A null order is stored as null and
     * the page still opens.
     */
    @JvmStatic
    fun gotoGoodsPayResult(context: Context?, order: SaleGoodsDetailMo?) {
        val bundle = Bundle()
        bundle.putSerializable("orderDetail", order)
        gotoPage(context, "goodspayresult", bundle)
    }

    /**
     * The refund info goes under a literal key, while the goods detail is keyed by the fully
     * qualified class name of SaleGoodsDetailMo.
     */
    @JvmStatic
    fun gotoRefundResult(context: Context?, order: IRefundInfo?, data: SaleGoodsDetailMo?) {
        val bundle = Bundle()
        bundle.putSerializable("KEY_TICKET_DETAIL_MO", order)
        bundle.putSerializable(SaleGoodsDetailMo::class.java.name, data)
        gotoPage(context, "refundresult", bundle)
    }

    @JvmStatic
    fun gotoSaleGoodsDetail(context: Context?, orderId: String?) {
        val bundle = Bundle()
        bundle.putString("orderid", orderId)
        gotoPage(context, "salegoodsdetail", bundle)
    }

    fun gotoCinemaInfo(context: Context?, bundle: Bundle?) {
        if (context != null) {
            Cornerstone.navigatorProxy().handleUrl(context, "tbmovie://movieapp.example/cinemainfo", bundle)
        }
    }

    @JvmStatic
    fun gotoVipCenter(context: Context) {
        // The fixed page address is passed through convertDomain before handling. Its query
        // carries percent-encoded webview options, and the handleUrl result is discarded.
        val url = PicturesTools.convertDomain("https://m.tickets.example/movies/vip/center.html?hidenavbar=1&disableNav=YES&refreshable=true&hidestatusbar=1&pullRefresh=YES&__webview_options__=transparentTitle%3Dalways%26pullRefresh%3DYES%26titlePenetrate%3DYES")
        Cornerstone.navigatorProxy().handleUrl(context, url)
    }

    @JvmStatic
    fun gotoCertificate(context: Context?) {
        if (context != null) {
            Cornerstone.navigatorProxy().handleUrl(
                context,
                PicturesTools.convertDomain("https://m.tickets.example/shows/mine/certificate.html")
            )
        }
    }

    fun gotoMap(context: Context?, bundle: Bundle?) {
        if (context != null) {
            Cornerstone.navigatorProxy().handleUrl(context, "tbmovie://movieapp.example/map", bundle)
        }
    }

    /**
     * Bundles the video identifiers, the long-video type and the whole OutsideVideo object for the
     * "youkuvideo" action.
     */
    @JvmStatic
    fun gotoOutsideVideo(
        context: Context?,
        showId: String?,
        videoId: String?,
        longVideoType: Int,
        videoSourceId: String?,
        video: OutsideVideo?
    ) {
        val bundle = Bundle()
            .also {
                it.putString("showId", showId)
                it.putString("videoId", videoId)
                it.putInt("longVideoType", longVideoType)
                it.putString("videoSourceId", videoSourceId)
                it.putSerializable("fullVideoInfo", video)
            }
        gotoPage(context, "youkuvideo", bundle)
    }

    @JvmStatic
    fun gotoPortraitVideo(context: Context?, show: ShowMo?, fromPage: Int) {
        val bundle = Bundle().also { it.putInt("key_page_from", fromPage) }
        // Only the first preview supplies "videoid" and "tbvideoid", and only when the list is
        // non-empty. A null show still opens the page with just "key_page_from".
        val videos = show?.preview
        // 取第一个预告片的视频id
        videos?.takeIf { it.isNotEmpty() }?.let {
            bundle.putString("videoid", it[0].id)
            bundle.putString("tbvideoid", it[0].videoId)
        }
        if (show != null) {
            bundle.putString("showid", show.id)
        }
        gotoPage(context ?: Cornerstone.instance.application, "portraitvideo", bundle)
    }

    /**
     * Fixed defaults: regionPerform is false and the request code is 100.
     */
    fun gotoSelectCityDefault(activity: Activity, bundle: Bundle?) {
        gotoSelectCity(activity, bundle, false, 100)
    }

    /**
     * The city picker with the default request code, as gotoSelectCityDefault.
     */
    fun gotoPickCityActivity(activity: Activity, bundle: Bundle?) {
        gotoSelectCityDefault(activity, bundle)
    }

    /**
     * A null requestCode becomes 100. The navigator call is built step by step from the activity,
     * the action "selectcity" with TPP biz type, the params and the code.
     */
    fun gotoSelectCity(activity: Activity, bundle: Bundle?, regionPerform: Boolean, requestCode: Int?) {
        val code = requestCode ?: 100
        // Copies the caller's bundle so that writing KEY_SEL_REGION_PERFORM does not change it.
        // Bundle's copy constructor is shallow, so nested values stay shared.
        val params = if (bundle != null) Bundle(bundle) else Bundle()
        params.putBoolean("KEY_SEL_REGION_PERFORM", regionPerform)
        Cornerstone.navigatorProxy().from(activity)
            .withAction("selectcity", INavigator.ActionBizType.TPP)
            .withParams(params)
            .addRequestCode(code)
            .toPage()
        // overridePendingTransition only affects the transition that was just started, so it must
        // run right after toPage. It is skipped when UiUtils reports that the activity is no
        // longer valid.
        if (UiUtils.isActivityValid(activity)) {
            activity.overridePendingTransition(R.anim.tpp_slide_in_bottom, R.anim.slide_empty)
        }
    }

    /**
     * Does nothing for a null context. Unlike the other helpers, it calls NavigatorProxy.handleUrl
     * directly instead of Cornerstone.navigatorProxy().
     */
    fun gotoImageViewer(
        context: Context?,
        imgUrls: ArrayList<String>?,
        noTitle: Boolean,
        source: Int,
        position: Int,
        isWaterMark: Boolean?
    ) {
        if (context != null) {
            val bundle = Bundle().apply {
                putSerializable("imgUrls", imgUrls)
                putBoolean("notitle", noTitle)
                putInt("source", source)
                putInt("position", position)
                // "waterMark" is written only when a value is given, so the receiver can tell an
                // absent flag from an explicit false.
                isWaterMark?.let { putBoolean("waterMark", it) }
            }
            NavigatorProxy.handleUrl(context, "tbmovie://movieapp.example/imageViewer", bundle)
        }
    }

    /**
     * Dials the fixed hotline number, using the application context when none is given.
     */
    @JvmStatic
    fun dialDefaultHotline(context: Context?) {
        dialPhone(context ?: Cornerstone.instance.application, "055512345678")
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no call permission.
     * Only ActivityNotFoundException is caught, and other exceptions propagate to the caller.
     */
    @JvmStatic
    fun dialPhone(context: Context, phone: String) {
        val dialIntent = Intent().apply {
            action = Intent.ACTION_DIAL
        }
        try {
            dialIntent.data = Uri.parse("tel:$phone")
            context.startActivity(dialIntent)
        } catch (e: ActivityNotFoundException) {
            // The toast appears only if ResHelper resolves the string.
            ResHelper.getString(R.string.action_can_not_call)?.let {
                ToastUtil.showToastMessage(0, it, false)
            }
        }
    }

    /**
     * The launcher takes no input. AndroidX requires registerForActivityResult to run before the
     * activity reaches STARTED, typically during onCreate. Each result Uri is passed to
     * handlePickedContact.
     */
    @JvmStatic
    fun registerContactPicker(
        activity: AppCompatActivity,
        onNameAndPhoneCallback: (String, String) -> Unit
    ): ActivityResultLauncher<Void?> {
        return activity.registerForActivityResult(PickerContact()) { ret ->
            handlePickedContact(activity, onNameAndPhoneCallback, ret)
        }
    }

    /**
     * A null Uri is ignored and the callback never runs. A non-null one is queried through
     * ThreadHelper.postImmediately, which is tied to the activity.
     */
    private fun handlePickedContact(
        activity: AppCompatActivity,
        onNameAndPhoneCallback: (String, String) -> Unit,
        ret: Uri?
    ) {
        if (ret != null) {
            ThreadHelper.postImmediately(activity) { queryContactInfo(activity, ret, onNameAndPhoneCallback) }
        }
    }

    /**
     * Queries every column of the picked row and reads "display_name" and "data1". If query
     * returns null, both values stay "", and the callback still runs with ("", ""). Any exception
     * is logged and skips the callback, and the cursor is closed in finally on every path.
     */
    private fun queryContactInfo(
        activity: AppCompatActivity,
        retUri: Uri,
        onNameAndPhoneCallback: (String, String) -> Unit
    ) {
        var cursor: Cursor? = null
        try {
            cursor = activity.contentResolver.query(retUri, null, null, null, null)
            // The result of moveToFirst is ignored. On an empty cursor the following getString
            // throws and lands in the catch, as does a missing column, whose index is -1.
            cursor?.moveToFirst()
            var name = ""
            var phone = ""
            cursor?.let {
                name = it.getString(it.getColumnIndex("display_name"))
            }
            cursor?.let {
                phone = it.getString(it.getColumnIndex("data1"))
            }
            notifyContactSelected(activity, name, phone, onNameAndPhoneCallback)
        } catch (e: Exception) {
            LogUtil.logException("PageRouter", e)
        } finally {
            cursor?.close()
        }
    }

    /**
     * The callback is delivered through ThreadHelper.post with the activity, not directly from the
     * query's thread.
     */
    private fun notifyContactSelected(
        activity: AppCompatActivity,
        name: String,
        phone: String,
        onNameAndPhoneCallback: (String, String) -> Unit
    ) {
        ThreadHelper.post(activity) { onNameAndPhoneCallback(name, phone) }
    }

    // 先尝试 backupUrl，未处理时再打开 url
    @JvmStatic
    fun handleUrlWithFallback(context: Context, url: String?, backupUrl: String?): Boolean {
        // A null or empty backupUrl counts as unhandled. For example, backupUrl "" sends only url
        // to handleUrl and returns that result. A true result from backupUrl is returned without
        // trying url.
        val resPrimary = if (backupUrl.isNullOrEmpty()) {
            false
        } else {
            Cornerstone.navigatorProxy().handleUrl(context, backupUrl)
        }
        return if (!resPrimary) {
            Cornerstone.navigatorProxy().handleUrl(context, url)
        } else {
            resPrimary
        }
    }
}
