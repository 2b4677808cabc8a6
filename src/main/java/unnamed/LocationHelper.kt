/*
 * Requests one system location fix, delivered on the main looper, through the best enabled
 * provider. A missing provider is reported to the listener as a failure. Coordinates are turned
 * into an address with the platform Geocoder. Both paths use the LocationManager fetched once from
 * the application context when the object initializes.
 */
package unnamed

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Looper

import com.alibaba.pictures.piclocation.LocationDataStatus
import com.alibaba.pictures.piclocation.listener.LocateSystemListener

import java.io.IOException
import java.util.Locale

object LocationHelper {

    @SuppressLint("MissingPermission")
    fun requestLocation(listener: LocateSystemListener?, options: LocationOptions?) {
        val provider = getProvider()
        // If no LocationManager exists, getProvider returns null as well, so the listener receives
        // the provider-null failure.
        if (provider != null) {
            getLocationManager()?.requestSingleUpdate(provider, SystemLocationListener(options, listener), Looper.getMainLooper())
        } else {
            listener?.let {
                val systemLocationProviderNull = LocationDataStatus.SYSTEM_LOCATION_PROVIDER_NULL
                it.onSystemLocationFailed(systemLocationProviderNull.code, systemLocationProviderNull.des)
            }
        }
    }

    /**
     * Stays null when there is no application or the service is not a LocationManager.
     */
    private var locationManager: LocationManager? = AppContextHolder.getApplication()?.getSystemService("location").let {
            if (it is LocationManager) it else null
    }

    private fun getLocationManager() = locationManager

    /**
     * Prefers network, then gps, then passive among enabled providers. For example, with only gps
     * and passive enabled, it returns gps.
     */
    private fun getProvider(): String? {
        val providers = getLocationManager()?.getProviders(true)
        return when {
            providers?.contains( "network") == true -> "network"
            providers?.contains(  "gps") == true -> "gps"
            providers?.contains("passive") == true -> "passive"
            else -> null
        }
    }
    fun reverseGeocode(latitude: Double, longitude: Double): Address? {
        // Either coordinate being exactly 0.0 counts as no position, so a point on the equator or
        // prime meridian returns null.
        if (latitude == 0.0 || longitude == 0.0 || !Geocoder.isPresent()) {
            return null
        }

        AppContextHolder.getApplication()?.let { application ->
            val geocoder = Geocoder(application, Locale.getDefault())
            try {

                // Asks for at most one result; an empty list or an IOException falls through to
                // the final null.
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                if (!addresses.isNullOrEmpty()) {
                    return addresses[0]
                }
            } catch (e: IOException) {
                e.message
            }
        }

        return null
    }

}
