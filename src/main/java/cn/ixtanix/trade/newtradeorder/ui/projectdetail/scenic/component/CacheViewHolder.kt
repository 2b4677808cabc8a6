/*
 * Base holder for the scenic lists: it stores itself in its item view's tag under a fixed id, so
 * code that has only the view can get the holder back.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.youku.arch.v3.core.PageContext

abstract class CacheViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {


    init {
        bindTag()
    }

    abstract val viewType: Int

    abstract fun bind(data: T?, isFirst: Boolean, isLast: Boolean,pageContext: PageContext?)

    private fun bindTag() {
        itemView.setTag(R.id.id_bind_view_holder, this)
    }

    companion object{
        /**
         * These codes are 17 and 18, while CacheViewHolderV2 uses 32 to 34, so the two sets do not
         * overlap.
         */
        const val TYPE_ITEMS_GROUP : Int = 17
        const val TYPE_ITEM : Int = 18
    }

}
