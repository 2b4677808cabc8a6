/*
 * Wraps artist info under the fixed type 55 and treats two entries as equal when tcCategoryId is
 * equal and both point at the very same artists object.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectArtistsInfoBean

/**
 * 艺人信息块
 */
class ViewDataArtistsInfoBlock(viewItem:ProjectArtistsInfoBean) : ViewData<ProjectArtistsInfoBean>(55, viewItem) {
    override fun isContentSame(data: ViewData<ProjectArtistsInfoBean>): Boolean {
        val isTcCategoryyIdSame = data.viewItem?.tcCategoryId == viewItem?.tcCategoryId
        // This is a reference check, so a rebuilt list holding identical artists still counts as
        // different content.
        val isDataSame = data.viewItem?.artists === viewItem?.artists
        return isDataSame && isTcCategoryyIdSame
    }
}
