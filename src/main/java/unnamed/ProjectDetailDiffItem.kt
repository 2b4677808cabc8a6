/*
 * Wraps a project detail bean and treats two items as matching when their guide figures and item
 * agree.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean

class ProjectDetailDiffItem(id: Int, viewItem: ProjectDetailNewBean) : DataItem<ProjectDetailNewBean>(id, viewItem) {
    override fun matches(diff: DataItem<ProjectDetailNewBean>): Boolean {
        // All four fields must be equal; a null guide or value on both sides compares as equal.
        return (value?.guide?.want == diff.value?.guide?.want
                && value?.guide?.rating == diff.value?.guide?.rating
                && value?.guide?.ranking == diff.value?.guide?.ranking
                && value?.item == diff.value?.item
                )
    }
}
