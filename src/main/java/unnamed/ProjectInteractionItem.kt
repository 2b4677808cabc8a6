/*
 * Wraps a ProjectInteraction as a typed item with code 49; two items match when their values are
 * equal.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectInteraction

class ProjectInteractionItem(viewItem: ProjectInteraction) :
    TypedItem<ProjectInteraction>(49, viewItem) {

    override fun matches(diff: TypedItem<ProjectInteraction>): Boolean {
        return diff.value == value
    }
}
