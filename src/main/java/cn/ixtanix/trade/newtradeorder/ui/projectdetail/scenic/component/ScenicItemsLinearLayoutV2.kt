/*
 * Renders the items of one ScenicTabV2 as stacked item views, capped by a caller-given count until
 * expanded, with a thin inset divider under each visible child except the last. bind stores the
 * tab, the isSpec and isNew flags and the PageContext, then rebuilds the children. expand later
 * reuses those stored values to append or trim items from a caller-given index, so bind must come
 * first.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTabV2
import com.youku.arch.v3.core.PageContext
import unnamed.CollectionUtils
import unnamed.DensityUtil3

class ScenicItemsLinearLayoutV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScenicCacheLLayout(context, attrs, defStyleAttr) {
    /**
     * Tab, flags and page context are saved by bind so that expand binds added items the same way.
     */
    private var curTabBean: ScenicTabV2? = null
    private var isSpec = false
    private var isNew = false
    private var pageContext: PageContext? = null

    private val edge = DensityUtil3.dpToPx(getContext(), 12f)
    private val strokeW = DensityUtil3.dpToPx(context, 0.5f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeW
        color = Color.parseColor("#E9EBEF")
    }

    init {
        // ViewGroups skip draw() by default, which would stop onDrawForeground and its dividers.
        setWillNotDraw(false)
    }

    private fun getOneScenicItemViewHolder(): ScenicItemViewHolder {
        // Always builds a new holder; no cached view is reused here.
        return ScenicItemViewHolder.create(this)
    }

    fun bind(curTabBean: ScenicTabV2?, isSpec: Boolean, isNew: Boolean, maxCount: Int, pageContext: PageContext?) {
        this.curTabBean = curTabBean
        this.isSpec = isSpec
        this.isNew = isNew
        this.pageContext = pageContext
        removeAllViews()
        val contentList = curTabBean?.contentList
        val expandStateSaved = curTabBean?.expandStateSaved ?: false
        val contentListSize = contentList?.size ?: 0
        // A saved expanded state shows every item; otherwise maxCount 2 with five items shows two.
        val showCount = if (expandStateSaved) {
            contentListSize
        } else {
            contentListSize.coerceAtMost(maxCount)
        }
        if (showCount > 0) {
            for (i in 0 until showCount) {
                val oneScenicItemViewHolder = getOneScenicItemViewHolder()
                oneScenicItemViewHolder.bind(CollectionUtils.getItem(contentList, i), this.isSpec, this.isNew, pageContext)
                addView(oneScenicItemViewHolder.itemView)
            }
        }
    }

    fun expand(isExpand: Boolean, startIndex: Int) {
        val contentList = curTabBean?.contentList
        val size = contentList?.size ?: 0
        // Nothing lies at or past startIndex, so there is nothing to add or remove.
        if (size <= startIndex) {
            return
        }
        if (isExpand) {
            // Appends items startIndex through size-1; with five items and startIndex 2 that adds
            // items 2, 3 and 4.
            for (i in startIndex until size) {
                val oneScenicItemViewHolder = getOneScenicItemViewHolder()
                oneScenicItemViewHolder.bind(CollectionUtils.getItem(contentList, i), isSpec, isNew, pageContext)
                addView(oneScenicItemViewHolder.itemView)
            }
            return
        }
        // Collapsing trims children from the end back to startIndex, keeping the first startIndex
        // children.
        for (i in (childCount - 1) downTo startIndex) {
            removeViewAt(i)
        }
    }


    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        val childCount = childCount
        if (childCount > 1) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // The last child never gets a divider; returning ends the loop before drawing it.
                if (i == childCount - 1) {
                    return
                }
                child?.takeIf {
                    it.visibility != View.GONE
                }?.apply {
                    // Coordinates come from the child, so the line sits just inside its lower
                    // edge, inset by edge on both sides.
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
