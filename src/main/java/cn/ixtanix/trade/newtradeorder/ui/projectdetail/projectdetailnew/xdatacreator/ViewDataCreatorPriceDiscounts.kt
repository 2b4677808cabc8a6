/*
 * Wraps the whole detail model in one ViewPriceDiscountsInfo entry and returns null only when the
 * provider has no detail model. Its sort name "header" is the same one ViewDataCreatorProjectInfo
 * returns.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewPriceDiscountsInfo

/**
 * 活动详情-活动、票价和优惠信息
 */
class ViewDataCreatorPriceDiscounts : ViewDataCreator<ProjectDetailNewBean> {

    override fun create(provider: IModelResProvider): MutableList<ViewData<ProjectDetailNewBean>>? {
        val bean = provider.getDetailNew() ?: return null
        val discountsInfoList = ArrayList<ViewData<ProjectDetailNewBean>>(1)
        // No fields are checked here, and the full bean is passed on unchanged together with the
        // constant 39.
        discountsInfoList.add(ViewPriceDiscountsInfo(39, bean))
        return discountsInfoList
    }

    override fun sortName(): String {
        return "header"
    }


}
