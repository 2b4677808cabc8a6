/*
 * Passes region changes from RegionManager on to HKTManager, which stores the new region and, when
 * an activity is attached, forces the H5 page to show. HKTManager.attach installs this listener.
 */
package com.taobao.movie.android.app.home.activity.hktmainpage

import com.alibaba.pictures.cornerstone.common.RegionMo
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.Region.HKTRegionListener

class HKTRegionChangeListener : HKTRegionListener {

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun onRegionChange(newRegion: RegionMo) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this, newRegion)
            )
            return
        }
        HKTManager.setRegion(newRegion)
        // forceShow true opens the page even when the persisted page flag is off.
        HKTManager.getActivityRef()
            ?.get()
            ?.let { HKTManager.showHKTPage(it, true) }
    }
}
