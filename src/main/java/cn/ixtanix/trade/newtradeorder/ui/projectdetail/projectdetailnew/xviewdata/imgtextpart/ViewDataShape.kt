/*
 * Base for image-text list items that carry top and bottom edge styles. Callers set the styles
 * with setEdges, and subclasses compare them through isSameShape. applyBackground then reads the
 * two rounded flags to choose the row's background.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart

import android.graphics.Color
import android.view.View

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData

import com.alibaba.pictures.tradecore.R

abstract class ViewDataShape<T : Any>(type: Int, viewItem: T) : ViewData<T>(type, viewItem) {
    // 1: 普通样式，2: 圆角
    private var topStyle = 1
    private var bottomStyle = 1

    /**
     * 同一个元素的样式是否一致
     */
    fun isSameShape(diff: ViewData<T>): Boolean {
        // Any ViewData that is not a shape is never the same shape, so the subclass comparisons
        // return false for it.
        return if (diff is ViewDataShape<*>) {
            topStyle == (diff as ViewDataShape<T>).topStyle && bottomStyle == (diff as ViewDataShape<T>).bottomStyle
        } else {
            false
        }
    }

    /**
     * Stores the values unchecked, and only 2 counts as rounded, so any other number acts as the
     * plain style.
     */
    fun setEdges(topStyle: Int, bottomStyle: Int) {
        this.topStyle = topStyle
        this.bottomStyle = bottomStyle
    }

    fun isBottomRounded(): Boolean {
        return 2 == bottomStyle
    }

    fun isTopRounded(): Boolean {
        return 2 == topStyle
    }

    companion object {
        /**
         * Does nothing when either argument is null or the data has no shape. For example, top 2
         * with bottom 1 picks the top-rounded drawable.
         */
        fun applyBackground(itemView: View?, viewData: ViewData<*>?) {
            if (itemView != null && viewData != null && viewData is ViewDataShape<*>) {
                val shapeData: ViewDataShape<*> = viewData
                val resId = when {
                    shapeData.isTopRounded() && shapeData.isBottomRounded() -> R.drawable.shape_rect_radius_pioneer12_normal9_solid_w
                    shapeData.isTopRounded() -> R.drawable.shape_rect_top_radius_pioneer12_normal9_solid_w
                    shapeData.isBottomRounded() -> R.drawable.shape_rect_bottom_radius_pioneer12_nornal9_solid_w
                    else -> -1
                }
                // -1 means neither edge is rounded, giving plain white instead of a drawable.
                if (resId == -1) {
                    itemView.setBackgroundColor(Color.WHITE)
                } else {
                    itemView.setBackgroundResource(resId)
                }
            }
        }
    }
}
