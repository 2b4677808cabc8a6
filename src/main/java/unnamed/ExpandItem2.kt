/*
 * Wraps an ExpandBean as a list item that matches another only when isSameAs holds and the wrapped
 * values are equal.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExpandBean

class ExpandItem2(viewType: Int, viewItem: ExpandBean) : AbstractCornerItem<ExpandBean>(viewType, viewItem) {

    override fun matches(diff: TypedItem<ExpandBean>): Boolean {
        if (!isSameAs(diff)) return false
        return value == diff.value
    }
}
