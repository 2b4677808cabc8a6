/*
 * Handles one loaded page of feed recommendations. The page is converted into view data and
 * appended to the project model's feed list. The whole accumulated list then goes to the
 * more-listener, with a flag for whether another page exists.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IProjectMoreListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreatorFeedNoteRecommend
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import kotlin.Unit

class ProjectModelRequestFeedRecommend1 internal constructor(
    private val listener: IProjectMoreListener,
    private val projectModel: ProjectModel
) : Function1<ProjectAllRecommendDetailModel.ContentModel, Unit> {
    override fun invoke(it: ProjectAllRecommendDetailModel.ContentModel) {
        val list = ViewDataCreatorFeedNoteRecommend.create(2, it)
        // When the conversion yields null or nothing, no items are added, but the listener is
        // still called with the current list.
        if (list.isNullOrEmpty().not()) {
            projectModel.feedList.addAll(list!!)
        }
        val data =
            LoadResult<ArrayList<ViewData<*>>>(true, projectModel.feedList)
        // A null hasNext is treated as no further page.
        listener.finishMore(data, it.hasNext ?: false)
    }
}
