/*
 * Lets a RecyclerView inside a ViewPager2 keep mostly horizontal drags by asking its parent not to
 * intercept them, and lets the parent intercept mostly vertical ones. The start point comes from
 * ACTION_DOWN and each move is compared with it. The listener only observes and never consumes
 * events.
 */
package com.alibaba.pictures.bricks.util

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * @description: 阻止RecyclerView在ViewPager2中的滑动事件拦截
 */

class ItemTouchListenerInViewPager2(private val recyclerView: RecyclerView): RecyclerView.OnItemTouchListener {
    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f
    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Cancel and other actions fall into the else branch, so the start point stays
                // until the next down.
                touchStartX = 0f
                touchStartY = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val eventX = event.x
                val eventY = event.y
                val disX: Float = abs(eventX - touchStartX)
                val disY: Float = abs(eventY - touchStartY)
                // Despite its name, this is true when horizontal travel is larger; from (0,0) to
                // (30,10) it is true and the parent may not intercept.
                val isVerticalScroll = disX > disY
                recyclerView.parent.requestDisallowInterceptTouchEvent(isVerticalScroll)
            }
            else -> {
                // do nothing
            }
        }
        // Returning false leaves every event to the RecyclerView's own handling.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
