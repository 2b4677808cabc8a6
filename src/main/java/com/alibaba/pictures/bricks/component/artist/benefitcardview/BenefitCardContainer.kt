/*
 * Holds a horizontal list of benefit cards and sets their side spacing from the number of children
 * in the item's component. Each setStyle call replaces the previous decoration with a new one
 * built from the current child count, so the offsets follow that count.
 */
package com.alibaba.pictures.bricks.component.artist.benefitcardview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DisplayHelper

class BenefitCardContainer(view: View) : GenericHorizontalViewHolder(view) {

    override fun setStyle(item: IItem<ItemValue>) {
        super.setStyle(item)
        // Removing the old decoration first keeps offsets from adding up when setStyle runs more
        // than once.
        itemDecoration?.let {
            recyclerView.removeItemDecoration(it)
        }
        BenefitCardContainerDecoration(item.component.childCount).apply {
            recyclerView.addItemDecoration(this)
            itemDecoration = this
        }
    }

    inner class BenefitCardContainerDecoration(private val spanCount: Int) :
        RecyclerView.ItemDecoration() {
        private val spacing = DisplayHelper.instance.dpToPxInt(6f)

        override fun getItemOffsets(
            outRect: Rect,
            position: Int,
            parent: RecyclerView
        ) {
            // Without an adapter no offsets are set.
            val adapter = parent.adapter ?: return

            if (spanCount == 1) {
                // A single card gets twice the spacing on both sides; if spacing is 18 px, that is
                // 36 px each side.
                outRect.set(spacing * 2, 0, spacing * 2, 0)
            } else if (spanCount == 2) {
                // With two cards the outer edges get double spacing and the inner edges half; with
                // 18 px spacing, position 0 gets 36/9 and position 1 gets 9/36, and any later
                // position gets no offset.
                when (position) {
                    0 -> {
                        outRect.left = spacing * 2
                        outRect.right = spacing / 2
                    }
                    1 -> {
                        outRect.left = spacing / 2
                        outRect.right = spacing * 2
                    }
                    else -> {}
                }
            } else if (position == 0) {
                outRect.left = spacing * 2
                outRect.right = spacing / 2
            } else if (position == adapter.itemCount - 1) {
                outRect.left = spacing / 2
                outRect.right = spacing * 2
            } else {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }

    }
}
