/*
 * Wraps a TitleCommonModel under a caller-given type and compares whole models with Kotlin ==,
 * which is null-safe and defers to equals.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TitleCommonModel

// 通用标题
class ViewDataTitleCommon(
    type: Int,
    viewItem: TitleCommonModel
) : ViewData<TitleCommonModel>(type, viewItem) {
    override fun isSameContent(data: ViewData<TitleCommonModel>): Boolean {
        return viewItem == data.viewItem
    }
}
