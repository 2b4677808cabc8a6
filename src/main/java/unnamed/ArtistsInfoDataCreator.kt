/*
 * Builds the artists section for a project detail page from the provider's detailNew model. It
 * returns a one-element list holding an ArtistsViewItem only when guide.artists is non-null, and
 * returns null otherwise.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectArtistsInfoBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

class ArtistsInfoDataCreator :
    ViewDataCreator<ProjectArtistsInfoBean> {
    override fun create(provider: IModelResProvider): List<TypedItem<ProjectArtistsInfoBean>>? {
        val bean = ProjectArtistsInfoBean()
        val tcCategoryId = provider.detailNew?.item?.tcCategoryId
        // The category id is set before the artists check, but the bean is dropped if artists
        // turns out to be null.
        bean.setTcCategoryId(tcCategoryId)

        val artistsTitle = provider.detailNew?.guide?.artistsTitle
        provider.detailNew?.guide?.artists?.let {
            bean.setArtists(it)
            // The fixed title is used only when the guide has no artistsTitle.
            bean.setArtistsTitle(artistsTitle ?: "演职人员")

            val items = ArrayList<TypedItem<ProjectArtistsInfoBean>>()
            items.add(ArtistsViewItem(bean))
            return items
        }

        return null
    }

    override fun sortName() = "artist"
}
