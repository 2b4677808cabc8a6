/*
 * Wraps an image-text bean as a shaped text list item of type 19.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData

class ViewDataText(viewItem: ImgTextBean) : ViewDataShape<ImgTextBean>(19, viewItem) {
    override fun areItemsTheSame(diff: ViewData<ImgTextBean>): Boolean {
        // Compares only cItem, so other bean fields may differ. Two null viewItems count as
        // matching.
        return diff.viewItem?.cItem == viewItem?.cItem && isSameShape(diff)
    }
}
