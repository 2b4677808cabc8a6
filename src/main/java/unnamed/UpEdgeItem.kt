/*
 * Wraps an UpEdge in a TypedItem whose matches reports true for every item it is compared with.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UpEdge

class UpEdgeItem(kind: Int, viewItem: UpEdge) :
    TypedItem<UpEdge>(kind, viewItem) {
    override fun matches(diff: TypedItem<UpEdge>): Boolean {
        return true
    }
}
