/*
 * Builds the header section of the project detail view data. When the provider has detailNew data,
 * it returns a one-element list holding a ProjectPriceItem with view type 39; otherwise it returns
 * null. sortName labels this creator "header".
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

class ProjectDetailHeaderCreator : ViewDataCreator<ProjectDetailNewBean> {
    override fun create(provider: IModelResProvider): List<DataItem<ProjectDetailNewBean>>? {
        val data = provider.detailNew ?: return null
        return arrayListOf(
            ProjectPriceItem(
                // view type id
                39,
                data,
            ),
        )
    }

    override fun sortName(): String = "header"
}
