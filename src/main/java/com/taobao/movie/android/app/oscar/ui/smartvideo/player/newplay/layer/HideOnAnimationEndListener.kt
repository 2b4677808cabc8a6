/*
 * Hides the layer's controls view (sets it to GONE) once the animation it is attached to ends.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnAnimationEndListener(private val layer: PortraitPlayerLayer) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        layer.binding.controlsView.visibility = View.GONE
    }
}
