/*
 * Builds the show-guide section of the must-read area from the project detail's guide data. It
 * returns null when there are no show guides, otherwise a one-element list holding a strategy item
 * with the project id and guide list.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.PerformStrategyBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

/**
 * 看演必读——>观演指南数据构造器
 */
class ShowGuideViewDataCreator : ViewDataCreator<PerformStrategyBean> {
    override fun create(provider: IModelResProvider): List<TypedItem<PerformStrategyBean>>? {

        val inFieldCommentses = provider.detailNew?.guide?.showGuides
        // Null and empty are both treated as no section, so callers get null rather than an empty
        // list.
        if (inFieldCommentses == null || inFieldCommentses.isEmpty()) {
            return null
        }

        val items = ArrayList<TypedItem<PerformStrategyBean>>(1)
        items.add(
            PerformStrategyItem(
                22,
                PerformStrategyBean().apply {
                    // The id string comes from the provider's key parameters, not from the detail
                    // bean.
                    mProjectId = provider.getKeyParam().projectIdStr()
                    inFieldComments = inFieldCommentses
                }
            )
        )

        return items
    }

    override fun sortName(): String {
        return "show_guide"
    }
}
