/*
 * Converts location data between LocationInfo2, the AMap SDK's AMapLocation and the piclocation
 * LocationMo by copying coordinates, address fields, time and provider one field at a time. The
 * two LocationMo conversions form a round trip with two exceptions: null text fields become empty
 * strings going out, and the status enum travels as its integer code in string form.
 */
package unnamed

import com.alibaba.pictures.piclocation.LocationDataStatus
import com.alibaba.pictures.piclocation.impl.LocationMo
import com.amap.api.location.AMapLocation

object LocationConverter {
    @JvmStatic
    fun toAMapLocation(info: LocationInfo2?): AMapLocation? {
        if (info == null) return null
        val location = AMapLocation(info.provider ?: "")
        location.latitude = info.latitude
        location.longitude = info.longitude
        location.address = info.address
        location.city = info.city
        location.cityCode = info.cityCode
        location.time = info.time
        location.provider = info.provider
        return location
    }

    @JvmStatic
    fun toLocationMo(locationInfo: LocationInfo2): LocationMo {
        return LocationMo().apply {
            latitude = locationInfo.latitude
            longitude = locationInfo.longitude
            // Empty strings replace nulls here, so after a round trip through toLocationInfo these
            // fields come back as "" rather than null.
            city = locationInfo.city ?: ""
            cityCode = locationInfo.cityCode ?: ""
            address = locationInfo.address ?: ""
            time = locationInfo.time
            provider = locationInfo.provider
            pinYin = locationInfo.pinYin
            returnCode = locationInfo.returnCode
            returnMsg = locationInfo.returnMsg
            // A null status gives a null code string.
            locationDataStatusCode = locationInfo.locationDataStatus?.code?.toString()
        }
    }

    @JvmStatic
    fun toLocationInfo(location: LocationMo): LocationInfo2 {
        return LocationInfo2().apply {
            latitude = location.latitude
            longitude = location.longitude
            city = location.city
            cityCode = location.cityCode
            address = location.address
            time = location.time
            provider = location.provider
            pinYin = location.pinYin
            returnCode = location.returnCode
            returnMsg = location.returnMsg
            // The code is parsed and matched against every LocationDataStatus. For example, "3"
            // maps to the status whose code is 3, while "abc" or a code that no status has leaves
            // the status null.
            locationDataStatus = location.locationDataStatusCode
                ?.toIntOrNull()
                ?.let { code -> LocationDataStatus.values().find { it.code == code } }
        }
    }
}
