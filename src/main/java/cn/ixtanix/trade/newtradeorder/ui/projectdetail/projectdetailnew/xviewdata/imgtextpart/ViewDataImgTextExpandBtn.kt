/*
 * Shaped list item for the image-text expand button, with its type chosen by the caller.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExpandBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData

class ViewDataImgTextExpandBtn(type: Int, viewItem: ExpandBean) : ViewDataShape<ExpandBean>(type, viewItem) {

    /**
     * Both the edge styles and the bean must match, so restyling the edges also counts as a
     * different item.
     */
    override fun areItemsTheSame(diff: ViewData<ExpandBean>) =
        isSameShape(diff) && viewItem == diff.viewItem
}
