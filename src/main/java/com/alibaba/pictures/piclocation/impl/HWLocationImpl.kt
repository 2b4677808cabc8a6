/*
 * Makes a one-shot location request through Huawei HMS and reports a city and address to a
 * LocateHWListener. The fused location and settings clients are created once, when the object is
 * first used, from LocationPicFactory's Application, so LocationPicFactory.init must run before
 * that. Otherwise both stay null and startHWLocation returns without calling the listener. Each
 * call checks location settings for its request, then on success stores its callback and requests
 * updates on the main looper. A failure at either stage, or an empty result, reaches the listener
 * as HW_LOCATION_FAILED.
 */
package com.alibaba.pictures.piclocation.impl

import android.os.Looper
import com.alibaba.pictures.piclocation.LocationDataStatus
import unnamed.LocationInfo2
import com.alibaba.pictures.piclocation.LocationPicFactory
import com.alibaba.pictures.piclocation.listener.LocateHWListener
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.HWLocation
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.hms.location.SettingsClient

internal object HWLocationImpl {

    private var locationCallback: LocationCallback? = null

    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var settingsClient: SettingsClient? = null

    /**
     * Runs only once per process, so the clients are not re-created if the Application appears
     * later.
     */
    init {
        fun setupClients() {
            LocationPicFactory.getApplication()?.let {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
                settingsClient = LocationServices.getSettingsClient(it)
            }
        }
        setupClients()
    }

    fun startHWLocation(locateHWListener: LocateHWListener?) {
        val locationRequest = LocationRequest().apply {
            setPriority(102)
            // Asks for one update only, with address data, which the callback needs for city,
            // county and street.
            setNumUpdates(1)
            setNeedAddress(true)
        }

        // Built per call and stored in the field, which startLocationUpdates reads, only once this
        // call's settings check succeeds.
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult != null) {
                    val hwLocation = getBestLocation(locationResult)
                    if (hwLocation == null) {
                        locateHWListener?.onHWLocationFailed(
                            LocationDataStatus.HW_LOCATION_FAILED.code,
                            "hwLocation is null"
                        )
                        return
                    }
                    hwLocation.latitude
                    hwLocation.longitude
                    hwLocation.street
                    val locationPic = LocationInfo2(
                        hwLocation.latitude,
                        hwLocation.longitude,
                    )
                    locationPic.cityName = hwLocation.city
                    // The parts are joined with no separator: city A, county B and street C give
                    // ABC.
                    locationPic.address = "${hwLocation.city}${hwLocation.county}${hwLocation.street}"
                    locateHWListener?.onHWLocationSuccess(locationPic)
                } else {
                    locateHWListener?.onHWLocationFailed(
                        LocationDataStatus.HW_LOCATION_FAILED.code,
                        "locationResult is null"
                    )
                }
            }
        }

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        val locationSettingsRequest = builder.build()
        settingsClient?.checkLocationSettings(locationSettingsRequest)
            ?.addOnSuccessListener { locationSettingsResponse ->
                locationCallback = callback
                startLocationUpdates(locationRequest, locateHWListener, locationSettingsResponse)
            }?.addOnFailureListener { e -> reportFailure(locateHWListener, e) }
    }

    /**
     * Keeps the first entry and replaces it only with one that is both newer and more accurate,
     * meaning a smaller accuracy value. Times 10 and 20 with accuracies 50 and 30 pick the second;
     * with accuracies 30 and 50 the first stays. An empty list gives null.
     */
    private fun getBestLocation(locationResult: LocationResult): HWLocation? {
        var bestLocation: HWLocation? = null
        for (hwLocation in locationResult.hwLocationList) {
            if (bestLocation == null
                || (hwLocation.time > bestLocation.time && hwLocation.accuracy < bestLocation.accuracy)
            ) {
                bestLocation = hwLocation
            }
        }
        return bestLocation
    }

    private fun startLocationUpdates(
        locationRequest: LocationRequest,
        locateHWListener: LocateHWListener?,
        locationSettingsResponse: LocationSettingsResponse
    ) {
        // Reads the callback field that the settings success listener set just before, and results
        // arrive on the main thread.
        fusedLocationClient?.requestLocationUpdates(
            locationRequest,
            this.locationCallback,
            Looper.getMainLooper()
        )
            ?.addOnSuccessListener { onUpdateSuccess(it) }
            ?.addOnFailureListener { e -> reportUpdateFailure(locateHWListener, e) }
    }

    /**
     * A failure without a message is sent with an empty string.
     */
    private fun reportFailure(locateHWListener: LocateHWListener?, e: Exception) {
        locateHWListener?.onHWLocationFailed(
            LocationDataStatus.HW_LOCATION_FAILED.code,
            e.message ?: ""
        )
    }

    private fun reportUpdateFailure(locateHWListener: LocateHWListener?, e: Exception) {
        e.message ?: ""
        locateHWListener?.onHWLocationFailed(
            LocationDataStatus.HW_LOCATION_FAILED.code,
            e.message ?: ""
        )
    }

    // 注册定位更新成功后无需处理
    private fun onUpdateSuccess(aVoid: Void?) {
    }
}
