/*
 * Plain list item for the bottom edge of the image-text block, with its type chosen by the caller.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UpEdge
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData

class ViewDataImgTextBottomEdge(type: Int, viewItem: UpEdge.BottomEdge) :
    ViewData<UpEdge.BottomEdge>(type, viewItem) {
    /**
     * Any two bottom-edge items count as the same, whatever their content.
     */
    override fun areItemsTheSame(diff: ViewData<UpEdge.BottomEdge>) = true
}
