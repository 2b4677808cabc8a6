/*
 * Wraps a project-detail bean as a typed list item whose match check compares the notice, item and
 * guide media list of two items.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean

class ProjectNoticeMediaItem(
    kind: Int, viewItem: ProjectDetailNewBean
) : TypedItem<ProjectDetailNewBean>(kind, viewItem) {

    override fun matches(diff: TypedItem<ProjectDetailNewBean>): Boolean {
        // Null-safe calls on guide make a missing guide on both sides count as the same media
        // list; notice and item are compared with equals.
        if (value!!.notice == diff.value!!.notice &&
            value.item == diff.value.item &&
            value.guide?.mediaList == diff.value.guide?.mediaList
        ) {
            return true
        }
        return false
    }
}
