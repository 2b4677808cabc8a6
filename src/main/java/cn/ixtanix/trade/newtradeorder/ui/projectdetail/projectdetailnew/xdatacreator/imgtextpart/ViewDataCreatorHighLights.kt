/*
 * Turns the highlight section of the provider's detailNew.desc into at most one ViewDataHighLights
 * item, or returns null when there is no highlight content.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.HighLightBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart.ViewDataHighLights

class ViewDataCreatorHighLights : ViewDataCreator<HighLightBean> {
    override fun create(provider: IModelResProvider): List<ViewData<HighLightBean>>? {
        var list: ArrayList<ViewData<HighLightBean>>? = null
        // Falls back to 0 when any link in the chain is null, so a missing or empty content list
        // skips creation.
        val size = provider.detailNew?.desc?.highlight?.content?.size ?: 0
        if (size > 0) {
            val highlight = provider.detailNew?.desc?.highlight
            val content = highlight?.content
            // Reads the chain again into locals so Kotlin can smart-cast them to non-null before
            // they are used.
            if (highlight != null && content != null && !content.isEmpty()) {
                // The title from compatGetTitle and the whole content list go into one item.
                list = arrayListOf(ViewDataHighLights(HighLightBean(highlight.compatGetTitle(), content)))
            }
        }
        // This is null, not an empty list, when nothing was built.
        return list
    }

    /**
     * Same key as the edge and banner creators in this package.
     */
    override fun sortName(): String {
        return "description"
    }
}
