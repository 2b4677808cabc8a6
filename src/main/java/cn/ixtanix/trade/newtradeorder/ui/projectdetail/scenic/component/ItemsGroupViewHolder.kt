/*
 * Holder for TYPE_ITEMS_GROUP rows: it wraps a ScenicItemsGroupLayout and hands each ScenicTab to
 * it.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTab
import com.youku.arch.v3.core.PageContext

class ItemsGroupViewHolder(private val layout: ScenicItemsGroupLayout) : CacheViewHolder<ScenicTab>(layout) {

    private val itemType : Int = TYPE_ITEMS_GROUP


    fun getView(): ScenicItemsGroupLayout {
        return layout
    }

    override val viewType: Int
        get() = itemType

    /**
     * Only the tab is passed on. The layout gets no position flags or page context.
     */
    override fun bind(data: ScenicTab?, isFirst: Boolean, isLast: Boolean, pageContext: PageContext?) {
        layout.bind(data)
    }
}
