/*
 * Region queries and change notices reach the app's IRegionInfo only once setImpl has run. Each
 * method checks hasService first, so a call made earlier answers null or does nothing instead of
 * throwing. Every query passes a null business type, which leaves the choice of business line to
 * the implementation. A listener registered before setImpl is dropped rather than queued, so
 * registration has to follow setImpl.
 */
package com.alibaba.pictures.cornerstone.proxy

import com.alibaba.pictures.cornerstone.common.IRegionChangeListener
import com.alibaba.pictures.cornerstone.common.RegionMo
import com.alibaba.pictures.cornerstone.protocol.IRegionInfo

/**
 * The user's city; the app sets its region implementation with [setImpl]. Without one there is
 * no city (null) and listeners are never told.
 */
object RegionInfoProxy : BaseServiceProxy<IRegionInfo>() {

    @JvmStatic
    val instance: RegionInfoProxy
        get() = this

    fun setImpl(impl: IRegionInfo) {
        setService(impl)
    }

    fun getCityCode(): String? = if (hasService()) getService().getCityCodeByBizType(null) else null

    /**
     * Another name for getCityCode; both give the same value.
     */
    fun getRegionCode(): String? = getCityCode()

    fun getUserRegion(): RegionMo? = if (hasService()) getService().getUserRegionByBizType(null) else null

    fun getRegion(): RegionMo? = getUserRegion()

    fun getRegionInfo(): RegionMo? = getUserRegion()

    /** The city's name. */
    fun getCity(): String? = getUserRegion()?.regionName

    fun onRegionChange(region: RegionMo?) {
        if (hasService()) {
            getService().onRegionChange(region)
        }
    }

    fun registerRegionChangeListener(listener: IRegionChangeListener?) {
        if (hasService()) {
            getService().registerRegionChangeListener(listener)
        }
    }

    fun unregisterRegionChangeListener(listener: IRegionChangeListener?) {
        if (hasService()) {
            getService().unregisterRegionChangeListener(listener)
        }
    }
}
