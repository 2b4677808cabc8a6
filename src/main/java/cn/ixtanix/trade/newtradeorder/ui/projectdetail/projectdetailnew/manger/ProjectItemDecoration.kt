/*
 * Sets item spacing in a RecyclerView based on each item's view type. Type 37 is treated as a
 * two-column staggered grid: each item gets an outer edge gap and half of the middle gutter. Types
 * in the excluded list get no offset. Every other type gets only a bottom gap. The dp sizes are
 * converted to pixels once, at construction. onDrawOver draws nothing, so all of the spacing comes
 * from offsets.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import unnamed.DensityUtil3

class ProjectItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val bottomSpacing: Int
    /**
     * Each column gets 4.5dp on its inner side, so two neighbours leave 9dp between them, the same
     * as the bottom gap.
     */
    private val innerSpacing: Int
    private val outerSpacing: Int

    /**
     * Type 37 is in this list, but the when branch for 37 comes first, so it still gets grid
     * offsets.
     */
    private val excludedViewTypes = ArrayList<Int>()

    init {
        bottomSpacing = DensityUtil3.dp2px(context, 9f)
        innerSpacing = DensityUtil3.dp2px(context, 4.5f)
        outerSpacing = DensityUtil3.dp2px(context, 13f)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.RED
        paint.textSize = DensityUtil3.dp2px(context, 18f).toFloat()
        paint.textAlign = Paint.Align.CENTER

        excludedViewTypes.add(16)
        excludedViewTypes.add(17)
        excludedViewTypes.add(18)
        excludedViewTypes.add(19)
        excludedViewTypes.add(52)
        excludedViewTypes.add(20)
        excludedViewTypes.add(21)
        excludedViewTypes.add(25)
        excludedViewTypes.add(24)
        excludedViewTypes.add(38)
        excludedViewTypes.add(65)
        excludedViewTypes.add(37)
        excludedViewTypes.add(48)
        excludedViewTypes.add(23)
        excludedViewTypes.add(50)
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {

        val viewHolder = parent.getChildViewHolder(view) ?: return
        when (viewHolder.itemViewType) {
            37 -> {
                val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                // If the layout manager is not staggered, the cast gives null and no offset is
                // set.
                val spanIndex = layoutParams?.spanIndex ?: return
                // A negative span index means no span has been assigned yet, so the offset is
                // skipped.
                if (spanIndex < 0) {
                    return
                }
                // Span 0 gets (13dp, 0, 4.5dp, 9dp) and span 1 gets the mirror image. The values
                // go to left and right, not start and end, so they are not flipped for
                // right-to-left layouts.
                if (spanIndex % 2 == 0) {
                    outRect.set(outerSpacing, 0, innerSpacing, bottomSpacing)
                } else {
                    outRect.set(innerSpacing, 0, outerSpacing, bottomSpacing)
                }
            }

            !in excludedViewTypes -> {
                // Any type not in the list, for example a header, gets only a 9dp gap below it.
                outRect.set(0, 0, 0, bottomSpacing)
            }
        }
    }
}
