/*
 * Passes the whole detail bean, unchanged, into one concert-info view-data item under the sort key
 * "header". It returns null when the provider has no detail data.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataConcertInfo

class ViewDataCreatorConcertInfo : ViewDataCreator<ProjectDetailNewBean> {

    override fun create(provider: IModelResProvider): List<ViewData<ProjectDetailNewBean>>? {
        // This local name shadows the parameter and holds the detail bean, not the provider.
        val provider = provider.getDetailNew() ?: return null
        return arrayListOf(ViewDataConcertInfo(65, provider))
    }

    override fun sortName(): String {
        return "header"
    }

}
