/*
 * Turns gestures on the like layer into actions: combo taps play the like animation and are
 * forwarded as double taps, and single clicks are logged and forwarded as confirmed single taps.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.givealike

import android.view.MotionEvent

import com.taobao.movie.android.commonui.widget.ComboGestureListener

import unnamed.Logger4

class LikeGestureListener(private val layer: GiveALikeLayer) : ComboGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        // Claiming the down event keeps the detector receiving the rest of the gesture.
        return true
    }

    override fun onSingleClick(event: MotionEvent?) {
        Logger4.log(layer.tag, "onSingleTapConfirmed")
        event?.let {
            layer.getGestureListener()?.onSingleTapConfirmed(it)
        }
    }

    override fun onComboClick(event: MotionEvent?) {
        layer.playLikeAnimation(event)
        event?.let {
            layer.getGestureListener()?.onDoubleTap(event)
        }
    }

}
