/*
 * Produces the recommend section title row, sorted under "footer", as a one-item list. It returns
 * null when recommendations are off, the model is missing, or the recommendation type has no
 * content.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TitleCommonModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

/**
 * 推荐模块的标题，viewType 为 48
 */
class RecommendTitleViewDataCreator : ViewDataCreator<TitleCommonModel> {
    override fun sortName(): String {
        return "footer"
    }

    override fun create(provider: IModelResProvider): List<TypedItem<TitleCommonModel>>? {
        if (ProjectDetailHelper.isRecommendAvailable) {
            val rawData = provider.projectAllRecommendDetailModel ?: return null

            // 仅当对应类型的推荐有数据时才显示标题
            val hasData = when (rawData.type) {
                // Type 1 needs at least one entry in itemList.recommends.
                1 -> !rawData.itemList?.recommends.isNullOrEmpty()

                // Type 2 shows the title only when card content exists and item details are empty.
                // For example, cards present with one detail give no title.
                2 -> {
                    val itemCard = rawData.content?.card.orEmpty().isNotEmpty()
                    val itemRec = rawData.item?.details.orEmpty().isNotEmpty()
                    !itemRec && itemCard
                }

                else -> false
            }
            if (!hasData) return null

            // A null item or null recommendTitle also falls back to the default text.
            val title = rawData.item?.recommendTitle ?: ""
            // 标题为空时使用默认文案
            val recommendTitle = title.ifEmpty { "为你推荐" }

            val list = ArrayList<TypedItem<TitleCommonModel>>(1)
            val titleData = TitleCommonModel().apply {
                this.title = recommendTitle
            }
            list.add(TitleDiffItem(48, titleData))
            return list

        }
        return null
    }
}
