/*
 * Wraps the project's FAQ list from provider.detailNew into a single view item tagged with the
 * project id from keyParam, or yields null when there are no FAQs.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailFAQBeans
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataFAQs

class ViewDataCreatorFAQs : ViewDataCreator<ProjectDetailFAQBeans> {

    override fun sortName() = "faq"

    override fun create(provider: IModelResProvider): List<ViewData<ProjectDetailFAQBeans>>? {
        val faqs = provider.detailNew?.faqs ?: return null
        val viewDatas = mutableListOf<ViewData<ProjectDetailFAQBeans>>()
        // All FAQs go into one bean, so a non-null result holds exactly one item.
        val faqBeans = ProjectDetailFAQBeans().apply {
            this.faqs = faqs
            this.productId = provider.keyParam.projectIdStr()
        }
        viewDatas.add(ViewDataFAQs(faqBeans))
        return viewDatas
    }
}
