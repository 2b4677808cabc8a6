/*
 * Wraps a highlight bean as a shaped list item of type 24, matched by the bean's own content
 * check.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.HighLightBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData

class ViewDataHighLights(viewItem: HighLightBean) : ViewDataShape<HighLightBean>(24, viewItem) {
    override fun areItemsTheSame(diff: ViewData<HighLightBean>): Boolean {
        // A null viewItem, or a false or null check result, gives false; edge styles are not
        // compared.
        return this.viewItem?.isSameContent(diff.viewItem) == true
    }
}
