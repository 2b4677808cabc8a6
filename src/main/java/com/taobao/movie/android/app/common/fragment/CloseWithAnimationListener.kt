/*
 * Once an animation ends, backs out of the picture-view fragment's activity with a fade
 * transition, but only while the fragment is still alive.
 */
package com.taobao.movie.android.app.common.fragment

import android.view.animation.Animation
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.appinfo.util.LogUtil

class CloseWithAnimationListener(private val fragment: FilmCommentPictureViewFragment): Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // A fragment that is no longer alive gets no back navigation, so a late animation callback
        // does nothing.
        if (!UiUtils.isBaseFragmentAlive(fragment)) {
            return
        }
        try {
            fragment.activity?.onBackPressed()
            // Called right after onBackPressed so the fade replaces that exit's default
            // transition.
            fragment.activity?.overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out)
        } catch (e: Exception) {
            // Any exception from the back navigation is logged and not rethrown.
            LogUtil.e("CloseWithAnimationListener", e)
        }

    }

    override fun onAnimationStart(animation: Animation) {
    }

}
