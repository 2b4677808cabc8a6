/*
 * Draws a short scroll indicator centred near the bottom of a horizontal RecyclerView. On each
 * onDrawOver pass it first draws a pale track 27 wide. It then draws a red thumb 9 wide whose
 * place in the track follows the ratio of scroll offset to scrollable distance. When nothing can
 * scroll, the whole track is painted red instead.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.ball

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.taobao.movie.android.home.R
import unnamed.DensityUtil4
import unnamed.ResourceUtils

class HorizontalScrollBarDecoration : RecyclerView.ItemDecoration() {


    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(c, parent, state)
        val stroke_width = DensityUtil4.dpToPxFloat(3f)
        val item_width = DensityUtil4.dpToPxFloat(27f)
        val move_width = DensityUtil4.dpToPxFloat(9f)
        val bottom_margin = DensityUtil4.dpToPxFloat(4.5f)

        val move_start_x = parent.width / 2 - item_width / 2
        val move_end_x = move_start_x + item_width
        // The line sits bottom_margin plus one stroke width above parent's bottom edge, inside any
        // bottom padding. Round caps extend each end by half the stroke.
        val move_start_y = parent.height - bottom_margin - stroke_width
        val move_top_y = move_start_y
        //初始化
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#1AFF335C") //未滚动的指示条
        paint.strokeCap = Paint.Cap.ROUND //设置圆角
        paint.strokeWidth = stroke_width //设置线的宽度

        //画底部线条
        c.drawLine(move_start_x, move_start_y, move_end_x, move_top_y, paint)

        // 计算指示条所在位置 、长度
        val computeHorizontalScrollOffset = parent.computeHorizontalScrollOffset()
        //滑动距离,即image左边(含Padding)滑过的距离
        val computeHorizontalScrollExtent = parent.computeHorizontalScrollExtent()
        //RecyclerView横向上的可见宽度
        val computeHorizontalScrollRange = parent.computeHorizontalScrollRange()
        //RecyclerView横向上的实际宽度
        val total_offset = (computeHorizontalScrollRange - computeHorizontalScrollExtent).toFloat()
        if (total_offset > 0) {
            // The thumb travels item_width - move_width. At half the scrollable distance it shifts
            // by (27 - 9) * 0.5 = 9 and sits mid-track. At the end it shifts by 18, and its right
            // end meets the track's right end.
            val offset =
                ((item_width - move_width) * (computeHorizontalScrollOffset / total_offset)).toFloat()
            val start_x = move_start_x + offset
            val end_x = start_x + move_width
            paint.color = ResourceUtils.getColor(R.color.tpp_primary_red)
            c.drawLine(start_x, move_start_y, end_x, move_top_y, paint)
        } else {
            //内容无法滚动，整条指示条高亮
            paint.color = ResourceUtils.getColor(R.color.tpp_primary_red)
            c.drawLine(move_start_x, move_start_y, move_end_x, move_top_y, paint)
        }
    }


}
