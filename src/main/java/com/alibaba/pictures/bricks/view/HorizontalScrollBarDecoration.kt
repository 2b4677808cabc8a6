/*
 * Draws a horizontal scroll indicator over a RecyclerView after its items are drawn. It draws a
 * track line centred near the bottom edge, then a thumb line over it whose width and position
 * follow the list's horizontal scroll extent, range and offset.
 */
package com.alibaba.pictures.bricks.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

class HorizontalScrollBarDecoration : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        //先测量出滚动条的长宽以及起点坐标，我这里默认分割线在底部，所以Y轴为上面计算出来的尺寸
        val barWidth = 0f
        val barHeight = 0f
        // Centres the track by taking half the parent width and subtracting half the bar width.
        val startX = parent.width / 2 - barWidth / 2
        val startY = parent.height - barHeight - 0

        //创建画笔
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.TRANSPARENT
            strokeCap = Paint.Cap.ROUND
            strokeWidth = barHeight
        }

        c.drawLine(startX, startY, startX + barWidth, startY, paint)

        // Extent is the visible span, range is the whole content width and offset is the distance
        // scrolled, all in the same scroll units.
        val itemCount = parent.computeHorizontalScrollExtent()
        val totalItem = parent.computeHorizontalScrollRange()
        val currentProgress = parent.computeHorizontalScrollOffset()

        // Scroll range minus visible extent is the largest possible offset. For example, range
        // 1000 and extent 400 give 600, so offset 300 moves the thumb by half of its free travel.
        val barLeft = (totalItem - itemCount).toFloat()

        if (barLeft > 0) {
            // The thumb's share of the bar matches the visible share of the content: a bar of 100
            // with extent 400 and range 1000 gives a thumb of 40.
            val thumbWidth = barWidth * itemCount / totalItem
            // With offset 300 and largest offset 600, a bar of 100 and a thumb of 40 give left =
            // 0.5 × 60 = 30.
            val left = currentProgress / barLeft * (barWidth - thumbWidth)

            paint.color = Color.TRANSPARENT

            c.drawLine(startX + left, startY, startX + left + thumbWidth, startY, paint)
        } else {
            paint.color = Color.TRANSPARENT
            c.drawLine(startX, startY, startX + barWidth, startY, paint)
        }
    }

}
