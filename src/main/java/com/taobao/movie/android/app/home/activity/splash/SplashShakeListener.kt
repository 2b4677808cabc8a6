/*
 * Handles a shake during the splash ad. It records the click, sends a tracking event with the ad
 * id and title, launches home with the ad's action URL, then detaches and stops the fragment's
 * shake monitor.
 */
package com.taobao.movie.android.app.home.activity.splash

import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo
import com.taobao.movie.android.utils.ShakeSensorManager
import unnamed.BannerTracker
import unnamed.UtClickHelper
import unnamed.UtTracker

class SplashShakeListener(
    private val ad: SplashAdvertiseMo,
    private val fragment: SplashFragment
) : ShakeSensorManager.OnShakeListener {

    override fun onShake() {
        BannerTracker.trackSplashClick(ad)
        UtClickHelper.buildClickCat(UtTracker.instance, "SplashShake", "shake.1")
            .addParam("bannerId", ad.id)
            .addParam("title", ad.title)
            .send()
        fragment.launchHomeWithAdPage(ad.actionUrl)
        // Clearing the listener and stopping monitoring keeps further shakes from firing this
        // again.
        fragment.mShakeSensorManager!!.clearShakeListener()
        fragment.mShakeSensorManager!!.stopMonitor()
    }
}
