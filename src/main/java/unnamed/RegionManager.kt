/*
 * Holds at most one region listener: setting one replaces the previous one, and notifyRegionChange
 * does nothing while none is set.
 */
package unnamed

import com.alibaba.pictures.cornerstone.common.RegionMo
import com.taobao.movie.android.common.Region.HKTRegionListener

object RegionManager {
    private var regionListener: HKTRegionListener? = null
    fun setRegionListener(listener: HKTRegionListener?) {
        regionListener = listener
    }

    fun notifyRegionChange(newRegion: RegionMo) {
        if (regionListener != null) {
            regionListener!!.onRegionChange(newRegion)
        }
    }

    fun clearRegionListener() {
        regionListener = null
    }
}
