/*
 * Supplies the header section of a project detail list under the sort name "header": one
 * ProjectNoticeMediaItem of kind 38 wrapping the provider's detail bean.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

class HeaderViewDataCreator : ViewDataCreator<ProjectDetailNewBean> {
    override fun create(provider: IModelResProvider): List<DataItem<ProjectDetailNewBean>>? {
        // A missing detail bean yields null rather than an empty list.
        val detailBean = provider.detailNew ?: return null
        return arrayListOf(ProjectNoticeMediaItem(38, detailBean))
    }

    override fun sortName(): String {
        return "header"
    }
}
