/*
 * Sizes a horizontal film list so that its RecyclerView is a fixed 178 dp tall when any child node
 * has a "promoInfo" entry, and wrap-content otherwise. Both bindData and an "onViewSelected"
 * message lead to updateViewHeight, which posts the resize to run later on the view's thread.
 * onMessage first passes every message to each child holder that is currently laid out, and only
 * then hands it to the superclass.
 */
package com.alibaba.pictures.bricks.component.filmcontainer

import android.view.View
import android.view.ViewGroup
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.DisplayUtils
import unnamed.AppContext

class ShowFilmListNowShowingContainer(itemView: View) : GenericHorizontalViewHolder(itemView) {

    /**
     * The list needs the taller layout when any film node carries promo info,
     * either directly (level 3) or one level below.
     */
    private fun needExpandHeight(item: IItem<ItemValue>?): Boolean {
        // No early return: the scan runs over every child, and once a match sets this to true
        // nothing sets it back to false.
        var result = false
        item?.component?.property?.children?.forEach {
            if (it?.level == 3) {
                val promoInfo = it?.data?.get("promoInfo")
                if (promoInfo != null) {
                    result = true
                }
            } else {
                // Nodes that are not level 3 are searched only one level deeper; deeper
                // descendants are never checked.
                it?.children?.forEach {
                    if (it?.data?.get("promoInfo") != null) {
                        result = true
                    }
                }
            }
        }
        return result
    }

    private fun getExpandHeight(): Int {
        return DisplayUtils.dp2px(178)
    }

    private fun updateViewHeight(item:IItem<ItemValue>?) {
        // The posted block runs after this call returns, so the view may have detached in the
        // meantime; that is why attachment and params are checked inside it.
        recyclerView.post {
            val layoutParams = recyclerView.layoutParams
            if (recyclerView.isAttachedToWindow && layoutParams != null) {
                layoutParams.height = if (needExpandHeight(item)) {
                    getExpandHeight()
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Reassigning the params makes the view request a new layout; changing only the
                // height field would not.
                recyclerView.layoutParams = layoutParams
            }
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)
        // Runs after the base binding, so the height follows the item that was just bound.
        updateViewHeight(item)
    }

    override fun onMessage(type: String, map: Map<String, Any>?): Boolean {
        val adapter = recyclerView.adapter
        // A null adapter gives a count of zero, so the loop is skipped.
        val count = adapter?.itemCount ?: 0
        for (position in 0 until count) {
            try {
                // This returns null for positions that are not currently laid out, so only
                // on-screen holders receive the message.
                val holder = recyclerView.findViewHolderForAdapterPosition(position)
                if (holder is VBaseHolder<*, *>) {
                    holder.onMessage(type, map)
                }
            } catch (e: Exception) {
                // Debug builds fail loudly; release builds swallow the error so that the remaining
                // children still get the message.
                if (AppContext.isDebug()) {
                    throw RuntimeException(e)
                }
            }
        }
        if ("onViewSelected" == type) {
            // data is null before any bind, in which case the height is left as it is.
            data?.run {
                updateViewHeight(this)
            }
        }
        return super.onMessage(type, map)
    }
}
