/*
 * Success callback for the want-see recommendation request that stores new recommendations on the
 * ProjectModel, patches the want-see item already shown and asks the page listener to refresh it.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.commonbusiness.wannasee.bean.RecommendProjects
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.RecommendProjectWrapper
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreatorWantSeeRecommend
import kotlin.jvm.functions.Function1

class RequestWantSeeRecommendSuccess(private val listener: BizListener<Boolean>, private val projectModel: ProjectModel) : Function1<RecommendProjects, Unit> {
    override fun invoke(projects: RecommendProjects) {
        // When details are null or empty, a toast is shown and the method returns before
        // bizFinish, so the listener gets no callback on this path.
        if (projects.details == null || projects.details.isEmpty()) {
            ToastUtil.show("没有更多相似的演出啦")
            return
        }
        listener.bizFinish(true)
        //页面上看想看列表数据
        val wrapper = RecommendProjectWrapper().apply {
            recommendProjects = projects
        }
        projectModel.wantSeeRecommend = wrapper

        //用新创建的推荐数据更新页面上已有的想看推荐
        ViewDataCreatorWantSeeRecommend().create(projectModel)?.takeIf { it.isNotEmpty() }?.let {
            // Only the first created item's projects are copied into the existing item's wrapper,
            // so the list keeps its item object and only that item's content changes.
            ProjectModel.getWantSeeRecommendData(projectModel)?.data?.let { wrapper ->
                wrapper.recommendProjects = it[0].data?.recommendProjects
            }
        }
        // The refresh runs even when the creator returned nothing, and then it sends the unchanged
        // existing item.
        ProjectModel.getProjectListener(projectModel)?.updateList(ProjectModel.getWantSeeRecommendData(projectModel))
    }
}
