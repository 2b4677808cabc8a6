/*
 * Supplies a ProjectDetailVideoManager on demand. Each invoke builds a new one for the outer
 * view's fragment and binds it to that view's RecyclerView before returning it.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video.ProjectDetailVideoManager

class ProjectDetailVideoManagerProvider(
    private val outView: IOutView,
) : () -> ProjectDetailVideoManager {
    override fun invoke(): ProjectDetailVideoManager {
        val projectDetailVideoManager = ProjectDetailVideoManager(outView.getFragment())
        projectDetailVideoManager.bindRecyclerView(outView.getRecyclerView())
        return projectDetailVideoManager
    }
}
