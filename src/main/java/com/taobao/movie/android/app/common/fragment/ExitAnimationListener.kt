/*
 * Closes the page once its exit animation has played: when the animation ends and the fragment is
 * still attached, it sends a back press to the host activity and sets a fade transition, logging
 * any exception instead of letting it propagate.
 */
package com.taobao.movie.android.app.common.fragment

import android.view.animation.Animation

import unnamed.Logger4
import unnamed.UiUtils

/**
 * 退出页面动画监听
 */
class ExitAnimationListener(fragment: FilmCommentPictureViewFragment) : Animation.AnimationListener {

    private val fragment: FilmCommentPictureViewFragment

    init {
        this.fragment = fragment
    }

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        if (!UiUtils.isFragmentAttached(fragment)) return
        try {
            fragment.getActivity()?.onBackPressed()
            // Called right after the back press so that the fade applies to the transition that
            // back press starts.
            fragment.getActivity()?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } catch (e: Exception) {
            Logger4.logException(e)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
