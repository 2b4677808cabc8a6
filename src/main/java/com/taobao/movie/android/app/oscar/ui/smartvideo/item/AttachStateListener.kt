/*
 * Ties the item to its view's window attachment. Attaching schedules an update. Detaching pauses
 * the item and clears every pending handler message, so nothing queued keeps firing while the view
 * is off the window.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.view.View

class AttachStateListener internal constructor(private val aiyiItem: CommunityAiyiItem) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        aiyiItem.scheduleUpdate()
    }

    override fun onViewDetachedFromWindow(view: View) {
        aiyiItem.pause()
        aiyiItem.handler.removeCallbacksAndMessages(null)
    }
}
