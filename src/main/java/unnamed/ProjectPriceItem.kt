/*
 * Wraps a project-detail bean as a typed list item for the ticket-tier section, matching two items
 * by service-fee flag and by price, atmosphere and marketing identity.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean

/**
 * 票档item
 */
class ProjectPriceItem(
    kind: Int, viewItem: ProjectDetailNewBean
) : TypedItem<ProjectDetailNewBean>(kind, viewItem) {

    override fun matches(diff: TypedItem<ProjectDetailNewBean>): Boolean {
        // Price, atmosphere and marketing use ===, so an equal but newly built object counts as a
        // change.
        return value?.renderControl?.hasServiceFee == diff.value?.renderControl?.hasServiceFee &&
                value?.price === diff.value?.price &&
                value?.atmosphere === diff.value?.atmosphere &&
                value?.marketing === diff.value?.marketing
    }
}
