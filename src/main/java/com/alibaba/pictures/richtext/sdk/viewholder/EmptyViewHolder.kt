/*
 * Placeholder row: a bare transparent View built from the host activity, full width and one pixel
 * high, with nothing to bind.
 */
package com.alibaba.pictures.richtext.sdk.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.richtext.sdk.func.IOutView

class EmptyViewHolder(outView: IOutView) : BaseViewHolder<Any>(View(outView.getOutActivity()), outView) {

    init {
        // The fixed 1-pixel height keeps the row nearly invisible while it still has a laid-out
        // size.
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        itemView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun bindView(viewItem: Any, pos: Int) {
        // placeholder item, nothing to bind
    }
}
