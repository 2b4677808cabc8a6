/*
 * Wraps a PerformStrategyBean for ViewData, with the caller choosing the type.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.PerformStrategyBean

// 观演攻略
class ViewDataPerformStrategy(
    type: Int,
    viewItem: PerformStrategyBean
) : ViewData<PerformStrategyBean>(type, viewItem) {
    /**
     * Only inFieldComments decides sameness, so other bean fields may differ and this still
     * returns true; null on both sides counts as equal.
     */
    override fun isSameContent(data: ViewData<PerformStrategyBean>): Boolean {
        return data.viewItem?.inFieldComments == viewItem?.inFieldComments
    }
}
