/*
 * Wraps marketing data under the fixed type 64; equality compares only groupCoupon.items, so every
 * other field of ProjectMarketing is ignored.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectMarketing

/**
 * 多人购拼团
 */
class ViewDataGroupCoupon(viewItem:ProjectMarketing) : ViewData<ProjectMarketing>(64, viewItem) {
    override fun isContentSame(data: ViewData<ProjectMarketing>): Boolean {
        return data.viewItem.groupCoupon.items == viewItem.groupCoupon.items
    }
}
