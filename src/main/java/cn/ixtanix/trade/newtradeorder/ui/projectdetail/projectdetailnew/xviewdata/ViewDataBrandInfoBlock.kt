/*
 * Wraps brand info under a caller-chosen type; equality looks only at original, so changes to any
 * other field of ProjectBrandInfoBean report the content as unchanged.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBrandInfoBean

/**
 * 品牌信息块
 */
class ViewDataBrandInfoBlock(viewType: Int,itemData:ProjectBrandInfoBean) : ViewData<ProjectBrandInfoBean>(viewType, itemData) {
    override fun isContentSame(data: ViewData<ProjectBrandInfoBean>): Boolean {
        return viewItem?.original == data.viewItem?.original
    }
}
