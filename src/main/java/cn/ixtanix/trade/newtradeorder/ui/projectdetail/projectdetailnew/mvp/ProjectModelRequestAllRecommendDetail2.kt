/*
 * Receives the failure response of the all-recommend detail request and does nothing with it, so
 * the project model stays unchanged. As an object it holds no state, and one instance serves every
 * call.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlin.Unit

object ProjectModelRequestAllRecommendDetail2 : Function1<DoloresResponse<ProjectAllRecommendDetailModel>,Unit> {
    override fun invoke(it: DoloresResponse<ProjectAllRecommendDetailModel>) {
    }
}
