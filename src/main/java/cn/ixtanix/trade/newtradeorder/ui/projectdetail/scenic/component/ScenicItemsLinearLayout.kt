/*
 * Renders the items of one ScenicTab as stacked item views, showing at most three until expanded,
 * with a thin inset divider under each visible child. bind rebuilds the children from the tab and
 * remembers it. expand then adds or removes the items past index three of that same remembered
 * list, so bind must run first. onDrawForeground reads the divider flag that bind sets.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTab
import unnamed.CollectionUtils
import unnamed.DensityUtil3

class ScenicItemsLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScenicCacheLLayout(context, attrs, defStyleAttr) {
    /**
     * Tab last passed to bind; expand reads its content list.
     */
    private var curTabBean: ScenicTab? = null

    private val edge = DensityUtil3.dpToPx(getContext(), 12f)
    private val strokeW = DensityUtil3.dpToPx(context, 0.5f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeW
        color = Color.parseColor("#E9EBEF")
    }

    /**
     * Set by bind to true only when the list has more than three items. Five items collapsed to
     * three still get a divider under the third, while exactly three items end without one.
     */
    private var isDrawDividerForLastChild = true

    init {
        // ViewGroups skip draw() by default, which would stop onDrawForeground from running and
        // leave the dividers undrawn.
        setWillNotDraw(false)
    }

    private fun getOneScenicItemViewHolder(): ScenicItemViewHolder {
        // Reuses the view from acquireView when it is a ScenicItemViewHolder, otherwise builds a
        // new one.
        return (acquireView(18) as? ScenicItemViewHolder) ?: ScenicItemViewHolder.create(this)
    }

    fun bind(curTabBean: ScenicTab?) {
        this.curTabBean = curTabBean
        removeAllViews()
        val contentList = curTabBean?.contentList
        val expandStateSaved = curTabBean?.expandStateSaved ?: false
        val contentListSize = contentList?.size ?: 0
        // Collapsed tabs show only the first three items
        val showCount = if (expandStateSaved) {
            contentListSize
        } else {
            contentListSize.coerceAtMost(3)
        }
        isDrawDividerForLastChild = (contentListSize > 3)
        if (showCount > 0) {
            for (i in 0 until showCount) {
                val oneScenicItemViewHolder = getOneScenicItemViewHolder()
                oneScenicItemViewHolder.bind(CollectionUtils.getItem(contentList, i), false, false, null)
                addView(oneScenicItemViewHolder.itemView)
            }
        }
    }

    fun expand(isExpand: Boolean) {
        val contentList = curTabBean?.contentList
        val size = contentList?.size ?: 0
        // With three or fewer items every item is already shown, so there is nothing to add or
        // remove.
        if (size <= 3) {
            return
        }
        if (isExpand) {
            for (i in 3 until size) {
                val oneScenicItemViewHolder = getOneScenicItemViewHolder()
                oneScenicItemViewHolder.bind(CollectionUtils.getItem(contentList, i), false, false, null)
                addView(oneScenicItemViewHolder.itemView)
            }
            return
        }
        // Collapsing removes children from the end back to index 3, leaving the first three.
        for (i in (childCount - 1) downTo 3) {
            removeViewAt(i)
        }
    }


    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        val childCount = childCount
        if (childCount > 1) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Returning here skips only the last child's divider; earlier children already got
                // theirs.
                if (i == childCount - 1 && !isDrawDividerForLastChild) {
                    return
                }
                child?.takeIf {
                    it.visibility != View.GONE
                }?.apply {
                    // Inside apply, bottom and width belong to the child, so the line sits just
                    // inside its lower edge, inset by edge on each side.
                    val y = (bottom - strokeW)
                    canvas.drawLine(edge, y, width - edge, y, paint)
                }
            }
        }
    }

    override fun logTag(): String {
        return "ItemsLinear"
    }
}
