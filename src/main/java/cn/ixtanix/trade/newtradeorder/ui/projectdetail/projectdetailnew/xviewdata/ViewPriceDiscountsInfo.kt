/*
 * Wraps a ProjectDetailNewBean for the price and discount block, comparing one render flag by
 * value and three sub-objects by identity.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean

// 票价和优惠
class ViewPriceDiscountsInfo(
    type: Int,
    viewItem: ProjectDetailNewBean
) : ViewData<ProjectDetailNewBean>(type, viewItem) {
    /**
     * With ===, a rebuilt bean whose new price object holds identical values still yields false;
     * hasServiceFee is the only value check, and null on both sides passes every term.
     */
    override fun isSameContent(data: ViewData<ProjectDetailNewBean>): Boolean {
        // 价格、氛围和营销信息按引用比较
        var result = (viewItem?.renderControl?.hasServiceFee
                == data.viewItem?.renderControl?.hasServiceFee
                && (viewItem?.price === data.viewItem?.price)
                && (viewItem?.atmosphere === data.viewItem?.atmosphere)
                && (viewItem?.marketing === data.viewItem?.marketing))
        return result
    }

}
