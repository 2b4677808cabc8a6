/*
 * Wraps a title bean as a shaped list item of type 25.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TitleBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData

class ViewDataShapeTitle(viewItem: TitleBean) :
    ViewDataShape<TitleBean>(25, viewItem) {
    override fun areItemsTheSame(diff: ViewData<TitleBean>): Boolean {
        // Same only when the bean is equal and both edge styles match.
        return diff.viewItem == viewItem && isSameShape(diff)
    }

}
