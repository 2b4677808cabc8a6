/*
 * Builds one group-coupon block from the detail's marketing data under the sort key
 * "group_coupon". The block is built only when that marketing data has at least one group coupon
 * item; otherwise create returns null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectMarketing
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataGroupCoupon

class ViewDataCreatorCoupon : ViewDataCreator<ProjectMarketing> {

    override fun create(provider: IModelResProvider): MutableList<ViewData<ProjectMarketing>>? {
        val data = provider.getDetailNew()?.marketing  ?: return null
        val couponList = data.groupCoupon?.items
        // A missing group coupon, a null item list or an empty list all skip the block. The item
        // wraps the whole marketing bean, not just the coupon list.
        if(couponList == null || couponList.isEmpty()) return null
        return try {
            (ArrayList<ViewData<ProjectMarketing>>(1)).apply {
                add(ViewDataGroupCoupon(data))
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
            null
        }
    }

    override fun sortName(): String {
        return "group_coupon"
    }
}
