/*
 * Sets up the location SDK at app launch: initLocation hands the stored application to
 * initLocationUtil, which registers a region-request delegate, an error reporter, a location-info
 * listener and a blacklist provider, then logs the client's location. When the SDK asks for region
 * data, the delegate sends a RegionNewRequest asynchronously. Each outcome of that request both
 * notifies the SDK's handler and updates RegionBiz's located region, so the two stay in step.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.alibaba.pictures.piclocation.mtop.LocationRequestDelegate
import com.alibaba.pictures.piclocation.mtop.RegionPicMo
import com.alibaba.pictures.piclocation.mtop.RegionRequestHandler
import com.taobao.movie.android.common.Region.RegionBiz
import com.taobao.movie.android.common.location.mtop.RegionNewRequest
import com.taobao.movie.android.integration.model.RegionMo
import me.ele.altriax.launcher.biz.bridge.delegate.TppLocationDelegate
import unnamed.AppTracker
import unnamed.DoloresRequestBuilder
import unnamed.LocationInfo2
import unnamed.LocationPermissionUtil
import unnamed.LocationSdk
import unnamed.Logger4
import unnamed.RegionPicResult

class LocationDelegateImpl(application: Application) : TppLocationDelegate,
    AppTracker(application) {
    /**
     * Shared with LocationInfoListener through getLogTag, so both classes log under one tag.
     */
    private val logTag: String = "TppLocationDelegateX"
    private val application3: Application = application

    override fun initLocation() {
        initLocationUtil(application3)
    }

    fun getLogTag(): String {
        return logTag
    }

    private fun initLocationUtil(application: Application) {
        Logger4.info(logTag, "initLocationUtil")

        LocationSdk.initialize(
            application,
            object : LocationRequestDelegate {
                override fun requestRegionData(
                    locationInfoPic: LocationInfo2,
                    regionRequestHandler: RegionRequestHandler
                ) {
                    val request = RegionNewRequest()
                    // Without location permission, latitude and longitude are never set and the
                    // request goes out with RegionNewRequest's own defaults.
                    if (LocationPermissionUtil.hasLocationPermission(application)) {
                        request.latitude = locationInfoPic.latitude
                        request.longitude = locationInfoPic.longitude
                    }
                    DoloresRequestBuilder.fromBaseRequest(request).executeAsync()
                        .doOnKTSuccess { regionMo ->
                            val regionResult = RegionPicResult()
                            // The SDK receives only name and city code, wrapped in its own
                            // RegionPicMo; RegionBiz gets the full RegionMo below.
                            regionResult.setRegion(
                                RegionPicMo(
                                    regionMo!!.regionName, regionMo.cityCode
                                )
                            )
                            // The SDK handler is notified before RegionBiz is updated.
                            regionRequestHandler.onRequestRegionDataSuccess(regionResult)
                            RegionBiz.setLocatedRegion(regionMo)
                        }
                        .doOnKTSuccessNull {
                            // The null-result and failure paths do the same two steps: report
                            // failure to the SDK and set a RegionMo built from two empty strings.
                            regionRequestHandler.onRequestRegionDataFailed()
                            RegionBiz.setLocatedRegion(RegionMo("", ""))
                        }
                        .doOnKTFail {
                            regionRequestHandler.onRequestRegionDataFailed()
                            RegionBiz.setLocatedRegion(RegionMo("", ""))
                        }
                }
            },
            LocationErrorReporterImpl()
        )
        // Passing this lets the listener reuse the log tag.
        LocationSdk.setLocationInfoListener(LocationInfoListener(this))

        LocationSdk.setBlackListProvider(AmapBlackListProvider())

        // Runs after every registration above.
        Logger4.info(
            logTag,
            "aMapLocation:" + LocationSdk.locationClient.dangerousLocationPic
        )
    }
}
