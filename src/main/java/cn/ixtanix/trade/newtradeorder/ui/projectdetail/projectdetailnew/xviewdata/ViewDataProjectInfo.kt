/*
 * Wraps a full ProjectDetailNewBean and treats it as unchanged only when notice, item and the
 * guide's mediaList all match.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean

// 项目主信息模块，使用完整的项目详情数据
class ViewDataProjectInfo(
    type: Int,
    viewItem: ProjectDetailNewBean
) : ViewData<ProjectDetailNewBean>(type, viewItem) {
    /**
     * Guide is read with safe calls, so a null guide on both sides passes that term; notice and
     * item are read directly from each viewItem.
     */
    override fun isSameContent(data: ViewData<ProjectDetailNewBean>): Boolean {
        var result = viewItem.notice == data.viewItem.notice
                && viewItem.item == data.viewItem.item
                && viewItem.guide?.mediaList == data.viewItem.guide?.mediaList
        return result
    }
}
