/*
 * A list item of type 54 that wraps a banner bean; two items match when their beans are equal.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBannerBean

class ProjectBannerItem(viewItem: ProjectBannerBean) : TypedItem<ProjectBannerBean>(54, viewItem) {

    override fun matches(diff: TypedItem<ProjectBannerBean>): Boolean {
        return diff.value == this.value
    }

}
