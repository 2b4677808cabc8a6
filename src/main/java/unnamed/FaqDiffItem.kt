/*
 * Wraps a FAQ bean and decides when two such items match.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailFAQBeans

class FaqDiffItem(viewItem: ProjectDetailFAQBeans) : DataItem<ProjectDetailFAQBeans>(34, viewItem) {
    override fun matches(diff: DataItem<ProjectDetailFAQBeans>): Boolean {
        // Equal faqs or equal productId is enough, so two null values also match.
        return diff.value?.faqs == value?.faqs
                || diff.value?.productId == value?.productId
    }
}
