/*
 * Handles interaction callbacks for a splash ad. A click records the splash click and opens home
 * through the fragment. A show event does nothing unless surgeonFlag takes entry "2".
 */
package com.taobao.movie.android.app.home.activity.splash

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.util.BannerUTHelper
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo
import com.taobao.movie.android.integration.youkuad.AdInteractionListener

class YoukuAdInteractionListener(private val advertise: SplashAdvertiseMo, private val fragment: SplashFragment) : AdInteractionListener {
    override fun onAdClicked(view: View?) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, view))
            return
        }
        BannerUTHelper.trackSplashClick(advertise)
        // SplashAdShakeListener passes advertise.actionUrl, but this passes an empty string to
        // launchHomeWithAdPage.
        fragment.launchHomeWithAdPage("")
    }
    override fun onAdShow(view: View?) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, view))
            return
        }
    }
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
