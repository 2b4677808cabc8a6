/*
 * Handles a failed feed recommendation page by sending the more-listener an unsuccessful result.
 * That result holds a new empty list, not the project model's accumulated feed list, which is left
 * untouched.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IProjectMoreListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlin.Unit

class ProjectModelRequestFeedRecommend2 internal constructor(
    private val listener: IProjectMoreListener,
    private val projectModel: ProjectModel
) : Function1<DoloresResponse<ProjectAllRecommendDetailModel.ContentModel>, Unit> {
    override fun invoke(it: DoloresResponse<ProjectAllRecommendDetailModel.ContentModel>) {
        val data = LoadResult<ArrayList<ViewData<*>>>(
            false,
            arrayListOf<ViewData<*>>(),
        ).apply {
            returnCode = it.f()
            returnMsg = it.d()
        }
        // The more flag is always true on this path, while the success path takes it from the
        // response.
        listener.finishMore(data, true)
    }
}
