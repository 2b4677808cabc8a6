/*
 * Turns the highlight section of the provider's detail into a list with at most one item, holding
 * the title and content list. It returns null when there is nothing to show.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.HighLightBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

class HighlightViewDataCreator : ViewDataCreator<HighLightBean> {

    override fun create(provider: IModelResProvider): List<TypedItem<HighLightBean>>? {
        val highlightList = provider.getDetailNew()?.desc?.highlight?.content
        val highlightSize = highlightList?.size ?: 0
        // getDetailNew() is read a second time below, and the content list of that second read is
        // checked again before the item is built.
        if (highlightSize > 0) {
            val highlight = provider.getDetailNew()?.desc?.highlight
            highlight?.let {
                val contentList = it.content
                if (!contentList.isNullOrEmpty()) {
                    val list = ArrayList<TypedItem<HighLightBean>>(1)
                    val viewItem = HighLightDiffItem(HighLightBean(it.compatGetTitle(), contentList))
                    list.add(viewItem)
                    return list
                }
            }
        }
        // Returns null, not an empty list, when the detail, its highlight or the content list is
        // missing or empty.
        return null
    }

    override fun sortName(): String = "description"
}
