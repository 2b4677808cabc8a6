/*
 * Wraps a MerchCardBean with a fixed first ViewData argument and compares content by Kotlin == on
 * the whole bean, which is null-safe and defers to equals.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import com.alibaba.pictures.bricks.merch.model.MerchCardBean

// 大卡-联合售卖
class ViewDataMerch(viewItem: MerchCardBean) : ViewData<MerchCardBean>(
    66,
    viewItem
) {
    override fun isSameContent(data: ViewData<MerchCardBean>): Boolean {
        return data.viewItem == viewItem
    }
}
