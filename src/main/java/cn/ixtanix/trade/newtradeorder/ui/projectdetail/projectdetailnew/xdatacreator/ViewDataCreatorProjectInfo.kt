/*
 * Returns a one-element list holding a ViewDataProjectInfo built from the full detail model, or
 * null when the provider has no detail model. Its "header" sort name matches
 * ViewDataCreatorPriceDiscounts.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataProjectInfo

/**
 * 活动详情-活动信息bar
 */
class ViewDataCreatorProjectInfo : ViewDataCreator<ProjectDetailNewBean> {

    override fun create(provider: IModelResProvider): MutableList<ViewData<ProjectDetailNewBean>>? {
        val bean = provider.getDetailNew() ?: return null
        // The nullable type is never null here, because the list is created on this line before
        // the safe-call add.
        val viewList: MutableList<ViewData<ProjectDetailNewBean>>? = ArrayList(1)
        viewList?.add(ViewDataProjectInfo(38, bean))

        return viewList
    }

    override fun sortName(): String {
        return "header"
    }

}
