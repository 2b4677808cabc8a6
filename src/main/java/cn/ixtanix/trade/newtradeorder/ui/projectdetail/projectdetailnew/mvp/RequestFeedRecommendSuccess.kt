/*
 * Success callback for a paged feed recommendation request: each page becomes view data that is
 * appended to the note recommendation list kept for the ProjectModel, then the whole list goes to
 * the more-listener.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IProjectMoreListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreatorFeedNoteRecommend
import kotlin.jvm.functions.Function1

class RequestFeedRecommendSuccess(private val listener: IProjectMoreListener, private val projectModel: ProjectModel) : Function1<ProjectAllRecommendDetailModel.ContentModel, Unit> {
    override fun invoke(model: ProjectAllRecommendDetailModel.ContentModel) {
        // The value 2 is passed to the creator as is; a null or empty result leaves the list
        // unchanged.
        ViewDataCreatorFeedNoteRecommend.createViewDataList(2, model)?.let {
            if (it.isNotEmpty()) {
                ProjectModel.getNoteRecommendList(projectModel).addAll(it)
            }
        }
        // The listener gets the full accumulated list, not just the new page, and a missing
        // hasNext counts as no further page.
        listener.finishMore(
            LoadResult(
                true,
                ProjectModel.getNoteRecommendList(projectModel)
            ), model.hasNext ?: false
        )
    }
}
