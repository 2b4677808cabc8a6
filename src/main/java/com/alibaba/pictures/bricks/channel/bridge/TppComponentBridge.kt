/*
 * Connects ComponentFilterBridge to app services. Tracking goes to UtTracker. Region, login and
 * TTID values come from proxies with non-null fallbacks, and coordinates come from the last known
 * location. requestCityList fetches asynchronously, hands the response to the listener first, then
 * caches it as JSON, which getLocalCityList later parses back. Every preference read or write uses
 * one private file and is wrapped in try/catch that prints the stack trace and returns null or
 * does nothing.
 */
package com.alibaba.pictures.bricks.channel.bridge

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import cn.ixtanix.commonbusiness.citycopy.net.CityListResponse
import com.alibaba.pictures.bricks.channel.bean.LocationInfo
import com.alibaba.pictures.bricks.channel.bean.NewLocationInfo
import com.alibaba.pictures.bricks.channel.request.TppCityListRequest
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy
import com.alibaba.fastjson.JSON
import com.amap.api.location.AMapLocation
import unnamed.AppEnvironment
import unnamed.DoloresRequestBuilder
import unnamed.ExposureEvent
import unnamed.LocationSdk
import unnamed.LoginManagerProxy
import unnamed.UtTracker

/**
 * Tpp泛频道桥接
 */
class TppComponentBridge : ComponentFilterBridge {

    /**
     * With a null view nothing is sent. Otherwise the view is bound to an exposure carrying the
     * page, module and event names.
     */
    override fun setExposureTag(view: View?, eventName: String?, moduleName: String, pageName: String, params: Map<String, String>?) {
        view?.let {
            UtTracker.exposure(it)
                .withPage(pageName, moduleName, eventName)
                .send()
        }
    }

    override fun getApiName(): String {
        return "mtop.damai.mec.aristotle.get"
    }

    override fun getApiVersion(): String {
        return "3.0"
    }

    /**
     * Each value falls back to its own fixed default when no user region is set, so callers never
     * get null.
     */
    override fun getCityName(): String {
        return RegionInfoProxy.getUserRegion()?.getRegionName() ?: "北京"
    }

    override fun getCityId(): String {
        return RegionInfoProxy.getUserRegion()?.getCityCode() ?: "110100"
    }

    override fun getTtid(): String {
        return AppEnvironment.getTTID() ?: ""
    }

    override fun getComboChannel(): String {
        return ""
    }

    /**
     * An empty string stands in for a missing user id, as getTtid does for the TTID.
     */
    override fun getUserCode(): String {
        return LoginManagerProxy.getUserId() ?: ""
    }

    override fun requestCityList(bizListener: OnBizListener<CityListResponse>) {
        DoloresRequestBuilder.of(
            TppCityListRequest()
        ).executeAsync()
            .doOnKTSuccess { result ->
                bizListener.onBizSuccess(result)
                // 保存数据
                try {
                    // The listener has already been notified, so a serialization or write error
                    // here is caught and only logged.
                    val json: String? = JSON.toJSONString(result)
                    json?.let {
                        getSpPreferences().edit().putString("key_sp_city_list_data", it)
                            .apply()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .doOnKTFail {
                // On failure the error code and message pass straight through and the cache is
                // left as it was. getLocalCityList then still returns the last successful copy.
                bizListener.onBizFail(it.errorCode, it.errorMsg)
            }
            .doOnKTFinish { }
    }

    override fun getLocalCityList(): CityListResponse? {
        try {
            // Returns null when nothing is cached yet or when parsing throws.
            val json: String? = getSpPreferences().getString("key_sp_city_list_data", null)
            json?.let {
                val mo: CityListResponse? = JSON.parseObject(it, CityListResponse::class.java)
                return mo
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun getSpValue(spKey: String): String? {
        try {
            // A missing key yields an empty string, while an exception yields null, so callers can
            // tell the two apart.
            return getSpPreferences().getString(spKey, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun saveSpValue(spKey: String, value: String?) {
        try {
            // apply writes in the background, so a value is visible to reads right away but may
            // not be on disk yet.
            getSpPreferences().edit().putString(spKey, value).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun saveLocationInfo(info: LocationInfo) {
    }

    override fun setNewLocationData(newInfo: NewLocationInfo) {
    }

    /**
     * 获取经纬度
     */
    override fun getDMCoordinates(): Array<Double>? {
        // The array is ordered longitude first, then latitude. It is null when there is no last
        // known location.
        val locationInfo: AMapLocation? = LocationSdk.getLocationClient().getLastKnownLocation()
        if (locationInfo != null) {
            return arrayOf(
                locationInfo.getLongitude(),
                locationInfo.getLatitude()
            )
        }
        return null
    }

    override fun reportClick(builder: ExposureEvent.Builder) {
        // A builder without an event sends nothing. Otherwise the page, module and event names
        // plus spm C and D are copied into one click.
        val event: ExposureEvent? = builder.event
        event?.let {
            UtTracker.click()
                .withPage(it.getPageName(), it.getModuleName(), it.getEventName())
                .withSpmC(it.getSpmC())
                .withSpmD(it.getSpmD())
                .send()
        }
    }

    override fun reportExposureSingleCustomEvent(event: String?, spmC: String?, spmD: String?, spm: String?, uniqueKey: Long, params: Map<String, String>?, type: Int) {
        // spmD fills the page slot and spmC the module slot of withPage.
        UtTracker.exposure().withPage(spmD, spmC, event).send()
    }

    private fun getSpPreferences(): SharedPreferences {
        // The same preferences file is opened from the app context on each call, so all cached
        // values share one store.
        return AppEnvironment.getAppContext().getSharedPreferences("sp_save_filter_data", Context.MODE_PRIVATE)
    }

}
