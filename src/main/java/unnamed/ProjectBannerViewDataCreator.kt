/*
 * Builds the banner section for the project detail page: it wraps the detail model's banner in a
 * single ProjectBannerItem and files it under the sort name "banner", returning null when there is
 * no banner.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBannerBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

class ProjectBannerViewDataCreator : ViewDataCreator<ProjectBannerBean> {
    override fun create(provider: IModelResProvider): List<TypedItem<ProjectBannerBean>>? {
        val bean = provider.getDetailNew()
        // The Elvis return covers both a null detail and a null banner.
        val banner = bean?.banner ?: return null
        try {
            // The capacity is 1 because exactly one item is ever added.
            val retList: MutableList<TypedItem<ProjectBannerBean>> = ArrayList<TypedItem<ProjectBannerBean>>(1)
            val typedItem: TypedItem<ProjectBannerBean> = ProjectBannerItem(banner)
            retList.add(typedItem)
            return retList
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return null
    }

    override fun sortName(): String {
        return "banner"
    }
}
