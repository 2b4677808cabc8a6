/*
 * Wraps an image-text bean as a shaped list item of type 18.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData

class ViewDataImage(viewItem: ImgTextBean) : ViewDataShape<ImgTextBean>(18, viewItem) {
    /**
     * Matches on bean equality alone, so a change made through setEdges is not detected here.
     */
    override fun areItemsTheSame(diff: ViewData<ImgTextBean>) = diff.viewItem == viewItem
}
