/*
 * Builds one perform-strategy view-data entry from the detail model's guide showGuides list under
 * the "show_guide" sort name. The key params supply the project id, and the id and the comment
 * list are packed together into a PerformStrategyBean.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.InFieldCommentsBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.PerformStrategyBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataPerformStrategy

class ViewDataCreatorPerformStrategy : ViewDataCreator<PerformStrategyBean> {

    override fun create(provider: IModelResProvider): MutableList<ViewData<PerformStrategyBean>>? {
        val inFieldComments: List<InFieldCommentsBean>? = provider.getDetailNew()?.guide?.showGuides
        // A null or empty list returns null and hides the section, and so does a missing detail
        // model or guide.
        if (inFieldComments == null || inFieldComments.isEmpty()) {
            return null
        }
        val list = ArrayList<ViewData<PerformStrategyBean>>(1)
        val bean = PerformStrategyBean()
        bean.mProjectId = provider.getKeyParam().projectIdStr()
        bean.inFieldComments = inFieldComments
        list.add(ViewDataPerformStrategy(22, bean))
        return list
    }

    override fun sortName(): String {
        return "show_guide"
    }
}
