/*
 * Like CacheViewHolder, it tags its item view with itself when constructed, but its bind takes
 * only the data, with no position flags or page context.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R

abstract class CacheViewHolderV2<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        bindTag()
    }

    abstract val viewType: Int

    abstract fun bind(data: T?)

    private fun bindTag() {
        itemView.setTag(R.id.id_bind_view_holder, this)
    }

    companion object{
        const val TYPE_ITEMS_GROUP_SPEC : Int = 32
        const val TYPE_ITEMS_GROUP_V2 : Int = 33
        const val TYPE_ITEM_V2 : Int = 34
    }

}
