/*
 * Builds the footer recommendation section. It returns a single item of type 36 only when the
 * all-recommend model exists with type 2 and the want-see recommendation has a non-empty detail
 * list. In every other case it returns null.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.RecommendProjectWrapper
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

class RecommendProjectCreator: ViewDataCreator<RecommendProjectWrapper> {

    override fun create(provider: IModelResProvider): List<DataItem<RecommendProjectWrapper>>? {
        val model = provider.getProjectAllRecommendDetailModel() ?: return null
        // Any model type other than 2 yields no section.
        if (model.type!=2) return null

        val bitmap = provider.getWantSeeRecommend()
        if (bitmap == null){
            return null
        }else {
            val list = bitmap.recommendProjects?.details
            if (list == null || list.isEmpty()) return null
        }
        return mutableListOf<DataItem<RecommendProjectWrapper>>().apply {
            add(RecommendProjectItem(36,bitmap))
        }
    }

    override fun sortName(): String {
        return "footer"
    }
}
