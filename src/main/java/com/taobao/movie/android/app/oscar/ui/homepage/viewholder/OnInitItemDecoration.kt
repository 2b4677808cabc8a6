/*
 * Spaces the horizontal show cards. Every item gets 3dp on both sides, so neighbours sit 6dp
 * apart. The first item's left edge and the last item's right edge widen to 12dp to inset the row
 * from the list edges.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.utils.DensityUtils

class OnInitItemDecoration : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17268")) {
            change!!.`ipc$dispatch`(
                "17268",
                arrayOf(this, outRect, view, parent, state)
            )
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = DensityUtils.dpToPx(3f)
        outRect.right = DensityUtils.dpToPx(3f)
        // With a single item, position 0 is both first and last. Because of the else-if, only its
        // left edge becomes 12dp and its right stays 3dp.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = DensityUtils.dpToPxFloat(12f).toInt()
        } else if (parent.getChildLayoutPosition(view) == parent.getAdapter()!!
                .getItemCount() - 1
        ) {
            outRect.right = DensityUtils.dpToPx(12f)
        }
    }

    companion object {
        var ipChange: IpChange? = null
    }
}
