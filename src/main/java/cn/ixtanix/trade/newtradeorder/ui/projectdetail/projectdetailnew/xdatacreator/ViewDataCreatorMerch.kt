/*
 * Wraps the detail model's merch item in a one-entry view-data list under the "merch_item" sort
 * name, or returns null when there is no merch item to show.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataMerch

import com.alibaba.pictures.bricks.merch.model.MerchCardBean

class ViewDataCreatorMerch : ViewDataCreator<MerchCardBean> {

    override fun create(provider: IModelResProvider): MutableList<ViewData<MerchCardBean>>? {
        // A missing detail model and a missing merch item both return null, so the section is
        // skipped.
        val merchItem: MerchCardBean = provider.getDetailNew()?.merchItem ?: return null
        var list: MutableList<ViewData<MerchCardBean>>? = null
        try {
            list = ArrayList<ViewData<MerchCardBean>>(1)
            list.add(ViewDataMerch(merchItem))
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return list
    }

    override fun sortName(): String {
        return "merch_item"
    }

}
