/*
 * Wraps banner data under the fixed type 54, comparing items with ProjectBannerBean's equals,
 * which is identity unless that class overrides it.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBannerBean

class ViewDataBanner(viewItem:ProjectBannerBean) : ViewData<ProjectBannerBean>(54, viewItem) {
    override fun isContentSame(data: ViewData<ProjectBannerBean>): Boolean {
        return data.viewItem == viewItem
    }
}
