/*
 * Wraps the detail data's banner in a single banner view-data item under the sort key "banner". It
 * returns null when the detail or its banner is absent.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBannerBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataBanner

class ViewDataCreatorBanner : ViewDataCreator<ProjectBannerBean> {
    override fun create(provider: IModelResProvider): MutableList<ViewData<ProjectBannerBean>>? {
        val shareBean = provider.getDetailNew()?.banner ?: return null
        // The list is sized for exactly one item. If an ArrayIndexOutOfBoundsException occurs, the
        // stack trace is printed and null is returned, so no banner block is built.
        return try {
            (ArrayList<ViewData<ProjectBannerBean>>(1)).apply {
                add(ViewDataBanner(shareBean))
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
            null
        }
    }

    override fun sortName(): String {
        return "banner"
    }
}
