/*
 * Treats a shake on the splash screen as a click on the shown ad. It records the click and a shake
 * event, then opens home with the ad's action URL. After that it stops shake monitoring and clears
 * the shake listener. The fragment must have set mShakeSensorManager before a shake arrives, or
 * the `!!` calls throw.
 */
package com.taobao.movie.android.app.home.activity.splash

import com.alibaba.pictures.ut.DogCat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.util.BannerUTHelper
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo
import com.taobao.movie.android.utils.ShakeSensorManager
import unnamed.UtEventBuilder

class SplashAdShakeListener(private val advertise: SplashAdvertiseMo, private val fragment: SplashFragment) : ShakeSensorManager.OnShakeListener {
    override fun onShake() {
        // When InstrumentAPI.support reports that surgeonFlag handles entry "1", the shake is
        // handed to surgeonFlag and none of the steps below run.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this))
            return
        }
        BannerUTHelper.trackSplashClick(advertise)
        //摇一摇埋点
        UtEventBuilder.create(DogCat, "SplashShake", "shake.1")
            .addParam("bannerId", advertise.id)
            .addParam("title", advertise.title)
            .commit()

        fragment.launchHomeWithAdPage(advertise.actionUrl)

        fragment.mShakeSensorManager!!.stopMonitor()
        fragment.mShakeSensorManager!!.clearShakeListener()
    }
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
