/*
 * Failure callback for the full recommendation detail request; it ignores the error response and
 * leaves the shared ProjectModel untouched, so the earlier recommendation state stays in place.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlin.jvm.functions.Function1

object RequestAllRecommendDetailFailure :
    Function1<DoloresResponse<ProjectAllRecommendDetailModel>, Unit> {
    override fun invoke(response: DoloresResponse<ProjectAllRecommendDetailModel>) {
    }
}
