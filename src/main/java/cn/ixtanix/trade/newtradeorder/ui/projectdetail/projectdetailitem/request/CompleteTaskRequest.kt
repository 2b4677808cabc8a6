/*
 * Describes the completeTask call that marks a user task as done: callers set taskId and an
 * optional extParam, and bizType defaults to FOLLOW_CONDITION.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.CompleteTaskBean
import com.alibaba.pictures.bricks.base.DamaiBaseRequest

class CompleteTaskRequest:DamaiBaseRequest<CompleteTaskBean>() {
    init {
        API_NAME="mtop.film.MtopTaskAPI.completeTask"
        VERSION="1.0"
        NEED_ECODE=false
        NEED_SESSION=false
    }
    var taskId:String?=null
    var bizType:String="FOLLOW_CONDITION"
    var extParam:String?=null
}
