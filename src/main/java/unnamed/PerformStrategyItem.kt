/*
 * Wraps a PerformStrategyBean as a typed list item and treats two items as matching when their
 * inFieldComments are equal, including both null.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.PerformStrategyBean

class PerformStrategyItem(layoutId: Int, viewItem: PerformStrategyBean) :
    TypedItem<PerformStrategyBean>(layoutId, viewItem) {

    override fun matches(diff: TypedItem<PerformStrategyBean>): Boolean {
        return diff.value?.inFieldComments == value?.inFieldComments
    }
}
