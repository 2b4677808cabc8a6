/*
 * Compares evaluation entries: the same holder instance always counts as unchanged, and a
 * different holder counts as unchanged unless its comment module is flagged stateChanged.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder

/**
 * 观众评价
 */
class ViewDataEvaluate(viewType:Int, viewItem: ProjectDataHolder) : ViewData<ProjectDataHolder>(viewType, viewItem) {

    override fun isContentSame(data: ViewData<ProjectDataHolder>): Boolean {
        val isSame = data.viewItem === viewItem
        if (isSame) return true
        // Only the incoming holder's flag is read, so the current one's stateChanged value has no
        // effect here.
        return !data.viewItem.moduleComment.stateChanged
    }
}
