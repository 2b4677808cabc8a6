/*
 * Ignores the duration each caller passes to `startScroll` and always uses 1500 ms, slowing every
 * smooth scroll.
 */
package com.alibaba.pictures.bricks.component.artist.task

import android.content.Context
import android.widget.OverScroller

class TourScroller(context: Context) : OverScroller(context) {
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, 1500)
    }
}
