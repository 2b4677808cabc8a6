/*
 * Emits one ViewDataProjectNoticeBlock that carries the detail model's serviceTips under the
 * "notice" sort name, or null when the detail model or its serviceTips is absent.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ServiceTips
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataProjectNoticeBlock

class ViewDataCreatorProjectNoticeBlock : ViewDataCreator<ServiceTips> {

    override fun create(provider: IModelResProvider): MutableList<ViewData<ServiceTips>>? {
        val tips: ServiceTips = provider.getDetailNew()?.serviceTips ?: return null

        // This list uses the default capacity and still holds exactly one entry, built with the
        // constant 40.
        return ArrayList<ViewData<ServiceTips>>().also {
            it.add(ViewDataProjectNoticeBlock(40, tips))
        }
    }

    override fun sortName(): String {
        return "notice"
    }

}
