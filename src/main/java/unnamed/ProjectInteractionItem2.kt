/*
 * Wraps a merch card with the constant 66, and matches another item when their cards compare
 * equal.
 */
package unnamed

import com.alibaba.pictures.bricks.merch.model.MerchCardBean

class ProjectInteractionItem2(viewItem: MerchCardBean) : DataItem<MerchCardBean>(66, viewItem) {
    override fun matches(diff: DataItem<MerchCardBean>): Boolean {
        return diff.value == value
    }

}
