/*
 * Wraps a RecommendProjectWrapper under a caller-given type; content counts as the same only when
 * the two wrappers are equal under ==.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.RecommendProjectWrapper

// 想看-为你推荐模块组
class ViewDataWantSeeRecommend(type: Int, viewItem: RecommendProjectWrapper) : ViewData<RecommendProjectWrapper>(
    type, viewItem) {
    override fun isSameContent(data: ViewData<RecommendProjectWrapper>): Boolean {
        return viewItem == data.viewItem
    }
}
