/*
 * Gets a location fix through the HMS fused location client and reports it to a LocateHWListener.
 * requestLocation first checks the location settings. Only when that check succeeds does it store
 * the per-call callback and request updates on the main looper. A failure in either step reaches
 * the listener as HW_LOCATION_FAILED with the exception message. The callback picks one location
 * from the result and turns it into a LocationInfo2 with city, address, provider and time.
 */
package unnamed

import android.os.Looper
import com.alibaba.pictures.piclocation.LocationDataStatus
import com.alibaba.pictures.piclocation.LocationProvider
import com.alibaba.pictures.piclocation.listener.LocateHWListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.HWLocation
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.hms.location.SettingsClient

object HwLocationHelper {

    private var fusedClient: FusedLocationProviderClient? = null
    private var settingsClient: SettingsClient? = null
    /**
     * Shared by all calls: each successful settings check overwrites it, so requestUpdates
     * registers whichever callback was stored last.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * The clients are created only if LocationSdk has an application when this object is first
     * used. Otherwise both stay null, the safe calls skip the settings check, and the listener
     * never gets an answer.
     */
    init {
        LocationSdk.getApplication()?.let {
            fusedClient = LocationServices.getFusedLocationProviderClient(it)
            settingsClient = LocationServices.getSettingsClient(it)
        }
    }

    fun requestLocation(listener: LocateHWListener?) {
        val request = LocationRequest()
        request.setPriority(102)
        // Only one update is asked for.
        request.setNumUpdates(1)
        request.setNeedAddress(true)

        // Built per call and stored in the field just before requestUpdates reads it, once
        // this call's settings check succeeds.
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult?) {
                if (result == null) {
                    listener?.onHWLocationFailed(
                        LocationDataStatus.HW_LOCATION_FAILED.code,
                        "locationResult is null"
                    )
                    return
                }
                // pickBestLocation gives null only when the result's location list is empty.
                val hwLocation = pickBestLocation(result)
                if (hwLocation == null) {
                    listener?.onHWLocationFailed(
                        LocationDataStatus.HW_LOCATION_FAILED.code,
                        "hwLocation is null"
                    )
                    return
                }
                val lat = hwLocation.latitude
                val lng = hwLocation.longitude
                val street = hwLocation.street
                val info = LocationInfo2(hwLocation.latitude, hwLocation.longitude)
                info.city = hwLocation.city
                // City, county and street are joined with no separator, and a null part appears as
                // the text null.
                info.address = "${hwLocation.city}${hwLocation.county}${hwLocation.street}"
                info.provider = LocationProvider.HUAWEI.fullProviderName(hwLocation.provider)
                info.time = hwLocation.time
                info.dataStatus = LocationDataStatus.NOCACHE
                listener?.onHWLocationSuccess(info)
            }
        }

        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(request)
            .build()

        settingsClient?.checkLocationSettings(settingsRequest)
            ?.addOnSuccessListener { response ->
                locationCallback = callback
                requestUpdates(request, listener, response)
            }
            ?.addOnFailureListener { e -> onCheckSettingsFailed(listener, e) }
    }

    private fun onRequestUpdatesFailed(listener: LocateHWListener?, e: Exception) {
        // A null exception message becomes an empty description.
        listener?.onHWLocationFailed(LocationDataStatus.HW_LOCATION_FAILED.code, e.message ?: "")
    }

    /**
     * Registers the locationCallback field rather than a parameter, so the field must be set
     * before this runs. The response argument is not used.
     */
    private fun requestUpdates(
        request: LocationRequest,
        listener: LocateHWListener?,
        response: LocationSettingsResponse?
    ) {
        fusedClient?.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
            ?.addOnSuccessListener(OnSuccessListener<Void> { onUpdatesRequested(it) })
            ?.addOnFailureListener { e -> onRequestUpdatesFailed(listener, e) }
    }

    private fun onCheckSettingsFailed(listener: LocateHWListener?, e: Exception) {
        e.message
        listener?.onHWLocationFailed(LocationDataStatus.HW_LOCATION_FAILED.code, e.message ?: "")
    }

    // Nothing to do once the update request has been accepted.
    private fun onUpdatesRequested(v: Void?) {
    }

    // Takes the first location, then any later one that is both newer and more accurate.
    private fun pickBestLocation(locationResult: LocationResult): HWLocation? {
        var best: HWLocation? = null
        for (loc in locationResult.hwLocationList) {
            if (best == null) {
                best = loc
            } else if (loc.time > best.time) {
                // Example: for times 1, 2 and 3 with accuracies 50, 30 and 40, the second is kept,
                // because the third is newer but less accurate.
                if (loc.accuracy < best.accuracy) {
                    best = loc
                }
            }
        }
        return best
    }
}
