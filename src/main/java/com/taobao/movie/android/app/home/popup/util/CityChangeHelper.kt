/*
 * Decides whether the home popup flow has to wait for a city-change check. On the first call,
 * checkLocationNeedBlock installs a check that starts a region location with a LocateListener and
 * returns true. Once hasAlertChangeRegion is set, the check returns false instead. The listener
 * later reports its outcome through popupNotify and sets that flag. Callers share one instance
 * from getInstance.
 */
package com.taobao.movie.android.app.home.popup.util

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.common.Region.RegionBiz
import unnamed.LoadState
import unnamed.PopupResult
import unnamed.LocationSdk
import unnamed.Logger4

/**
 *  description: 切换城市弹窗处理
 *
 */
@StabilityInferred(parameters = 0)
class CityChangeHelper : PopupBaseHelper<Boolean>() {

    /**
     * LocateListener sets this to true after it decides, so later checks skip locating.
     */
    private var hasAlertChangeRegion = false

    /**
     * 阻塞
     */
    suspend fun checkLocationNeedBlock(activity: Activity): PopupResult? {
        Logger4.log("ChangeCity", "城市切换 判断开始 checkLocationNeedBlock start")
        showPopupLogic = setLogicCheck@{
            if (hasAlertChangeRegion) {
                Logger4.log("ChangeCity", "城市切换 checkLocationNeedBlock hasAlertChangeRegion  ")
            } else {
                Logger4.log("ChangeCity", "城市切换 checkLocationNeedBlock no hasAlertChangeRegion  ")
                // This is the region selected before locating; the listener compares its city code
                // with the located one.
                val mo = RegionBiz.getUserRegion()
                // 开启定位
                val li = LocationSdk.getLocationClient()
                li?.startLocationRegion(LocateListener(activity, this, mo))
                Logger4.log("PopupManager", "城市切换 checkLocationNeedBlock 阻塞  ")
                return@setLogicCheck true
            }
            false
        }
        return showPopup(activity)
    }


    fun getHasAlertChangeRegion(): Boolean = hasAlertChangeRegion

    fun setHasAlertChangeRegion(value: Boolean) {
        hasAlertChangeRegion = value
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent getInstance calls get one helper.
         */
        private val singleton = lazy {
            CityChangeHelper()
        }

        fun getInstance(): CityChangeHelper = singleton.value
    }

}
