/*
 * Failure callback for the want-see recommendation request: it shows the response's message as a
 * toast, then reports false to the listener.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import com.alibaba.pictures.dolores.response.DoloresResponse
import cn.ixtanix.commonbusiness.wannasee.bean.RecommendProjects
import kotlin.jvm.functions.Function1

class RequestWantSeeRecommendFailure(private val listener: BizListener<Boolean>) : Function1<DoloresResponse<RecommendProjects>, Unit> {
    override fun invoke(response: DoloresResponse<RecommendProjects>) {
        ToastUtil.show(response.message)
        listener.bizFinish(false)
    }
}
