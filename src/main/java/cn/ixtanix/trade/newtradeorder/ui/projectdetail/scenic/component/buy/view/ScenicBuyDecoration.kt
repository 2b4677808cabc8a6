/*
 * Draws one rounded white card behind a run of RecyclerView rows, and a thin grey outline over it,
 * for rows whose view type is in a fixed set. onDraw and onDrawOver each rescan the attached
 * children into groupViews. Each then spans one rectangle from the first matching child's top to
 * the last matching child's bottom, inset 12dp on both sides. The card also covers any row lying
 * between those two, whatever its type. groupViews is scratch state that is cleared at the start
 * of each pass, so neither pass depends on the other having run.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import unnamed.AppEnvironment
import unnamed.CollectionUtils3
import unnamed.DisplayUtils5

class ScenicBuyDecoration : RecyclerView.ItemDecoration() {

    /**
     * Holds only the matching children of the current draw pass, in child order.
     */
    private val groupViews = ArrayList<View>()
    private val groupViewTypes = ArrayList<Int>()
    /**
     * Sizes are converted from dp once, against the application context.
     */
    private val horizontalMargin: Float = DisplayUtils5.dpToPx(AppEnvironment.instance.appContext, 12f).toFloat()
    private val cornerRadius: Float = DisplayUtils5.dpToPx(AppEnvironment.instance.appContext, 9f).toFloat()
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setStyle(Paint.Style.STROKE)
        strokeWidth = DisplayUtils5.dpToPx(AppEnvironment.instance.appContext, 0.5f).toFloat()
        color = Color.parseColor("#D5D7DB")
    }
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setStyle(Paint.Style.FILL)
        color = Color.WHITE
    }

    init {
        // View types whose items are grouped inside one rounded card
        groupViewTypes.add(10002)
        groupViewTypes.add(8015)
        groupViewTypes.add(8011)
        groupViewTypes.add(8012)
        groupViewTypes.add(8013)
        groupViewTypes.add(8013)
        groupViewTypes.add(8014)
        groupViewTypes.add(8015)
        groupViewTypes.add(8016)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        groupViews.clear()
        // Only attached children are scanned, so the card covers just the grouped rows currently
        // laid out, not the whole adapter range.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            parent.getChildViewHolder(child)?.let {
                if (groupViewTypes.contains(it.getItemViewType())) {
                    groupViews.add(child)
                }
            }
        }

        val groupCount = groupViews.size
        // When no grouped row is attached, nothing is drawn. Example: matches at top 100 to bottom
        // 180 and top 180 to bottom 260, width 1080, margin 36px give the rectangle 36, 100, 1044,
        // 260.
        if (groupCount > 0) {
            c.drawRoundRect(
                horizontalMargin,
                CollectionUtils3.getOrNull(groupViews, 0)?.top?.toFloat() ?: 0f,
                parent.width - horizontalMargin,
                CollectionUtils3.getOrNull(groupViews, groupCount - 1)?.bottom?.toFloat() ?: 0f,
                cornerRadius,
                cornerRadius,
                fillPaint,
            )
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The scan is repeated here rather than reusing onDraw's result, so the outline tracks
        // whatever the children are at this pass.
        groupViews.clear()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            parent.getChildViewHolder(child)?.let {
                if (groupViewTypes.contains(it.getItemViewType())) {
                    groupViews.add(child)
                }
            }
        }

        val groupCount = groupViews.size
        if (groupCount > 0) {
            // Same rectangle as onDraw, but stroked after the children are drawn, so the border
            // lies on top of the row content while the fill lies beneath it.
            c.drawRoundRect(
                horizontalMargin,
                CollectionUtils3.getOrNull(groupViews, 0)?.top?.toFloat() ?: 0f,
                parent.width - horizontalMargin,
                CollectionUtils3.getOrNull(groupViews, groupCount - 1)?.bottom?.toFloat() ?: 0f,
                cornerRadius,
                cornerRadius,
                borderPaint,
            )
        }
    }
}
