/*
 * Wraps a ProjectDetailNewBean for the want-to-see, rating and ranking block, comparing only those
 * three guide values plus item.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean

// 想看、评分和排行模块组
class ViewDataWantSeeAndScore(type: Int, viewItem: ProjectDetailNewBean) : ViewData<ProjectDetailNewBean>(
    type, viewItem) {

    /**
     * With a null guide on both sides, want, rating and ranking each compare null to null and
     * pass, so item alone decides the result.
     */
    override fun isSameContent(data: ViewData<ProjectDetailNewBean>): Boolean {
        var result = (viewItem?.guide?.want == data.viewItem?.guide?.want)
                && (viewItem?.guide?.rating == data.viewItem?.guide?.rating)
                && (viewItem?.guide?.ranking == data.viewItem?.guide?.ranking)
                && (viewItem?.item == data.viewItem?.item)
        return result
    }

}
