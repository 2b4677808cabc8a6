package unnamed

import com.taobao.movie.android.integration.model.RegionMo
import com.taobao.movie.android.utils.cityfilter.CityItemClickListener

/**
 * A holder about the user region 's info.
 */
object CityRegionHolder {
    /** This object, for callers that read CityRegionHolder.instance. */
    @JvmField
    val instance: CityRegionHolder = this

    /**
     * The city item click listener.
     */
    private var cityItemClickListener: CityItemClickListener? = null

    /**
     * Get the CURRENT user region name.
     *
     * @return The current user  region name.
     */
    fun getRegionName(): String =
        if (RegionInfoProxy.INSTANCE.getUserRegion()?.regionName != null) {
            // The region is read twice; the !! relies on the second read still having a non-null
            // name.
            RegionInfoProxy.INSTANCE.getUserRegion()?.regionName!!
        } else {
            ""
        }

    /**
     * Get the region model 's info.
     *
     * @return The current region model 's info.
     */
    fun getRegionModel(): RegionMo {
        // Always returns a new RegionMo; with no user region its fields keep their default values.
        val regionMo  = RegionMo()
        RegionInfoProxy.INSTANCE.getUserRegion()?.apply {
            regionMo.cityCode = cityCode
            regionMo.regionName = regionName
        }
        return regionMo
    }

    /**
     * Notify the event which city item was clicked.
     *
     * @param regionMo The region mo.
     */
    fun notifyCityItemClick(regionMo: RegionMo?) {
        // With no listener set, the click is dropped.
        cityItemClickListener?.onCityItemClick(regionMo)
    }

    /**
     * Only one listener is held. Setting replaces the previous one, and it stays referenced until
     * cleared.
     */
    fun setCityItemClickListener(cityItemClickListener: CityItemClickListener?) {
        CityRegionHolder.cityItemClickListener = cityItemClickListener
    }

    fun clearCityItemClickListener() {
        cityItemClickListener = null
    }
}
