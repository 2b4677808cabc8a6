/*
 * Sends follow and unfollow updates as a CityWantRequest through Dolores, asynchronously, and
 * reports progress to an ActionRelation callback. doFollowRelationUpdate turns a numeric-string
 * type code into a group and target-type pair before sending. The artist and venue variants fix
 * that pair themselves. In each function, start is called before the request is built, action
 * receives a success or failure ActionResult, and finish is registered with doOnKTFinish.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest

import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest.GroupType
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest.PageName
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest.TargetType
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.request.RequestConfig

fun doFollowRelationUpdate(
    isFollow: Boolean,
    targetId: String,
    targetTypeOld: String,
    pageName: String,
    returnRelationStatus: Int,
    actionRelation: ActionRelation<FollowStateBean>?
): Boolean {
    // A blank id or type code returns false before actionRelation is touched, so the caller gets
    // no start or finish callbacks.
    if (targetId.isBlank()
        || targetTypeOld.isBlank()
    ) {
        return false
    }
    var group = ""
    var targetType = ""
    // Only "1" to "6" set a pair; any other code, such as "7", leaves both strings empty, so the
    // check below returns false and nothing is sent.
    when (targetTypeOld) {
        "1" -> {
            group = GroupType.USER_GROUP.value
            targetType = TargetType.USER.value
        }
        "2" -> {
            group = GroupType.ARTIST_GROUP.value
            targetType = TargetType.ARTIST.value
        }
        "3" -> {
            group = GroupType.VENUE_GROUP.value
            targetType = TargetType.VENUE.value
        }
        "4" -> {
            group = GroupType.BRAND_GROUP.value
            targetType = TargetType.BRAND.value
        }
        "5" -> {
            group = GroupType.IP_GROUP.value
            targetType = TargetType.IP.value
        }
        "6" -> { // 项目
            group = GroupType.PROJECT_GROUP.value
            targetType = TargetType.ITEM.value
        }
    }
    if (group.isNotBlank() && targetType.isNotBlank() && targetId.isNotBlank()) {
        val requestConfig = RequestConfig()
        // Signing is turned off only for this path; the artist and venue variants send with
        // Dolores's default config.
        requestConfig.enableSign = false
        actionRelation?.start()
        val request = CityWantRequest()
        request.group = group
        request.targetType = targetType
        // "1" means follow and "0" means unfollow, the same encoding used by both variants below.
        request.operateType = if (!isFollow) "0" else "1"
        request.targetId = targetId
        request.pageName = pageName
        request.returnRelationStatus = returnRelationStatus
        // Extras and subTargetId are always sent as empty strings here.
        request.extras = ""
        request.subTargetId = ""
        Dolores.createFromBase(request).withRequestConfig(requestConfig)
            .executeAsync()
            .doOnKTSuccess {
                actionRelation?.action(ActionResult(isSucc = true, bean = it))
            }.doOnKTFail {
                actionRelation?.action(ActionResult(isSucc = false, code = it.code, subcode = it.subCode))
            }.doOnKTFinish {
                actionRelation?.finish()
            }
        // True means only that the request was dispatched; whether it succeeded arrives later
        // through actionRelation.action.
        return true
    } else {
        return false
    }
}

/**
 * Unlike doFollowRelationUpdate, this runs no blank check and has no return value: it always calls
 * start and sends the request, with the relation status fixed at 1.
 */
fun doRelationUpdate4Artist(
    isFollow: Boolean,
    targetId: String,
    actionRelation: ActionRelation<FollowStateBean>,
    // 使用者可以定义 pageName
    pageName: PageName = PageName.DM_ARTIST_DETAIL
) {
    actionRelation.start()
    val request = CityWantRequest()
    request.group = GroupType.ARTIST_GROUP.value
    request.targetType = TargetType.ARTIST.value
    request.operateType = if (!isFollow) "0" else "1"
    request.targetId = targetId
    request.pageName = pageName.value
    request.returnRelationStatus = 1

    Dolores.createFromBase(request)
        .executeAsync()
        .doOnKTSuccess {
            actionRelation.action(ActionResult(isSucc = true, bean = it))
        }.doOnKTFail {
            actionRelation.action(ActionResult(isSucc = false, code = it.code, subcode = it.subCode))
        }.doOnKTFinish {
            actionRelation.finish()
        }
}

/**
 * This mirrors the artist variant but uses the venue group and type; targetId is not checked, and
 * the default pageName is the venue detail page.
 */
fun doRelationUpdate4Venue(
    isFollow: Boolean,
    targetId: String,
    actionRelation: ActionRelation<FollowStateBean>,
    // 使用者可以定义 pageName
    pageName: PageName = PageName.DM_VENUE_DETAIL
) {
    actionRelation.start()
    val request = CityWantRequest()
    request.group = GroupType.VENUE_GROUP.value
    request.targetType = TargetType.VENUE.value
    request.operateType = if (isFollow) "1" else "0"
    request.targetId = targetId
    request.pageName = pageName.value
    request.returnRelationStatus = 1

    Dolores.createFromBase(request)
        .executeAsync()
        .doOnKTSuccess {
            actionRelation.action(ActionResult(isSucc = true, bean = it))
        }.doOnKTFail {
            actionRelation.action(ActionResult(isSucc = false, code = it.code, subcode = it.subCode))
        }.doOnKTFinish {
            actionRelation.finish()
        }
}
