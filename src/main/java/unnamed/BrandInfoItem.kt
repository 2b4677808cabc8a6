/*
 * A data item whose matches check compares the original field of both items' values, so two items
 * with null values also match.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBrandInfoBean

class BrandInfoItem(type: Int, itemData: ProjectBrandInfoBean): DataItem<ProjectBrandInfoBean>(type, itemData) {

    override fun matches(diff: DataItem<ProjectBrandInfoBean>): Boolean {
        return value?.original==diff.value?.original
    }
}
