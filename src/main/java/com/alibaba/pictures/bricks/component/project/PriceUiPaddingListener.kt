/*
 * Runs once after layout, setting the bottom padding of the holder's price block from how far the
 * tag flow layout is taller than its first child, and then removes itself.
 */
package com.alibaba.pictures.bricks.component.project

import android.view.ViewTreeObserver
import cn.ixtanix.uikit.flowlayout.FlowLayout
import unnamed.DensityUtil5

internal class PriceUiPaddingListener(
    private val flowLayout: FlowLayout,
    private val holder: DMProjectViewHolder
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val firstChild = flowLayout.getChildAt(0)
        val padding: Int = if (firstChild != null) {
            val firstHeight = firstChild.height
            if (flowLayout.height > firstHeight) {
                flowLayout.height - firstHeight + DensityUtil5.dpToPxInt(holder.mContext, 3)
            } else 0
        } else 0

        // Example, assuming 3dp equals 9px: with a flow height of 120 and a first child of 40, the
        // padding is 80 + 9 = 89, which is above 5, so 80 is applied. Equal heights give 0.
        val finalPadding = if (padding > 5) {
            padding - DensityUtil5.dpToPxInt(holder.mContext, 3)
        } else padding
        holder.mPriceUi?.setPadding(0, 0, 0, finalPadding)
        flowLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
