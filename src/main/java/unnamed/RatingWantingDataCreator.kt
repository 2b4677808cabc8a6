/*
 * Builds the rating-and-want module as a single ProjectDetailDiffItem tagged 35 that wraps the
 * whole detail bean, or returns null when there is no detail bean or nothing to show.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

/**
 * 想看评分创建
 *
 */
class RatingWantingDataCreator : ViewDataCreator<ProjectDetailNewBean> {

    override fun create(provider: IModelResProvider): List<TypedItem<ProjectDetailNewBean>>? {
        val bean = provider.detailNew ?: return null

        // 想看不存在或不展示，并且评分也不存在时，不创建此模块
        val want = bean.guide?.want
        // Example: want hidden but rating present still creates the item; want absent and rating
        // absent returns null.
        if ((want == null || !want.isShowWant) && bean.guide?.rating == null) return null

        return ArrayList<TypedItem<ProjectDetailNewBean>>(1).apply {
            add(ProjectDetailDiffItem(35, bean))
        }
    }

    override fun sortName() = "rating_wanting"
}
