/*
 * Builds the footer list of recommended projects from the detail model's recommend data.
 */
package unnamed

import cn.ixtanix.commonbusiness.search.bean.ProjectItemBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

class RecommendViewDataCreator : ViewDataCreator<ProjectItemBean> {

    companion object {
        fun buildRecommendList(type: Int, model: ProjectAllRecommendDetailModel.ProjectModel?): List<DataItem<ProjectItemBean>>? {
            val list = mutableListOf<DataItem<ProjectItemBean>>()
            // Only type 1 produces items; create passes 2 when the model is missing, so that case
            // returns null.
            if (type != 1) {
                return null
            }
            if (model != null) {
                // Each recommend's project gets its list position as pos; for example, three
                // recommends get 0, 1 and 2. An empty recommends list returns an empty list, while
                // a null recommends list or a null model returns null.
                model.recommends?.let { recommends ->
                    recommends.forEachIndexed { index, recommend ->
                        recommend.project?.pos = index
                        list.add(ProjectListItem(57, recommend.project))
                    }
                    return list
                }
            }
            return null
        }
    }

    override fun create(provider: IModelResProvider): List<DataItem<ProjectItemBean>>? {
        val type = provider.projectAllRecommendDetailModel?.type ?: 2
        return buildRecommendList(type, provider.projectAllRecommendDetailModel?.itemList)
    }

    override fun sortName(): String {
        return "footer"
    }
}
