/*
 * Wraps a ServiceTips value as a list item of the given kind. Two items match when their values
 * are equal by ==.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ServiceTips

class ServiceTipsItem(
    kind: Int,
    serviceTips: ServiceTips,
) : DataItem<ServiceTips>(kind, serviceTips) {
    override fun matches(diff: DataItem<ServiceTips>): Boolean = this.value == diff.value
}
