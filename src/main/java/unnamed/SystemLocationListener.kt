/*
 * The two constructors pick a role. The owner form serves the LocateSystemListener callbacks,
 * which require a non-null owner through !!. The options and listener form serves the system
 * LocationListener callbacks, which touch only options and listener. A system fix goes from
 * onLocationChanged, optionally through reverse geocoding, to the listener. In the owner role,
 * onSystemLocationSuccess puts the fix into the client's cache and callback.
 */
package unnamed

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

import com.alibaba.pictures.piclocation.LocationDataStatus
import com.alibaba.pictures.piclocation.LocationProvider
import com.alibaba.pictures.piclocation.listener.LocateSystemListener

/**
 * As a LocateSystemListener of a LocationClient, it stores each usable system fix and passes it
 * to the client's callback. As a system LocationListener, it turns a system fix into LocationInfo
 * and answers the listener with one success or one failure per fix.
 */
class SystemLocationListener private constructor(
    private val owner: LocationClient?,
    private val options: LocationOptions?,
    private val listener: LocateSystemListener?
) : LocateSystemListener, LocationListener {

    internal constructor(owner: LocationClient) : this(owner, null, null)

    constructor(options: LocationOptions?, listener: LocateSystemListener?) : this(null, options, listener)

    override fun onSystemLocationSuccess(locationInfo: LocationInfo2?) {
        // A fix with latitude or longitude exactly 0.0 is dropped with no callback at all. For
        // example, (0.0, 120.5) is neither cached nor reported.
        if (locationInfo != null && locationInfo.latitude != 0.0 && locationInfo.longitude != 0.0) {
            LocationClient.getCache(owner!!).save(locationInfo)
            // The located flag is set before onLocationSuccess, so that callback already sees it
            // true.
            LocationClient.getCallback(owner!!)?.setSystemLocated(true)
            LocationClient.getCallback(owner!!)?.onLocationSuccess(locationInfo)
        }
    }

    override fun onSystemLocationFailed(errorCode: Int, desc: String) {
        // Failures are forwarded tagged with the system provider value.
        LocationClient.getCallback(owner!!)?.onLocationFailed(LocationProvider.SYSTEM.value, errorCode, desc)
    }

    override fun onLocationChanged(location: Location) {
        "onLocationChanged: $location"
        val locationInfo = LocationInfo(location.latitude, location.longitude)
        locationInfo.providerName = LocationProvider.SYSTEM.fullProviderName(location.provider)
        locationInfo.timestamp = location.time
        locationInfo.dataStatus = LocationDataStatus.NOCACHE
        // With autoRefresh, the fix is reverse geocoded. It is reported only if geocoding returns
        // an address with a non-empty first address line. Either miss reports
        // SYSTEM_LOCATION_GEOCODER_FAILED instead of the fix.
        if (options?.autoRefresh == true) {
            val reverseGeocode = LocationHelper.reverseGeocode(
                location.latitude,
                location.longitude
            )
            if (reverseGeocode == null) {
                listener?.let {
                    val systemLocationGeocoderFailed = LocationDataStatus.SYSTEM_LOCATION_GEOCODER_FAILED
                    it.onSystemLocationFailed(
                        systemLocationGeocoderFailed.code,
                        systemLocationGeocoderFailed.des
                    )
                }
                return
            }
            // The city is filled in before the address line check, so a fix that has a city but no
            // address line is still not reported.
            locationInfo.city = reverseGeocode.locality
            val addressLine = reverseGeocode.getAddressLine(0)
            if (addressLine == null || addressLine.length == 0) {
                listener?.let {
                    val systemLocationGeocoderFailed2 = LocationDataStatus.SYSTEM_LOCATION_GEOCODER_FAILED
                    it.onSystemLocationFailed(
                        systemLocationGeocoderFailed2.code,
                        systemLocationGeocoderFailed2.des
                    )
                }
                return
            }
            locationInfo.addressLine = addressLine
            listener?.onSystemLocationSuccess(locationInfo)
            return
        }
        // Without autoRefresh, the fix goes out with coordinates, provider, time and status only,
        // and no city or address.
        listener?.onSystemLocationSuccess(locationInfo)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    /**
     * Only disabling the provider produces a failure callback, SYSTEM_LOCATION_NOT_ENABLE.
     * Enabling and status changes are ignored.
     */
    override fun onProviderDisabled(provider: String) {
        listener?.let {
            val systemLocationNotEnable = LocationDataStatus.SYSTEM_LOCATION_NOT_ENABLE
            it.onSystemLocationFailed(systemLocationNotEnable.code, systemLocationNotEnable.des)
        }
    }
}
