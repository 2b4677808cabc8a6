package com.taobao.movie.android.app.oscar.ui.homepage.item

/**
 * Runnable that refreshes the banner by calling updateBanner on the listener's helper.
 */
internal class HomeEnvironmentBannerHelperOnAnimationStartRunnable(private val listener: EnvironmentBannerAnimationListener) : Runnable {

    override fun run() {
        listener.helper.updateBanner()
    }
}
