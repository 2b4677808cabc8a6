/*
 * Banner row of view type 52 that matches another row only when their values are equal and
 * isSameAs also holds.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SingleBanner

class SingleBannerViewItem(viewItem : SingleBanner) : AbstractCornerItem<SingleBanner>(52, viewItem) {
    override fun matches(diff: TypedItem<SingleBanner>): Boolean {
        if (value != diff.value) return false
        return isSameAs(diff)
    }
}
