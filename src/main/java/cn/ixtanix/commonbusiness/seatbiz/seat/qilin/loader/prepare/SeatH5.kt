/*
 * Decides whether native seat selection should fall back to an H5 page, and opens that page.
 * shouldDowngradeToH5 checks three switches in order: a debug-only local boolean, a cloud-config
 * flag that sends every item to H5, and a comma-separated cloud-config list of item IDs. The first
 * one that matches returns true. openH5Seat builds the page URL through getH5UrlPrepare, from a
 * base address plus query parameters, then navigates with the caller's request code.
 */
package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.prepare

import android.app.Activity
import android.text.TextUtils
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.EnvMode
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.proxy.LogProxy
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy
import com.alibaba.pictures.ut.DogCat
import com.youku.middlewareservice.provider.kvdata.SPProviderProxy

object SeatH5 {
    fun shouldDowngradeToH5(
        itemId: Long,
        projectId: Long,
        performId: Long
    ): Boolean {
        // Any exception thrown while reading config or matching IDs is caught and printed, and the
        // method then falls through to the final log and returns false.
        try {
            // The local switch is read only in debuggable builds; release builds go straight to
            // the cloud-config checks.
            if (AppInfoProxy.debugable()) {
                //debug\u5305\u624d\u5141\u8bb8\u4f7f\u7528
                //\u7206\u7c73\u82b1\u964d\u7ea7\u5f00\u5173
                val downgradeH5Seat4Popcorn = SPProviderProxy.getBooleanOrDefault("key_downgrade_h5_seat_4_popcorn", false)
                LogProxy.e("SeatLog", "0. \u7206\u7c73\u82b1 \u9009\u5ea7H5\u964d\u7ea7\u5f00\u5173\u503c = $downgradeH5Seat4Popcorn")

                if (downgradeH5Seat4Popcorn) {
                    LogProxy.e("SeatLog", "0. \u7206\u7c73\u82b1\u5f00\u5173\uff0c\u5f3a\u5236\u6240\u6709\u9009\u5ea7\u5747\u964d\u7ea7\u5230H5\u9009\u5ea7")
                    return true
                }
            }
            //orange\u964d\u7ea7\u5f00\u5173
            val allItemDowngradeOrange = Cornerstone.cloudConfig().getString(
                "native_seat_downgrade_h5_seat",
                "key_all_item_downgrade_h5_seat", "")
            LogProxy.e("SeatLog", "1. orange\u5f00\u5173\uff0ckey_all_item_downgrade_h5_seat=$allItemDowngradeOrange")
            // Only the exact string "1" turns on the all-items downgrade; the empty default or any
            // other value moves on to the per-item list.
            if (TextUtils.equals("1", allItemDowngradeOrange)) {
                LogProxy.e("SeatLog", "1. orange\u5f00\u5173\uff0c\u6240\u6709\u9009\u5ea7\u9879\u76ee\u5747\u964d\u7ea7\u5230H5\u9009\u5ea7")
                return true
            }

            //orange\u964d\u7ea7\u9009\u5ea7\u9879\u76eeitemId
            val itemIdsOrange = Cornerstone.cloudConfig().getString(
                "native_seat_downgrade_h5_seat",
                "key_item_ids_downgrade_h5_seat", "")
            LogProxy.e("SeatLog", "2. orange\u5f00\u5173\uff0ckey_item_ids_downgrade_h5_seat=$itemIdsOrange")
            if (itemIdsOrange != null) {
                // Entries are compared as text with itemId.toString(), without trimming, so a
                // value of "12, 34" matches item 12 but not item 34. An empty config splits into a
                // single empty entry, which matches no ID.
                val idArr = itemIdsOrange.split(",")
                for (itemIdStr in idArr) {
                    if (TextUtils.equals(itemIdStr, itemId.toString())) {
                        LogProxy.e("SeatLog", "2. orange\u5f00\u5173\uff0c\u5355\u4e00\u9009\u5ea7\u964d\u7ea7\u5230H5\u9009\u5ea7")
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogProxy.e("SeatLog", "3. orange\u5f00\u5173\uff0c\u672a\u914d\u7f6e\u9009\u5ea7\u964d\u7ea7")
        return false
    }

    private fun getH5UrlPrepare(
        itemId: Long,
        projectId: Long,
        performId: Long,
        skuId: Long,
        itemLimitPerOrder: Int,
        userPromotion: Boolean,
        keycant: String,
        rtc: String?
    ): String {
        // The pre-release base address is chosen only when the build is debuggable and the
        // environment mode equals PREPARE's; every other case uses the production address.
        var h5SeatUrlPrepare = if (AppInfoProxy.debugable() && AppInfoProxy.getEnv().envMode == EnvMode.PREPARE.envMode) {
            "https://market.wapa.ixtanix.cn/ph4/seat.html?pha=true&quickBuy=0"
        } else {
            "https://m.ixtanix.cn/ph4/seat.html?pha=true&quickBuy=0"
        }
        //orange\u964d\u7ea7H5\u9009\u5ea7\u6d3b\u52a8url
        val h5SeatUrlPrepareOrange = Cornerstone.cloudConfig().getString(
            "native_seat_downgrade_h5_seat",
            "key_h5_seat_url", "")
        // A non-empty cloud-config URL replaces the built-in base. It must already contain a query
        // string, because every parameter below is appended with "&".
        if (TextUtils.isEmpty(h5SeatUrlPrepareOrange).not()) {
            h5SeatUrlPrepare = h5SeatUrlPrepareOrange
        }
        // spm is the DogCat prefix followed by ".0.0". rtc is added in the next statement, so it
        // fills the trailing rtc= parameter and is followed by ch_nt carrying keycant.
        var url = "$h5SeatUrlPrepare&itemId=$itemId&performId=$performId&skuId=$skuId&projectId=$projectId&userPromotion=$userPromotion&spm=${DogCat.getInstance().getSpmPrefix()}.0.0&itemLimitPerOrder=$itemLimitPerOrder&rtc="
        url = "$url$rtc&ch_nt=$keycant"
        return url
    }

    fun openH5Seat(
        context: Activity?,
        requestCode: Int,
        itemId: Long,
        projectId: Long,
        performId: Long,
        skuId: Long,
        itemLimitPerOrder: Int,
        userPromotion: Boolean,
        keycant: String,
        rtc: String?
    ) {
        val h5Url = getH5UrlPrepare(itemId, projectId, performId, skuId, itemLimitPerOrder, userPromotion, keycant, rtc)
        LogProxy.e("SeatLog", "4. \u9009\u5ea7\u9879\u76eeitemId = $itemId\uff0c\u964d\u7ea7\u4f7f\u7528\u7684\u5b8c\u6574Url = $h5Url")
        // With a null activity no page is opened, although the URL has still been built and
        // logged.
        if (context != null) {
            NavigatorProxy.handleUrl(context, h5Url, null, requestCode)
        }
    }
}
