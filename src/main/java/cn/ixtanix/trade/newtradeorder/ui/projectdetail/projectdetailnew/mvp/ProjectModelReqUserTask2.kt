/*
 * Handles a failed user multi-task request by giving the listener a freshly built default bean and
 * then showing a failure toast.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UserMultiTaskBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlin.Unit

class ProjectModelReqUserTask2 internal constructor(
    private val listener: BizListener<UserMultiTaskBean>
) : Function1<DoloresResponse<UserMultiTaskBean>, Unit> {
    override fun invoke(it: DoloresResponse<UserMultiTaskBean>) {
        // The listener gets an empty bean rather than nothing, and the content of the response is
        // never read.
        listener.bizFinish(UserMultiTaskBean())
        ToastUtil.show("获取失败")
    }
}
