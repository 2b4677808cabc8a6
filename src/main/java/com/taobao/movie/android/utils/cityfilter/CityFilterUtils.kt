/*
 * Reads the current region from RegionInfoProxy and keeps one optional city-click listener, which
 * notifyCityItemClick forwards to.
 */
package com.taobao.movie.android.utils.cityfilter

import com.alibaba.pictures.cornerstone.common.RegionMo
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy

object CityFilterUtils {

    private var cityItemClickListener: CityItemClickListener? = null

    /**
     * Returns an empty string when there is no region or it has no name, never null.
     */
    fun getCityName(): String {
      val region: RegionMo? = RegionInfoProxy.getRegion()
      return if (
        region != null &&
            RegionInfoProxy.getRegion()?.regionName != null) {
            RegionInfoProxy.getRegion()?.regionName?: ""
        } else {
            ""
        }
    }

    /**
     * Copies cityCode and regionName into a new model. With no region it returns a
     * default-constructed object instead of null.
     */
    fun getRegion(): com.taobao.movie.android.integration.model.RegionMo {

      val result = com.taobao.movie.android.integration.model.RegionMo()
      val region = RegionInfoProxy.getRegion()
      region?.apply {
        result.cityCode = cityCode
        result.regionName = regionName
      }
      return result
    }

    fun notifyCityItemClick(item: com.taobao.movie.android.integration.model.RegionMo?) {
      // Does nothing when no listener is set.
      val listener = cityItemClickListener ?: return
      listener.onCityItemClick(item)
    }

    /**
     * Holds a single slot, so setting a listener replaces the previous one. Owners should call
     * clearCityItemClickListener when they go away.
     */
    fun setCityItemClickListener(callback: CityItemClickListener?) {
        cityItemClickListener = callback
    }

    fun clearCityItemClickListener() {
        // 清除回调
        cityItemClickListener = null
    }
}
