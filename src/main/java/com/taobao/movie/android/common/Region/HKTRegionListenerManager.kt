/*
 * Holds at most one region listener: setting a listener replaces the previous one, and
 * notifyRegionChanged does nothing while none is set.
 */
package com.taobao.movie.android.common.Region

import com.alibaba.pictures.cornerstone.common.RegionMo

object HKTRegionListenerManager {

    private var listener: HKTRegionListener? = null

    fun setListener(listener: HKTRegionListener?) {
        this.listener = listener
    }

    @Suppress("unused")
    fun clearListener() {
        this.listener = null
    }

    fun notifyRegionChanged(newRegion: RegionMo) {
        listener?.onRegionChange(newRegion)
    }
}
