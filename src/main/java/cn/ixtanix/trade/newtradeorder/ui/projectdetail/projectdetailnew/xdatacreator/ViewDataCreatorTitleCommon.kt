/*
 * Decides whether to show a recommendation section title and, if so, returns one
 * ViewDataTitleCommon under the "footer" sort name. It requires ToolP.isRecommendAvailable() and a
 * recommend model from the provider, then checks content according to the model's type. The title
 * comes from the item, or a fixed default when the item has none.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TitleCommonModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ToolP
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataTitleCommon

class ViewDataCreatorTitleCommon : ViewDataCreator<TitleCommonModel> {
    override fun create(provider: IModelResProvider): MutableList<ViewData<TitleCommonModel>>? {
        if (!ToolP.isRecommendAvailable()) {
            return null
        }
        val projectAllRecommendDetailModel: ProjectAllRecommendDetailModel =
            provider.getProjectAllRecommendDetailModel() ?: return null
        // Only types 1 and 2 can pass, and any other type returns null.
        when (projectAllRecommendDetailModel.type) {
            1 -> {
                // Type 1 needs at least one recommends entry, and a missing item list counts as
                // zero.
                val itemSize: Int = projectAllRecommendDetailModel.itemList?.recommends?.size ?: 0
                if (itemSize <= 0) {
                    return null
                }
            }

            // 有种草的内容
            2 -> {
                // Despite the names, isContentEmpty is true when content cards exist and
                // isProjectEmpty is true when project details exist. Type 2 therefore shows the
                // title only when cards are present and there are no project details.
                val isContentEmpty =
                    (projectAllRecommendDetailModel.getContent()?.card?.size ?: 0) > 0
                val isProjectEmpty =
                    (projectAllRecommendDetailModel.item?.details?.size ?: 0) > 0
                if (isProjectEmpty || !isContentEmpty) {
                    return null
                }
            }

            else -> {
                return null
            }
        }

        var title: String? = ""
        projectAllRecommendDetailModel.item?.recommendTitle?.let {
            title = it
        }

        // A recommendTitle that is absent or empty falls back to the default text.
        if (title.isNullOrEmpty()) {
            title = "为你推荐"
        }

        return ArrayList<ViewData<TitleCommonModel>>(1).also {
            val titleCommonModel = TitleCommonModel()
            titleCommonModel.title = title
            it.add(ViewDataTitleCommon(48, titleCommonModel))
        }

    }

    override fun sortName(): String {
        return "footer"
    }
}
