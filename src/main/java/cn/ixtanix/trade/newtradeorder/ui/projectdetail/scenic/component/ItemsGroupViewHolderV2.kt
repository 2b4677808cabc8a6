/*
 * Holder that passes a ScenicTabV2 and the page context on to a ScenicItemsGroupLayoutV2.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTabV2
import com.youku.arch.v3.core.PageContext

class ItemsGroupViewHolderV2(private val layout: ScenicItemsGroupLayoutV2) : CacheViewHolder<ScenicTabV2>(layout) {

    /**
     * The code 33 comes from CacheViewHolderV2's companion, which keeps it apart from
     * CacheViewHolder's 17 and 18.
     */
    private val itemType : Int = CacheViewHolderV2.TYPE_ITEMS_GROUP_V2

    fun getView(): ScenicItemsGroupLayoutV2 {
        return layout
    }

    override val viewType: Int
        get() = itemType

    /**
     * The isFirst and isLast flags are not forwarded.
     */
    override fun bind(data: ScenicTabV2?, isFirst: Boolean, isLast: Boolean,pageContext: PageContext?) {
        layout.bind(data,pageContext)
    }

}
