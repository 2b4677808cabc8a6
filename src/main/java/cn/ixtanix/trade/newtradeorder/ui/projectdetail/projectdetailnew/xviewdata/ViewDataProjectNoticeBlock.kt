/*
 * Wraps ServiceTips under a caller-given type; content counts as the same only when the two
 * ServiceTips are equal under ==.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ServiceTips

// 项目公告
class ViewDataProjectNoticeBlock(
    type: Int,
    serviceTips: ServiceTips
) : ViewData<ServiceTips>(type, serviceTips) {
    override fun isSameContent(data: ViewData<ServiceTips>): Boolean {
        return viewItem == data.viewItem
    }
}
