/*
 * Wraps the detail bean under a caller-chosen type and calls two entries equal only when notice,
 * item and then the guide's mediaList all match.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean

/**
 * 基本信息
 */
class ViewDataConcertInfo(viewType: Int, viewItem: ProjectDetailNewBean) : ViewData<ProjectDetailNewBean>(viewType, viewItem) {
    override fun isContentSame(data: ViewData<ProjectDetailNewBean>): Boolean {
        val isSame = viewItem.notice == data.viewItem.notice
                && viewItem.item == data.viewItem.item
        // mediaList is read only after notice and item match; if both guides are null, null ==
        // null makes this true, and a null guide against one whose mediaList is non-null gives
        // false.
        return if (isSame) viewItem.guide?.mediaList == data.viewItem.guide?.mediaList else false
    }
}
