/*
 * Forwards a loaded user multi-task bean to the listener unchanged, with no checks or conversion.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UserMultiTaskBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import kotlin.Unit

class ProjectModelReqUserTask1 internal constructor(
    private val listener: BizListener<UserMultiTaskBean>
) : Function1<UserMultiTaskBean, Unit> {
    override fun invoke(bean: UserMultiTaskBean) {
        // Any null or empty content inside the bean is left for the listener to handle.
        listener.bizFinish(bean)
    }
}
