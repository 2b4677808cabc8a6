/*
 * List item for a ProjectItemBean whose matches compares the two wrapped values with equals and
 * ignores position.
 */
package unnamed

import cn.ixtanix.commonbusiness.search.bean.ProjectItemBean

class ProjectListItem(position: Int, viewItem: ProjectItemBean) :
    DataItem<ProjectItemBean>(position, viewItem) {
    override fun matches(diff: DataItem<ProjectItemBean>): Boolean {
        return diff.value == value
    }
}
