/*
 * Failure callback for the user task request that reports to the same listener as the success
 * path.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UserMultiTaskBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlin.jvm.functions.Function1

class ReqUserTaskFailure(private val listener: BizListener<UserMultiTaskBean>) :
    Function1<DoloresResponse<UserMultiTaskBean>, Unit> {
    override fun invoke(response: DoloresResponse<UserMultiTaskBean>) {
        // The error response is dropped, and the listener gets a freshly built empty bean, so it
        // finishes on failure just as it does on success.
        listener.bizFinish(UserMultiTaskBean())
        ToastUtil.show("获取失败")
    }
}
