/*
 * Handles the result of the region location that CityChangeHelper starts, and reports back through
 * its popupNotify. Failures, a finishing activity and incomplete fixes report false, and cached
 * fixes are skipped. A fresh, complete fix is tracked. If its city code differs from the selected
 * region while the home tab is selected, a switch dialog opens, and either button marks the helper
 * alerted and reports true. A matching city, or another tab, marks it alerted and reports false.
 */
package com.taobao.movie.android.app.home.popup.util

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.pictures.piclocation.LocationDataStatus
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener
import com.taobao.movie.android.app.home.activity.hktmainpage.HKTManager
import com.taobao.movie.android.common.Region.RegionBiz
import com.taobao.movie.android.commonui.component.DialogHelper
import com.taobao.movie.android.integration.model.RegionMo
import unnamed.LocationInfo2
import unnamed.Logger4
import unnamed.PopupManager2
import unnamed.RegionManager
import unnamed.UtTracker

class LocateListener(
    private val activity: Activity,
    private val helper: CityChangeHelper,
    private val regionMo: RegionMo?
) : LocateRegionPicListener {
    /**
     * Failure reports false and leaves the alerted flag unset, so the next check locates again.
     */
    override fun onFailed(code: Int, msg: String?) {
        Logger4.log("PopupManager", "start checkLocationNeedBlock fail")
        helper.popupNotify(false)
    }

    override fun onRegionSuccess(location: LocationInfo2?) {
        Logger4.log("ChangeCity", "onLocationSuccess-${location?.locationDataStatus}")
        // 页面不可用 停止去处理动作
        if (activity == null || activity.isFinishing) {
            helper.popupNotify(false)
            return
        }
        // Only a freshly obtained fix (NOCACHE) goes on. Any other status returns here without
        // notifying the helper.
        if (location?.locationDataStatus != LocationDataStatus.NOCACHE) {
            // 缓存的数据直接跳过不处理
            Logger4.log("ChangeCity", "onLocationSuccess location?.locationDataStatus!=nocache")
            return
        }
        // 定位成功
        UtTracker.instance.builder
            .setEvent("Located")
            .setArgs(
                "locateCityName", location?.cityName ?: "",
                "locateCityCode", location?.cityCode ?: "",
                "selCityName", regionMo?.regionName ?: "",
                "selCityCode", regionMo?.cityCode ?: "",
                "longitude", location?.longitude?.toString() ?: "-1.0",
                "latitude", location?.latitude?.toString() ?: "-1.0"
            ).send()

        // A usable fix needs a non-empty city code and name and non-zero coordinates. For example,
        // latitude 0.0 with longitude 116.4 is rejected and reported as false.
        if (location == null || location.cityCode.isNullOrEmpty() || location.cityName.isNullOrEmpty()
            || location.longitude == 0.toDouble() || location.latitude == 0.toDouble()
        ) {
            Logger4.log("ChangeCity", "location == null")
            helper.popupNotify(false)
            return
        }

        Logger4.log("PopupManager", "城市切换 checkLocationNeedBlock 定位success")

        // A null regionMo counts as a different city, because the fix's code is non-empty at this
        // point.
        if (location.cityCode != regionMo?.cityCode && PopupManager2.instance.isHomeTabSelected()) {
            Logger4.log("PopupManager", "start 城市不同展示定位弹窗dialog")

            DialogHelper(activity).alert(
                "切换城市", String.format(
                    "您的定位城市在%s，是否需要切换？",
                    location.cityName
                ),
                "切换", { dialogInterface: DialogInterface, _: Int ->

                    val mo = RegionMo(location.cityName, location.cityCode)

                    // Tracks the switch from the previously selected region to the located one.
                    UtTracker.instance.builder
                        .setPage("top.city")
                        .setEvent("CityChange")
                        .setArgs(
                            "origCityName", regionMo?.regionName ?: "",
                            "origCityCode", regionMo?.cityCode ?: "",
                            "newCityName", mo.regionName,
                            "newCityCode", mo.cityCode,
                        ).send()

                    // The match is by substring, so "香港特别行政区" also takes the else branch. The !!
                    // calls hold because cityName was checked non-empty above.
                    if (!location.cityName!!.contains("香港") && !location.cityName!!.contains("澳门")) {
                        // Leaves the HKT page first when HKTManager reports it open.
                        if (HKTManager.hasGalveMexH5Fragment()) {
                            HKTManager.exitHKTPage()
                        }
                        //如果是中国大陆的城市,则发本地广播,如果是香港/澳门,则调用SDK
                        RegionBiz.setUserRegion(mo)
                        val intent = Intent("ACTION_CITY_CHANGED")
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
                    } else {
                        val mo = com.alibaba.pictures.cornerstone.common.RegionMo(location.cityName, location.cityCode)
                        RegionManager.notifyRegionChange(mo)
                    }
                    // 切换成功
                    helper.setHasAlertChangeRegion(true)
                    helper.popupNotify(true)
                }, "取消"
            ) { dialog: DialogInterface, _: Int ->
                val isCache = location?.locationDataStatus == LocationDataStatus.CACHE
                UtTracker.instance.builder
                    .setEvent("CancelAutoCitySwitch")
                    .setArgs(
                        "currentCity", regionMo?.regionName ?: "",
                        "targetCity", location?.cityName,
                        "latitude", "${location?.latitude}",
                        "longitude", "${location?.longitude}",
                        "useBuffer", isCache.toString()
                    ).send()
                // Cancelling also counts as handled: later checks skip locating, and the flow
                // resumes with true.
                helper.setHasAlertChangeRegion(true)
                helper.popupNotify(true)
            }
            // The flag is set as soon as the dialog shows, before any button is pressed, so a
            // check run in the meantime starts no second location.
            helper.setHasAlertChangeRegion(true)
        } else {
            // For the same city or when the home tab is not selected, it marks the check handled
            // without a dialog and reports false.
            helper.setHasAlertChangeRegion(true)
            helper.popupNotify(false)
        }
    }
}
