/*
 * Builds the FAQ section's list item from the provider's detail data, wrapping the faqs and the
 * project id into one bean.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailFAQBeans
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

/**
 * 常见问题，支持排序
 */
class FaqViewDataCreator : ViewDataCreator<ProjectDetailFAQBeans> {

    override fun sortName(): String {
        return "faq"
    }

    /**
     * Returns null when detailNew or its faqs is null; otherwise returns a list holding exactly
     * one FaqDiffItem.
     */
    override fun create(provider: IModelResProvider): List<TypedItem<ProjectDetailFAQBeans>>? {
        return provider.detailNew?.faqs?.let {
            val beans = ProjectDetailFAQBeans().apply {
                faqs = it
                productId = provider.keyParam.projectIdStr()
            }
            arrayListOf<TypedItem<ProjectDetailFAQBeans>>(FaqDiffItem(beans))
        }
    }

}
