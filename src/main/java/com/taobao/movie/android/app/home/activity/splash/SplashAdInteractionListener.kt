/*
 * Reacts to splash ad interactions. A click records the click for this ad and makes the fragment
 * launch home with an ad page argument. Showing the ad does nothing.
 */
package com.taobao.movie.android.app.home.activity.splash

import android.view.View
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo
import com.taobao.movie.android.integration.youkuad.AdInteractionListener
import unnamed.BannerTracker

class SplashAdInteractionListener(
    private val ad: SplashAdvertiseMo,
    private val fragment: SplashFragment
) : AdInteractionListener {

    override fun onAdClicked(view: View?) {
        BannerTracker.trackSplashClick(ad)
        fragment.launchHomeWithAdPage("")
    }

    override fun onAdShow(view: View?) {
    }
}
