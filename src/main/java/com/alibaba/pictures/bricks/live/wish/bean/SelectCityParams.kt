/*
 * Holds the inputs for choosing a city and checks whether a city code appears in the list of
 * sellable cities.
 */
package com.alibaba.pictures.bricks.live.wish.bean

import android.text.TextUtils
import com.alibaba.pictures.bricks.component.discover.bean.WishCityStation

data class SelectCityParams(
    val title: String?,
    val ipId: String?,
    val follow: Boolean,
    val cityId: String?,
    val cityName: String?,
    val cityIdsWithSellableProject: ArrayList<WishCityStation>? = null) {
    fun isHasSellableProject(cityId: String): Boolean {
        // Returns at the first cityCode equal to the argument; a null or empty list falls through
        // to false.
        cityIdsWithSellableProject?.forEach { if (TextUtils.equals(it.cityCode, cityId)) return true }
        return false
    }
}
