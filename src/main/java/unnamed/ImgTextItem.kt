/*
 * Wraps an ImgTextBean as a list item built with 19; two items match only when cItem is equal and
 * isSameAs(diff) holds.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextBean

class ImgTextItem(viewItem: ImgTextBean) : AbstractCornerItem<ImgTextBean>(19, viewItem) {

    override fun matches(diff: TypedItem<ImgTextBean>): Boolean {
        return diff.value?.cItem == this.value?.cItem && isSameAs(diff)
    }
}
