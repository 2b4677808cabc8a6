/*
 * Wraps FAQ data under the fixed type 34 and treats two entries as equal when either their faqs or
 * their productId match.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailFAQBeans

/**
 * 演出范化问答
 */
class ViewDataFAQs(viewItem:ProjectDetailFAQBeans) : ViewData<ProjectDetailFAQBeans>(34, viewItem) {
    override fun isContentSame(data: ViewData<ProjectDetailFAQBeans>): Boolean {
        // Because of the OR, the same productId with different faqs still returns true, and so do
        // equal faqs under different product ids.
        return data.viewItem?.faqs == viewItem?.faqs
                || data.viewItem?.productId == viewItem?.productId
    }
}
