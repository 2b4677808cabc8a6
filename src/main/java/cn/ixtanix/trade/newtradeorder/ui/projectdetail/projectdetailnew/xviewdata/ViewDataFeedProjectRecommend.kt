/*
 * Wraps a recommended project under a caller-chosen type and compares the two ProjectItemBean
 * values with ==.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.commonbusiness.search.bean.ProjectItemBean

class ViewDataFeedProjectRecommend(viewType:Int, viewItem: ProjectItemBean) : ViewData<ProjectItemBean>(viewType, viewItem) {
    override fun isContentSame(data: ViewData<ProjectItemBean>): Boolean {
        return data.viewItem == viewItem
    }
}
