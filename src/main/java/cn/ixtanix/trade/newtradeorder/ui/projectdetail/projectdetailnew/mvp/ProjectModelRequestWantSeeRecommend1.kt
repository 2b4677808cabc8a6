/*
 * Handles loaded want-see recommendations. When the details are empty it only shows a toast.
 * Otherwise it reports success and stores the projects on the model. It then rebuilds view data,
 * copies the first item's recommendations into the existing want-see view data and asks the list
 * listener to refresh.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.commonbusiness.wannasee.bean.RecommendProjects
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.RecommendProjectWrapper
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreatorWantSeeRecommend
import kotlin.Unit

class ProjectModelRequestWantSeeRecommend1 internal constructor(
    private val listener: BizListener<Boolean>,
    private val projectModel: ProjectModel,
) : Function1<RecommendProjects, Unit> {
    override fun invoke(projects: RecommendProjects) {
        val list = projects.details
        if (list.isNullOrEmpty()) {
            ToastUtil.show("没有更多相似的演出啦")
            // The listener is not called when the details are null or empty.
            return
        }
        listener.bizFinish(true)
        projectModel.wantSeeRecommend = RecommendProjectWrapper().apply {
            recommendProjects = projects
        }
        // The wrapper is assigned first, so create receives a model that already holds the new
        // projects.
        val viewData = ViewDataCreatorWantSeeRecommend().create(projectModel)
        if (viewData.isNullOrEmpty().not()) {
            // Only the first created item is read, and a null wantSeeViewData or b makes the safe
            // call skip the assignment.
            projectModel.wantSeeViewData?.b?.recommendProjects = viewData!![0].b?.recommendProjects
        }
        projectModel.listenerOf?.updateList(projectModel.wantSeeViewData)
    }
}
