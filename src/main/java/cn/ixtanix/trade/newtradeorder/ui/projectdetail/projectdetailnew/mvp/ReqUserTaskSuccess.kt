/*
 * Success callback for the user task request: the parsed bean goes unchanged to the listener's
 * bizFinish, the same method the failure path calls with an empty bean.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UserMultiTaskBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import kotlin.jvm.functions.Function1

class ReqUserTaskSuccess(private val listener: BizListener<UserMultiTaskBean>) :
    Function1<UserMultiTaskBean, Unit> {
    override fun invoke(bean: UserMultiTaskBean) {
        listener.bizFinish(bean)
    }
}
