/*
 * Describes the queryUserTaskModule call that fetches a user's task module, with optional task ids
 * and an onlyStarted filter; the channel is captured at construction.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UserMultiTaskBean
import com.alibaba.pictures.bricks.base.DamaiBaseRequest
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy

class ProjectUserTaskRequest:DamaiBaseRequest<UserMultiTaskBean>() {
    /**
     * Scene codes 0 to 2 are defined for callers; this request never reads them itself.
     */
    companion object{
        const val INIT_SCENE=0
        const val LOGIN_SCENE=1
        const val FINISH_TASK_SCENE=2
    }

    var taskIds:String?=null
    var onlyStarted:Boolean?=null
    init {
        API_NAME="mtop.film.MtopTaskAPI.queryUserTaskModule"
        VERSION="9.4"
        NEED_ECODE=false
        NEED_SESSION=false
        dmChannel=AppInfoProviderProxy.getDMChannel()
    }
}
