/*
 * Marks a list item as the top or bottom of a grouped block and picks a rounded or plain white
 * background from those marks; setPosition stores them and applyBackground reads them back through
 * the is-checks.
 */
package unnamed

import android.graphics.Color
import android.view.View

import com.alibaba.pictures.tradecore.R

abstract class AbstractCornerItem<T : Any>(
    kind: Int,
    viewItem: T
) : DataItem<T>(kind, viewItem) {

    /**
     * A value of 2 marks that edge; anything else, including the default 1, does not.
     */
    private var topPosition = 1
    private var bottomPosition = 1

    fun isBottomItem(): Boolean {
        return 2 == bottomPosition
    }

    fun isTopItem(): Boolean {
        return 2 == topPosition
    }

    fun setPosition(topPosition: Int, bottomPosition: Int) {
        this.topPosition = topPosition
        this.bottomPosition = bottomPosition
    }

    /**
     * Only the two position flags are compared, not the item data; a non-corner item never
     * matches.
     */
    fun isSameAs(diff: DataItem<T>): Boolean {
        return if (diff is AbstractCornerItem<*>) {
            topPosition == diff.topPosition && bottomPosition == diff.bottomPosition
        } else false
    }

    companion object {
        fun applyBackground(view: View?, x: DataItem<*>?) {

            if (view == null || x == null || x !is AbstractCornerItem<*>) return

            // Example: positions (2, 1) give the top-rounded shape, while (1, 1) falls through to
            // plain white.
            val drawable: Int = if (x.isTopItem() && x.isBottomItem()) {
                R.drawable.shape_rect_radius_pioneer12_normal9_solid_w
            } else if (x.isTopItem()) {
                R.drawable.shape_rect_top_radius_pioneer12_normal9_solid_w
            } else if (x.isBottomItem()) {
                R.drawable.shape_rect_bottom_radius_pioneer12_nornal9_solid_w
            } else {
                -1
            }

            if (drawable == -1) {
                view.setBackgroundColor(Color.WHITE)
            } else {
                view.setBackgroundResource(drawable)
            }
        }
    }

}
