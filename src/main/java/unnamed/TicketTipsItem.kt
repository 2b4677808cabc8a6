/*
 * Item of fixed type 32 whose matches always returns false, so it never counts as matching another
 * item.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TicketTipsBean

class TicketTipsItem(viewItem: TicketTipsBean) : DataItem<TicketTipsBean>(
        32, viewItem) {
    override fun matches(diff: DataItem<TicketTipsBean>): Boolean {
        return false
    }
}
