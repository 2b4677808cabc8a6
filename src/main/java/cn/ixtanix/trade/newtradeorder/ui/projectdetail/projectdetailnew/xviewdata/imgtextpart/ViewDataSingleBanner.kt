/*
 * Wraps a single banner bean as a shaped list item of type 52.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SingleBanner
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData

class ViewDataSingleBanner(viewItem: SingleBanner) :
    ViewDataShape<SingleBanner>(52, viewItem) {
    override fun areItemsTheSame(diff: ViewData<SingleBanner>): Boolean {
        // Needs both an equal bean and equal edge styles, so restyling the edges alone makes the
        // item differ.
        return viewItem == diff.viewItem && isSameShape(diff)
    }
}
