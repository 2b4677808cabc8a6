/*
 * Builds CityWantService.FollowUpdateParams for three kinds of follow, each with its own fixed
 * group, target type and version. Callers supply only operateType and the ids. The IP city
 * reminder also sets filterCityId and packs the city id and name into a JSON extras string.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest

import com.alibaba.fastjson.JSON

/**
 * The same cityId is sent both as filterCityId and inside extras, beside cityName.
 */
inline fun buildIpCityRemindParams(
    cityId: String?,
    cityName: String?,
    operateType: String,
    targetId: String,
    subTargetId: String?
): CityWantService.FollowUpdateParams {
    return CityWantService.FollowUpdateParams(
        group = CityWantRequest.GroupType.IP_GROUP.value,
        targetType = CityWantRequest.TargetType.IP_CITY_REMIND.value,
        operateType = operateType,
        targetId = targetId,
        subTargetId = subTargetId,
        filterCityId = cityId,
        extras = JSON.toJSONString(
            mutableMapOf<String, String?>(
                "cityId" to cityId,
                "cityName" to cityName,
            )
        ),
        version = 1
    )
}

/**
 * This shares PROJECT_GROUP with buildItemFollowParams and differs only in targetType PROJECT and
 * version 2.
 */
inline fun buildProjectFollowParams(
    operateType: String,
    targetId: String,
    subTargetId: String?
): CityWantService.FollowUpdateParams {
    return CityWantService.FollowUpdateParams(
        group = CityWantRequest.GroupType.PROJECT_GROUP.value,
        targetType = CityWantRequest.TargetType.PROJECT.value,
        operateType = operateType,
        targetId = targetId,
        subTargetId = subTargetId,
        version = 2
    )
}

/**
 * Item follows use targetType ITEM and version 3, under the same project group.
 */
inline fun buildItemFollowParams(
    operateType: String,
    targetId: String,
    subTargetId: String?
): CityWantService.FollowUpdateParams {
    return CityWantService.FollowUpdateParams(
        group = CityWantRequest.GroupType.PROJECT_GROUP.value,
        targetType = CityWantRequest.TargetType.ITEM.value,
        operateType = operateType,
        targetId = targetId,
        subTargetId = subTargetId,
        version = 3
    )
}
