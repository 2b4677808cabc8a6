/*
 * Builds the artists block of the project detail page: it copies the category id, the guide's
 * artist list and a title into a new bean, then wraps that bean in one view-data item under the
 * sort key "artist".
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectArtistsInfoBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataArtistsInfoBlock

class ViewDataCreatorArtistsInfo : ViewDataCreator<ProjectArtistsInfoBean> {

    override fun create(provider: IModelResProvider): List<ViewData<ProjectArtistsInfoBean>>? {
        val data = ProjectArtistsInfoBean()
        data.tcCategoryId = provider.getDetailNew()?.item?.tcCategoryId
        val artistsTitle = provider.getDetailNew()?.guide?.artistsTitle
        // Only a null artist list returns null, which also happens when the detail or guide is
        // missing; an empty list still builds the block.
        provider.getDetailNew()?.guide?.artists?.let {
            data.artists = it
        } ?: return null
        // A missing title falls back to the fixed default, but an empty title string is kept as it
        // is.
        if (artistsTitle == null) {
            data.artistsTitle = "演职人员"
        } else {
            data.artistsTitle = artistsTitle
        }
        return arrayListOf(
            ViewDataArtistsInfoBlock(data)
        )
    }

    override fun sortName(): String {
        return "artist"
    }
}
