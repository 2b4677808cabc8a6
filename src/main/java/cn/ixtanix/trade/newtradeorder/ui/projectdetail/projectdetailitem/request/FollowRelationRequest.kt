/*
 * Describes the follow-relation update call for an item detail page. Callers set targetId, and the
 * defaults target an ITEM in PROJECT_GROUP from the DM_ITEM_DETAIL page.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.FollowRelationBean
import com.alibaba.pictures.bricks.base.DamaiBaseRequest
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy

class FollowRelationRequest : DamaiBaseRequest<FollowRelationBean>() {
    var targetId:String?=null
    var group="PROJECT_GROUP"
    var targetType="ITEM"
    var operateType=1
    var pageName="DM_ITEM_DETAIL"
    init {
        API_NAME = "mtop.damai.wireless.follow.relation.update.v2"
        VERSION = "1.2"
        NEED_ECODE = false
        NEED_SESSION = false
        // The channel is read once, when the request is constructed.
        dmChannel= AppInfoProviderProxy.getDMChannel()
    }
}
