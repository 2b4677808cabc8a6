/*
 * Compares comment header entries: the same holder instance counts as unchanged, and otherwise the
 * two are equal exactly when their contentLabelInfo values are equal.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder

/**
 * 评论 头部
 */
class ViewDataEvaluateHeader(viewType:Int, viewItem: ProjectDataHolder) : ViewData<ProjectDataHolder>(viewType, viewItem) {

    override fun isContentSame(data: ViewData<ProjectDataHolder>): Boolean {
        val isSame = data.viewItem === viewItem
        if (isSame) return true
        return data.viewItem.contentLabelInfo == viewItem.contentLabelInfo
    }
}
