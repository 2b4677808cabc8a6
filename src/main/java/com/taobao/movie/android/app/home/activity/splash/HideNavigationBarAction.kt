/*
 * Restores a captured system-bars behavior and navigation-bar visibility when invoked, so the
 * restore can be passed around as a plain function.
 */
package com.taobao.movie.android.app.home.activity.splash

import androidx.core.view.WindowInsetsControllerCompat

class HideNavigationBarAction(
    private val controller: WindowInsetsControllerCompat,
    private val previousBehavior: Int,
    private val wasVisible: Boolean,
    private val navigationBars: Int
) : () -> Unit {

    override fun invoke() {
        controller.systemBarsBehavior = previousBehavior
        // The bars return to whichever visibility was recorded, whether they were shown or hidden.
        if (wasVisible) {
            controller.show(navigationBars)
        } else {
            controller.hide(navigationBars)
        }
    }
}
