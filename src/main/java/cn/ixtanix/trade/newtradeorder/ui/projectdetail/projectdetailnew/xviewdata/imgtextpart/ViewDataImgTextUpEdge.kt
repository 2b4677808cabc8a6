/*
 * Plain list item for the top edge of the image-text block, with its type chosen by the caller.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UpEdge
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData

class ViewDataImgTextUpEdge(type: Int, viewItem: UpEdge) : ViewData<UpEdge>(type, viewItem) {

    override fun areItemsTheSame(diff: ViewData<UpEdge>): Boolean {
        // Any two top-edge items count as the same, whatever their content.
        return true
    }
}
