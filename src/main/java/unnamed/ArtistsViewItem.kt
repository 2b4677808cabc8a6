/*
 * Wraps a ProjectArtistsInfoBean in a DataItem and defines when two such items count as matching.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectArtistsInfoBean

class ArtistsViewItem(viewItem: ProjectArtistsInfoBean) : DataItem<ProjectArtistsInfoBean>(55, viewItem)
{
    override fun matches(diff: DataItem<ProjectArtistsInfoBean>): Boolean
    {
        // Artists match only when both refer to the same list instance, so an equal rebuilt list
        // counts as different.
        return diff.value?.tcCategoryId == value?.tcCategoryId
                && diff.value?.artists === value?.artists
    }
}
