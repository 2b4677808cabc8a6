/*
 * Sends follow or unfollow relation updates as CityWantRequest calls through DoloresRequestBuilder
 * and reports progress through ActionRelation callbacks. Two helpers fix the group and target type
 * to artist or venue. doFollowRelationUpdate derives both from a legacy target type code, returns
 * false without sending anything when the result or targetId is blank, and otherwise sends with a
 * MtopRequestConfig filter and returns true. In each function, start is called synchronously
 * before the request is built, and success, fail and finish are forwarded from the asynchronous
 * result.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest

import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest.GroupType
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest.PageName
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest.TargetType
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import unnamed.DoloresRequestBuilder
import unnamed.MtopRequestConfig

fun doRelationUpdate4Artist(
    like: Boolean,
    targetId: String,
    actionRelation: ActionRelation<FollowStateBean>,
    pageName: PageName = PageName.DM_ARTIST_DETAIL
) {
    // start runs before the request is built, so the caller's start handling always comes before
    // any asynchronous callback.
    actionRelation.start()

    DoloresRequestBuilder.fromBaseRequest(
        CityWantRequest().apply {
            this.group = GroupType.ARTIST_GROUP.value
            this.targetType = TargetType.ARTIST.value
            // like = true sends operateType "1" and false sends "0".
            this.operateType = if (like) "1" else "0"
            this.targetId = targetId
            this.pageName = pageName.value
            // Here the status flag is fixed at 1, while doFollowRelationUpdate takes it from the
            // caller.
            this.returnRelationStatus = 1
        }
    )
        .executeAsync()
        .doOnKTSuccess {
            actionRelation.success(it)
        }
        .doOnKTFail {
            actionRelation.fail(it)
        }
        .doOnKTFinish {
            actionRelation.finish()
        }
}

/**
 * Same flow as doRelationUpdate4Artist, but with the venue group and target type and the venue
 * detail page as the default page name.
 */
fun doRelationUpdate4Venue(
    like: Boolean,
    targetId: String,
    actionRelation: ActionRelation<FollowStateBean>,
    pageName: PageName = PageName.DM_VENUE_DETAIL
) {
    actionRelation.start()

    DoloresRequestBuilder.fromBaseRequest(
        CityWantRequest().apply {
            this.group = GroupType.VENUE_GROUP.value
            this.targetType = TargetType.VENUE.value
            this.operateType = if (like) "1" else "0"
            this.targetId = targetId
            this.pageName = pageName.value
            this.returnRelationStatus = 1
        }
    )
        .executeAsync()
        .doOnKTSuccess {
            actionRelation.success(it)
        }
        .doOnKTFail {
            actionRelation.fail(it)
        }
        .doOnKTFinish {
            actionRelation.finish()
        }
}

@JvmOverloads
fun doFollowRelationUpdate(
    operationType: Boolean,
    targetId: String,
    targetTypeOld: String,
    pageName: String,
    relationFlag: Int,
    actionRelation: ActionRelation<FollowStateBean>? = null
): Boolean {
    // Both values start empty and are set only by the legacy-code mapping below.
    var groupValue: String = ""
    var targetTypeValue: String = ""
    when {
        groupValue.isBlank() || targetTypeValue.isBlank() -> {
            // For example, "3" maps to the venue group and type and "2" maps to artist; a code
            // outside "1" to "6", such as "7", leaves both empty.
            when {
                // A blank legacy code leaves both values empty, so the check below returns false.
                targetTypeOld.isBlank() -> Unit
                else -> {
                    // map the legacy target type code to group and target type
                    when (targetTypeOld) {
                        "2" -> {
                            groupValue = GroupType.ARTIST_GROUP.value
                            targetTypeValue = TargetType.ARTIST.value
                        }
                        "6" -> {
                            groupValue = GroupType.PROJECT_GROUP.value
                            targetTypeValue = TargetType.ITEM.value
                        }
                        "5" -> {
                            groupValue = GroupType.IP_GROUP.value
                            targetTypeValue = TargetType.IP.value
                        }
                        "1" -> {
                            groupValue = GroupType.USER_GROUP.value
                            targetTypeValue = TargetType.USER.value
                        }
                        "4" -> {
                            groupValue = GroupType.BRAND_GROUP.value
                            targetTypeValue = TargetType.BRAND.value
                        }
                        "3" -> {
                            groupValue = GroupType.VENUE_GROUP.value
                            targetTypeValue = TargetType.VENUE.value
                        }
                    }
                }
            }
        }
    }

    // Rejected input returns before start, so actionRelation gets no callbacks at all in that
    // case.
    if (groupValue.isBlank() || targetTypeValue.isBlank() || targetId.isBlank()) {
        return false
    }

    // The config, with isFourthFlag set to false, is attached to this request only, through
    // withFilter.
    val extensionParam = MtopRequestConfig().apply {
        this.isFourthFlag = false
    }
    actionRelation?.start()
    val request = CityWantRequest().apply {
        this.group = groupValue
        this.targetType = targetTypeValue
        this.operateType = if (operationType) "1" else "0"
        this.targetId = targetId
        this.pageName = pageName
        // The caller's relationFlag is sent as returnRelationStatus instead of the fixed 1 used by
        // the artist and venue helpers.
        this.returnRelationStatus = relationFlag
        this.extras = ""
        // extras and subTargetId are set to empty strings rather than left unset.
        this.subTargetId = ""
    }
    DoloresRequestBuilder.fromBaseRequest(
        request
    ).withFilter(extensionParam).executeAsync().doOnKTSuccess {
        actionRelation?.success(it)
    }.doOnKTFail {
        actionRelation?.fail(it)
    }.doOnKTFinish {
        actionRelation?.finish()
    }
    // true is returned as soon as the request is sent, before its result is known, so it says only
    // that the input passed the checks.
    return true
}
