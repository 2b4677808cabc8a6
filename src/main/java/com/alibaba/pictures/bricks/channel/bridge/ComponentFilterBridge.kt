/*
 * Declares every call the channel and filter components make on the host app. ComponentBridge
 * holds one implementation in its bridge field. Its getCityId and getCityName forward to this
 * interface and give null while no bridge is set.
 */
package com.alibaba.pictures.bricks.channel.bridge

import android.view.View
import cn.ixtanix.commonbusiness.citycopy.net.CityListResponse
import com.alibaba.pictures.bricks.channel.bean.LocationInfo
import com.alibaba.pictures.bricks.channel.bean.NewLocationInfo
import unnamed.ExposureEvent

/** What the channel and filter components ask of the host app: city, user, storage and tracking. */
interface ComponentFilterBridge {
    fun setExposureTag(view: View?, eventName: String?, moduleName: String, pageName: String, params: Map<String, String>?)

    fun getApiName(): String

    fun getApiVersion(): String

    fun getCityName(): String

    fun getCityId(): String

    fun getTtid(): String

    fun getComboChannel(): String

    fun getUserCode(): String

    /**
     * The city list comes back through bizListener's onBizSuccess or onBizFail rather than as a
     * return value. getLocalCityList returns its list directly, or null.
     */
    fun requestCityList(bizListener: OnBizListener<CityListResponse>)

    fun getLocalCityList(): CityListResponse?

    fun getSpValue(spKey: String): String?

    fun saveSpValue(spKey: String, value: String?)

    /**
     * Both location beans are empty classes here, so implementations get only the object itself.
     */
    fun saveLocationInfo(info: LocationInfo)

    fun setNewLocationData(newInfo: NewLocationInfo)

    fun getDMCoordinates(): Array<Double>?

    fun reportClick(builder: ExposureEvent.Builder)

    fun reportExposureSingleCustomEvent(event: String?, spmC: String?, spmD: String?, spm: String?, uniqueKey: Long, params: Map<String, String>?, type: Int)
}
