/*
 * Wraps marketing interaction data under the fixed type 49, judging equality by
 * ProjectInteraction's own equals.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectInteraction

/**
 * 营销 交互信息
 */
class ViewDataMarketingInteraction(viewItem: ProjectInteraction) : ViewData<ProjectInteraction>(49, viewItem) {
    override fun isContentSame(data: ViewData<ProjectInteraction>): Boolean {
        return data.viewItem == viewItem
    }
}
