/*
 * Copies location fields between the Amap SDK's AMapLocation and the project's LocationMo, each
 * property to its namesake. The two functions list the same fields, so a save and load through
 * AmapDataStorage keeps exactly these. Any other AMapLocation data is not carried.
 */
package com.alibaba.pictures.piclocation.impl

import com.amap.api.location.AMapLocation

/**
 * 将高德SDK的AMapLocation对象转换为项目层的LocationMo对象
 * @return 转换后的LocationMo对象
 */
internal fun toLocationMo(aMapMo: AMapLocation): LocationMo {
    return LocationMo().apply {
        latitude = aMapMo.latitude
        longitude = aMapMo.longitude
        altitude = aMapMo.altitude
        speed = aMapMo.speed
        bearing = aMapMo.bearing
        accuracy = aMapMo.accuracy
        country = aMapMo.country
        province = aMapMo.province
        city = aMapMo.city
        cityCode = aMapMo.cityCode
        district = aMapMo.district
        road = aMapMo.road
        street = aMapMo.street
        streetNum = aMapMo.streetNum
        floor = aMapMo.floor
        address = aMapMo.address
        conScenario = aMapMo.conScenario
        poiName = aMapMo.poiName
        aoiName = aMapMo.aoiName
        adCode = aMapMo.adCode
        locationType = aMapMo.locationType
        coordType = aMapMo.coordType
        // The fix time is carried over as it is, so a cached location keeps its original timestamp
        // rather than the time it was loaded.
        time = aMapMo.time
    }
}

/**
 * 将项目层的LocationMo对象转换为高德SDK的AMapLocation对象
 * @return 转换后的高德SDK的AMapLocation对象
 */
internal fun toAMapLocation(location: LocationMo): AMapLocation {
    // Locations rebuilt here carry the provider name local, whatever provider produced the
    // original fix.
    return AMapLocation("local").apply {
        latitude = location.latitude
        longitude = location.longitude
        altitude = location.altitude
        speed = location.speed
        bearing = location.bearing
        accuracy = location.accuracy
        country = location.country
        province = location.province
        city = location.city
        cityCode = location.cityCode
        district = location.district
        road = location.road
        street = location.street
        // The street number is written through setNumber, while toLocationMo reads it from
        // streetNum.
        setNumber(location.streetNum)
        floor = location.floor
        address = location.address
        conScenario = location.conScenario
        poiName = location.poiName
        aoiName = location.aoiName
        adCode = location.adCode
        locationType = location.locationType
        coordType = location.coordType
        time = location.time
    }
}
