/*
 * Routes the app to its pages by building scheme URLs from an action name and a Bundle and passing
 * them to AppEntry.session.handleUrl. It also handles contact picking, phone dialing and payment.
 * For contacts, registerContactPicker returns a launcher whose result Uri goes to pickContact,
 * which defers readContact. readContact queries the row and posts the name and number back to the
 * caller's callback.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.alibaba.pictures.cornerstone.common.IPayResultCallback
import com.alibaba.pictures.cornerstone.common.PayChannelEnum
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.taobao.movie.android.app.trade.PickerContact
import com.taobao.movie.android.integration.oscar.model.OutsideVideo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.product.model.IRefundInfo
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo
import com.taobao.movie.android.trade.R

import java.util.ArrayList

object PageRouter2 {
    /**
     * The Activity Result API needs registration before the activity reaches STARTED, so call this
     * during creation. The returned launcher is then launched with a null input.
     */
    @JvmStatic
    fun registerContactPicker(context: AppCompatActivity, callBack: (name: String, phone: String) -> Unit): ActivityResultLauncher<Void?> =
        context.registerForActivityResult(PickerContact()) {
            pickContact(context, callBack, it)
        }
    private fun pickContact(context: AppCompatActivity, callBack: (name: String, phone: String) -> Unit, it: Uri?) {
        // A null result Uri returns here, so callBack is never invoked.
        var contactData: Uri = it ?: return
        // The query runs through runOnLifecycleDeferred, tied to context, rather than directly
        // inside the result callback.
        LifecycleRunnables.runOnLifecycleDeferred(context) {
            readContact(context, contactData, callBack)
        }
    }

    /**
     * Queries every column of the picked Uri and reads the display name and number from the first
     * row. Any exception is only logged, and callBack is skipped.
     */
    private fun readContact(context: AppCompatActivity, contactData: Uri, callBack: (name: String, phone: String) -> Unit) {
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(contactData, null, null, null, null)
            // The result of moveToFirst is not checked, so reading from an empty cursor throws and
            // lands in the catch block.
            cursor?.moveToFirst()
            // These defaults are what callBack receives when query returns null: both apply blocks
            // are skipped, giving callBack("", "").
            var name = ""
            var phone = ""
            cursor?.apply {
                name = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            }
            cursor?.apply { phone = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) }
            // The callback is posted through runOnLifecycle instead of being called on the current
            // thread of execution.
            LifecycleRunnables.runOnLifecycle(context) {
                callBack(name, phone)
            }
        } catch (e: Exception) {
            Logger4.d("PageRouter", e)
        } finally {
            // Runs on success and on a caught failure alike, so the cursor is closed once it is
            // opened.
            cursor?.close()
        }
    }

    /**
     * A null context makes this a no-op.
     */
    fun gotoMap(context: Context?, bundle: Bundle?) {
        context?.apply {
            AppEntry.session.handleUrl(context, "tbmovie://taobao.com/map", bundle)
        }
    }

    fun gotoSelectCity(activity: Activity, bundle: Bundle?) {
        selectCity(activity, bundle, false, 100)
    }

    /**
     * A null requestCode falls back to 100, the same code gotoSelectCity passes, so both paths
     * return results under one code.
     */
    fun selectCity(activity: Activity, bundle: Bundle?, selRegionPerform: Boolean, requestCode: Int?) {
        val requestCodeValue: Int = requestCode ?: 100
        // Copies the caller's bundle so adding the flag below does not change it.
        val params = if (bundle != null) Bundle(bundle) else Bundle()
        params.putBoolean("KEY_SEL_REGION_PERFORM", selRegionPerform)
        AppEntry.session.from(activity)
            .withAction("selectcity", INavigator.ActionBizType.TPP)
            .withParams(params)
            .addRequestCode(requestCodeValue)
            .toPage()
        // The slide-in transition is applied only if the activity is still alive after navigation
        // starts.
        if (UiUtils.isActivityAlive(activity)) {
            activity.overridePendingTransition(R.anim.tpp_slide_in_bottom, R.anim.slide_empty)
        }
    }

    @JvmStatic
    fun openPage(context: Context?, action: String, bundle: Bundle?): Boolean {
        val ctx = context ?: AppEntry.application
        val url = "tbmovie://taobao.com/$action"
        return AppEntry.session.handleUrl(ctx, url, bundle)
    }

    @JvmStatic
    fun openPageForResult(context: Context?, action: String, bundle: Bundle?, requestCode: Int): Boolean {
        val ctx = context ?: AppEntry.application
        return AppEntry.session.handleUrl(ctx, "tbmovie://taobao.com/$action", bundle, requestCode)
    }

    fun showImageViewer(
        context: Context?,
        list: ArrayList<String>?,
        isNoTitle: Boolean,
        source: Int,
        index: Int,
        isShowWatermark: Boolean?
    ) {
        // A null context does nothing.
        context?.apply {
            val params = Bundle()
            params.putSerializable("imgUrls", list)
            params.putBoolean("notitle", isNoTitle)
            params.putInt("source", source)
            params.putInt("position", index)
            // With a null isShowWatermark, the "waterMark" key is left out rather than set to
            // false.
            if (isShowWatermark != null) {
                params.putBoolean("waterMark", isShowWatermark)
            }
            // Goes through NavigatorProxy rather than the session used by the other routes.
            NavigatorProxy.handleUrl(context, "tbmovie://taobao.com/imageViewer", params)
        }
    }

    @JvmStatic
    fun callCustomerService(context: Context?) {
        val ctx = context ?: AppEntry.application
        dialPhone(ctx, "055501000000")
    }

    @JvmStatic
    fun dialPhone(context: Context, phone: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_DIAL
        try {
            intent.data = Uri.parse("tel:$phone")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ColorResolver.getString(R.string.action_can_not_call).let {
                ToastUtil.showToast(0, it, false)
            }
        }
    }

    // fallbackUrl is tried first; url is used when it is empty or not handled
    @JvmStatic
    fun handleUrlWithFallback(context: Context, url: String?, fallbackUrl: String?): Boolean {
        var handled = false
        if (!fallbackUrl.isNullOrEmpty()) {
            handled = AppEntry.session.handleUrl(context, fallbackUrl)
        }
        if (!handled) {
            return AppEntry.session.handleUrl(context, url)
        }
        return handled
    }

    @JvmStatic
    fun gotoPay(activity: Activity?, orderInfo: String?, payRedirectUrl: String?, callback: IPayResultCallback?) {
        val params = bundleOf("alipay_param" to orderInfo, "moviePayRedirectUri" to payRedirectUrl)
        params.putString("alipay_scene", "tppBiz")
        Logger4.c("PageRouter", "gotoPay::order_orderInfo: $orderInfo")
        AppEntry.session.gotoPayForResult(activity, PayChannelEnum.ALI_PAY.name, params, null, callback)
    }

    @JvmStatic
    fun gotoGoodsPayResult(context: Context?, orderDetail: SaleGoodsDetailMo?) {
        val params = Bundle()
        params.putSerializable("orderDetail", orderDetail)
        openPage(context, "goodspayresult", params)
    }

    @JvmStatic
    fun gotoHome(context: Context, params: Bundle?, action: String?): Boolean {
        Logger4.c("PageRouter", "gotoHomeAction")
        return try {
            // A non-null params is changed in place, so the caller's bundle keeps the added
            // "action" key.
            val p = params ?: Bundle()
            p.putString("action", action)
            openPage(context, "home", p)
            true
        } catch (e: Exception) {
            ToastUtil.showToast(0, "打开页面失败", false)
            Logger4.d("PageRouter", e)
            false
        }
    }

    @JvmStatic
    fun gotoRefundResult(
        context: Context?,
        refundInfo: IRefundInfo?,
        orderDetail: SaleGoodsDetailMo?
    ) {
        val params = Bundle()
        params.putSerializable("KEY_TICKET_DETAIL_MO", refundInfo)
        // The order detail is stored under the class's full name as its key.
        params.putSerializable(SaleGoodsDetailMo::class.java.name, orderDetail)
        openPage(context, "refundresult", params)
    }

    @JvmStatic
    fun gotoSaleGoodsDetail(context: Context?, orderId: String?) {
        val params = Bundle()
        params.putString("orderid", orderId)
        openPage(context, "salegoodsdetail", params)
    }

    @JvmStatic
    fun gotoPortraitVideo(context: Context?, showMo: ShowMo?, pageFrom: Int) {
        val params = bundleOf("key_page_from" to pageFrom)
        // Only the first preview entry supplies both video ids. A null or empty preview list
        // leaves both keys out.
        showMo?.preview?.takeIf { it.isNotEmpty() }?.apply {
            params.putString("videoid", this[0].id)
            params.putString("tbvideoid", this[0].videoId)
        }
        // "showid" is added only when showMo is non-null. A null context still opens the page
        // through the application context.
        showMo?.apply {
            params.putString("showid", showMo?.id)
        }
        openPage(context ?: AppEntry.application, "portraitvideo", params)
    }

    @JvmStatic
    fun gotoYoukuVideo(
        context: Context?,
        showId: String?,
        videoId: String?,
        feedType: Int,
        videoSourceId: String?,
        videoInfo: OutsideVideo?
    ) {
        // The long-video type, source id and full video info are added to the same bundle as the
        // show and video ids.
        val params = bundleOf("showId" to showId, "videoId" to videoId).apply {
            putInt("longVideoType", feedType)
            putString("videoSourceId", videoSourceId)
            putSerializable("fullVideoInfo", videoInfo)
        }
        openPage(context, "youkuvideo", params)
    }
    /**
     * A null context does nothing.
     */
    fun gotoCinemaInfo(context: Context?, bundle: Bundle?) {
        context?.apply {
            AppEntry.session.handleUrl(context, "tbmovie://taobao.com/cinemainfo", bundle)
        }
    }

    @JvmStatic
    fun gotoVipCenter(context: Context) {
        // The fixed page address passes through convertDomain before it is handled, so the host
        // actually used comes from that converter.
        val url = DamaiDomainConverter.convertDomain("https://m.ixtanix.cn/movies/vip/center.html?hidenavbar=1&disableNav=YES&refreshable=true&hidestatusbar=1&pullRefresh=YES&__webview_options__=transparentTitle%3Dalways%26pullRefresh%3DYES%26titlePenetrate%3DYES")
        AppEntry.session.handleUrl(context, url)
    }

    @JvmStatic
    fun gotoCertificate(context: Context?) {
        // A null context does nothing. Otherwise the certificate page address is also converted
        // before handling.
        context?.apply {
            val url = DamaiDomainConverter.convertDomain("https://m.ixtanix.cn/shows/mine/certificate.html")
            AppEntry.session.handleUrl(context, url)
        }
    }
}
