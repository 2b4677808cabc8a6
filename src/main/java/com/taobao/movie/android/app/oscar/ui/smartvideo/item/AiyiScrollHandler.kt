/*
 * Scrolls the item's top card list sideways without stopping. Each handled message moves the list
 * one pixel and posts the next message. The loop ends only when the item has no filmFestival or
 * reports it is stopped.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

@SuppressLint("HandlerLeak")
class AiyiScrollHandler internal constructor(private val aiyiItem: CommunityAiyiItem) :
    Handler() {
    @Synchronized
    override fun handleMessage(msg: Message) {
        if (aiyiItem.filmFestival == null || aiyiItem.isStopped()) {
            return
        }

        if (msg.what == aiyiItem.messageWhat) {
            val holder: CommunityAiyiItem.ViewHolder? =
                aiyiItem.viewHolder as CommunityAiyiItem.ViewHolder?
            holder?.binding?.topCardList?.scrollBy(1, 0)
            // Each tick posts the next one 60 ms later, so the list moves about 1 px every 60 ms
            // until the guard above returns early.
            sendMessageDelayed(obtainMessage(aiyiItem.messageWhat), 60)
        }
    }
}
