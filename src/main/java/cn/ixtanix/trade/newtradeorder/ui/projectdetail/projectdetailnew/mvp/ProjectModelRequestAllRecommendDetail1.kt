/*
 * Stores a loaded all-recommend detail model on the project model and wraps its item list as the
 * want-see recommendation. It then has the model combine data for the RECOMMEND type.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.CombineType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.RecommendProjectWrapper
import kotlin.Unit

class ProjectModelRequestAllRecommendDetail1 internal constructor(
    private val projectModel: ProjectModel
) : Function1<ProjectAllRecommendDetailModel, Unit> {
    override fun invoke(it: ProjectAllRecommendDetailModel) {
        projectModel.projectAllRecommendDetailModel = it
        projectModel.wantSeeRecommend = RecommendProjectWrapper().apply {
            recommendProjects = it.item
        }
        // Both fields are assigned first, so combineData is called with the new values already in
        // place.
        projectModel.combineData(CombineType.RECOMMEND)
    }
}
