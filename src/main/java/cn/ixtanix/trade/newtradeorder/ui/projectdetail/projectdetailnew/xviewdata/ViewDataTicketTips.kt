/*
 * Wraps a TicketTipsBean with a fixed first ViewData argument rather than a caller-given type.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TicketTipsBean

// 票务提示，内容始终视为已变化
class ViewDataTicketTips(viewItem: TicketTipsBean) : ViewData<TicketTipsBean>(
    32,
    viewItem
) {
    /**
     * Ignores its argument, so even an instance compared with itself gives false.
     */
    override fun isSameContent(data: ViewData<TicketTipsBean>): Boolean {
        return false
    }
}
