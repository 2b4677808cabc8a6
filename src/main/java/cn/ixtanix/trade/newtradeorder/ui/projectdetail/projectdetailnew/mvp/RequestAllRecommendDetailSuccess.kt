/*
 * Success callback for the full recommendation detail request that stores the result on the shared
 * ProjectModel for later view building.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.CombineType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.RecommendProjectWrapper
import kotlin.jvm.functions.Function1

class RequestAllRecommendDetailSuccess(private val projectModel: ProjectModel) :
    Function1<ProjectAllRecommendDetailModel, Unit> {
    override fun invoke(model: ProjectAllRecommendDetailModel) {
        projectModel.apply {
            projectAllRecommendDetailModel = model
            // The model's item list is also wrapped as the want-see recommendation, so both fields
            // point at the same data.
            wantSeeRecommend = RecommendProjectWrapper().apply {
                recommendProjects = model.item
            }
            // The combine type is set last, after both recommendation fields are filled.
            combineType = CombineType.RECOMMEND
        }
    }
}
