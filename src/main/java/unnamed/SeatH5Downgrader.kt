/*
 * Decides whether seat selection for an item falls back to an H5 web page, then builds and opens
 * that page's URL. shouldDowngradeSeat checks three things in order: a debug-only local switch, a
 * remote switch for all items and a remote comma-separated list of item ids. It returns true at
 * the first match and false otherwise. openSeatH5 picks a base URL by environment, lets remote
 * config replace it, appends the seat parameters and passes the result to NavigatorProxy.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import com.alibaba.pictures.cornerstone.EnvMode

object SeatH5Downgrader {

    fun shouldDowngradeSeat(itemId: Long, performId: Long, skuId: Long): Boolean {
        try {
            // The local switch is read only in debuggable builds.
            if (AppEnvironment.debugable()) {
                val popcornSwitch = CalendarUtils2.getBoolean(
                    "key_downgrade_h5_seat_4_popcorn", false
                )
                LoggerDelegate.instance.e("SeatLog", "0. 爆米花 选座H5降级开关值 = $popcornSwitch")
                if (popcornSwitch) {
                    LoggerDelegate.instance.e("SeatLog", "0. 爆米花开关，强制所有选座均降级到H5选座")
                    return true
                }
            }

            val allDowngrade = AppEntry.getNotifyGroups().getString(
                "native_seat_downgrade_h5_seat",
                "key_all_item_downgrade_h5_seat",
                ""
            )
            LoggerDelegate.instance.e("SeatLog", "1. orange开关，key_all_item_downgrade_h5_seat=$allDowngrade")
            // Only the exact string "1" downgrades every item; an empty string, "0" or any other
            // value falls through to the id list.
            if (TextUtils.equals("1", allDowngrade)) {
                LoggerDelegate.instance.e("SeatLog", "1. orange开关，所有选座项目均降级到H5选座")
                return true
            }

            val itemIdsDowngrade = AppEntry.getNotifyGroups().getString(
                "native_seat_downgrade_h5_seat",
                "key_item_ids_downgrade_h5_seat",
                ""
            )
            LoggerDelegate.instance.e("SeatLog", "2. orange开关，key_item_ids_downgrade_h5_seat=$itemIdsDowngrade")
            if (itemIdsDowngrade != null) {
                // Ids must match exactly after splitting on commas. For example, "101,202"
                // downgrades item 202, but "101, 202" does not because of the space.
                val arr = itemIdsDowngrade.split(",")
                for (item in arr) {
                    if (TextUtils.equals(item, itemId.toString())) {
                        LoggerDelegate.instance.e("SeatLog", "2. orange开关，单一选座降级到H5选座")
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        LoggerDelegate.instance.e("SeatLog", "3. orange开关，未配置选座降级")
        return false
    }

    fun openSeatH5(
        activity: Activity?,
        itemType: Int,
        itemId: Long,
        projectId: Long,
        performId: Long,
        skuId: Long,
        venueSeatId: Int,
        userPromotion: Boolean,
        keycant: String,
        rtc: String?
    ) {
        // The pre-release host is used only in a debuggable build set to the PREPARE environment.
        var seatUrl: String = if (AppEnvironment.debugable() &&
            AppEnvironment.getEnv().envMode == EnvMode.PREPARE.envMode
        ) {
            "https://pre.ticketing.example/ph4/seat.html?pha=true&quickBuy=0"
        } else {
            "https://m.ticketing.example/ph4/seat.html?pha=true&quickBuy=0"
        }

        val config = AppEntry.getNotifyGroups().getString(
            "native_seat_downgrade_h5_seat",
            "key_h5_seat_url",
            ""
        )
        // A non-empty configured URL fully replaces the default. Because every parameter is
        // appended with '&', that URL must already contain a query string.
        if (!config.isNullOrEmpty()) {
            seatUrl = config
        }

        val sb = StringBuilder()
        sb.append(seatUrl)
        sb.append("&itemId=")
        sb.append(itemId)
        sb.append("&performId=")
        sb.append(performId)
        sb.append("&skuId=")
        sb.append(skuId)
        sb.append("&projectId=")
        sb.append(projectId)
        sb.append("&userPromotion=")
        sb.append(userPromotion)
        sb.append("&spm=")
        sb.append(UtTracker.instance.getPageSpm())
        sb.append(".0.0")
        sb.append("&itemLimitPerOrder=")
        sb.append(venueSeatId)
        sb.append("&rtc=")
        // A null rtc is appended as the text "null".
        sb.append(rtc)
        sb.append("&ch_nt=")
        sb.append(keycant)

        val url = sb.toString()
        LoggerDelegate.instance.e("SeatLog", "4. 选座项目itemId = $itemId，降级使用的完整Url = $url")
        // Without an activity, the URL is still built and logged but not opened.
        if (activity != null) {
            NavigatorProxy.handleUrl(activity, url, null, itemType)
        }
    }
}
