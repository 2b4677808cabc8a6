/*
 * Turns gesture detector taps into single-click and combo-click callbacks, posted through an inner
 * Handler that dispatches on each message's what code. A double tap records its time and posts a
 * copy of the event. A confirmed single tap arriving within 600 ms of that time is also reported
 * as a combo click.
 */
package com.taobao.movie.android.commonui.widget

import android.os.Handler
import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * 双击、单击的处理类
 */
abstract class ComboGestureListener: GestureDetector.SimpleOnGestureListener() {

    var singleClick = 1
    var doubleClick = 2
    var doubleClickTime: Long = 0
    var clickHandler = ClickHandler()

    inner class ClickHandler : Handler() {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            if (what == singleClick) {
                onSingleClick(msg.obj as MotionEvent)
            } else if (what == doubleClick) {
                onComboClick(msg.obj as MotionEvent)
            }
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val msg = Message()
        // obtain gives the handler its own copy of the event, because the callback runs later on
        // the looper rather than inside this call.
        msg.obj = MotionEvent.obtain(e)
        msg.what = doubleClick
        clickHandler.sendMessage(msg)
        doubleClickTime = System.currentTimeMillis()
        return super.onDoubleTap(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val msg = Message()
        msg.obj = e
        // Example: a confirmed tap 400 ms after a double tap is sent as doubleClick, while one 600
        // ms or more later is sent as singleClick.
        msg.what = if (Math.abs(doubleClickTime - System.currentTimeMillis()) < 600) {
            doubleClick
        } else {
            singleClick
        }
        clickHandler.sendMessage(msg)
        return super.onSingleTapConfirmed(e)
    }

    /**
     * 快速双击
     */
    abstract fun onComboClick(event: MotionEvent?)

    /**
     * 首次单击
     */
    abstract fun onSingleClick(event: MotionEvent?)
}
