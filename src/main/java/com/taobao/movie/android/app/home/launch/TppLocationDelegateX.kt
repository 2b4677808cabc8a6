/*
 * Configures the location library at launch by supplying a region lookup, an error reporter, a
 * location callback and a blacklist source. It then seeds the shared location from the last known
 * fix. Region lookups send coordinates only when location permission is held. A null result or a
 * failure reports failure and stores an empty region. Each successful fix updates
 * LocationInfoSingleton with its coordinates and a timestamp, and is sent as an analytics event
 * unless privacy is restricted.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import android.os.SystemClock
import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.piclocation.LocationErrorReporter
import com.alibaba.pictures.piclocation.LocationInfoPic
import com.alibaba.pictures.piclocation.LocationPicFactory
import com.alibaba.pictures.piclocation.listener.GetBlackListInterface
import com.alibaba.pictures.piclocation.listener.GetLocationInfoInterface
import com.alibaba.pictures.piclocation.mtop.LocationRequestDelegate
import com.alibaba.pictures.piclocation.mtop.RegionPicMo
import com.alibaba.pictures.piclocation.mtop.RegionPicResponse
import com.alibaba.pictures.piclocation.mtop.RegionRequestHandler
import com.alibaba.pictures.piclocation.permission.Permission
import com.alibaba.pictures.ut.DogCat
import com.amap.api.location.AMapLocation
import com.taobao.login4android.Login
import com.taobao.movie.android.app.home.init.PrivacyDoubleListDelegate
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.app.presenter.cinema.LocationInfoSingleton
import com.taobao.movie.android.common.Region.RegionBizService
import com.taobao.movie.android.common.location.impl.AmapLocateReport
import com.taobao.movie.android.common.location.mtop.RegionNewRequest
import com.taobao.movie.android.integration.model.RegionMo
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.utils.LogUtil
import me.ele.altriax.launcher.biz.bridge.delegate.TppLocationDelegate

class TppLocationDelegateX(application: Application) : ApplicationContextDelegate(application),
    TppLocationDelegate {
    private val application1 = application
    val tag = "TppLocationDelegateX"

    override fun initLocation() {
        LogUtil.logDebug(tag, "initLocationUtil")
        LocationPicFactory.init(application1, object : LocationRequestDelegate {
            // The location library calls this when it needs a region. The result goes back through
            // regionRequestHandler and is also saved as the located region in RegionBizService.
            override fun requestRegionData(locationInfoPic: LocationInfoPic, regionRequestHandler: RegionRequestHandler) {
                val request = RegionNewRequest()
                // Without location permission, the request is still sent, just without latitude or
                // longitude set.
                if (Permission.hasLocationPermission(application1)) {
                    request.setLatitude(locationInfoPic.latitude)
                    request.setLongitude(locationInfoPic.longitude)
                }
                // Three outcomes are handled: a region, success with a null body, and failure. The
                // last two behave identically: they report failure to the handler and store a
                // region with empty name and code, overwriting any region stored earlier.
                Dolores.create(request).executeAsync()
                    .doOnKTSuccess { regionMo: RegionMo->
                        val regionPic = RegionPicResponse()
                        regionPic.setRegionPic(RegionPicMo(regionMo.regionName, regionMo.cityCode))
                        regionRequestHandler.onRequestRegionDataSuccess(regionPic)
                        RegionBizService.setLocatedRegion(regionMo);
                    }.doOnKTSuccessNull {
                        regionRequestHandler.onRequestRegionDataFailed();
                        RegionBizService.setLocatedRegion(RegionMo("", ""));
                    }.doOnKTFail {
                        regionRequestHandler.onRequestRegionDataFailed();
                        RegionBizService.setLocatedRegion(RegionMo("", ""));
                    }
            }
        }, object : LocationErrorReporter {
            override fun reportHWGpsLocateFailed(errorCode: Int) {
            }

            override fun reportStartSystemLocateInfo(code: Int, detail: String?) {
            }

            override fun reportGpsLocateFailed(errorCode: Int) {
                AmapLocateReport.reportLocateError(errorCode)
            }

            override fun reportGpsLocateInfo(aMapLocation: AMapLocation?, code: Int, detail: String?) {
            }

            override fun reportSystemGpsLocateFailed(errorCode: Int) {
            }

            override fun reportStartLocationAsyn(code: Int, detail: String?, time: Boolean) {
            }

            override fun reportStartLocateInfo(code: Int, detail: String?) {
            }

            override fun reportStartHWLocateInfo(code: Int, detail: String?) {
            }

            override fun reportHWGpsLocateInfo(aMapLocation: AMapLocation?, code: Int, detail: String?) {
            }

            override fun reportSystemGpsLocateInfo(aMapLocation: AMapLocation?, code: Int, detail: String?) {
            }
        })
        LocationPicFactory.setLocationInfoCallback(object : GetLocationInfoInterface {

            override fun getLocationInfoSuccess(aMapLocation: AMapLocation, time: Long) {
                LogUtil.logDebug(tag, "aMapLocation:$aMapLocation")
                LocationInfoSingleton.location = LocationInfoPic(aMapLocation.latitude, aMapLocation.longitude)
                // elapsedRealtime counts from boot and is unaffected by wall-clock changes, so the
                // stored time suits measuring how old the fix is.
                LocationInfoSingleton.lastLocationTime = SystemClock.elapsedRealtime()
                // The shared location is updated in every case. Only the analytics event, which
                // carries the user id and coordinates, depends on privacy not being restricted.
                if (!PrivacyDoubleListDelegate.isPrivacyRestricted()) {
                    val params = HashMap<String, String>()
                    params["havanaid"] = Login.getUserId()
                    // Appending "" leaves the decimal text unchanged, so a latitude of 30.27
                    // becomes "30.27".
                    params["lat"] = aMapLocation.latitude.toString() + ""
                    params["lng"] = aMapLocation.longitude.toString() + ""
                    DogCat.newEvent().setPageName("page_location").setEventName("location").setProperties(params).send()
                }
            }
        })

        LocationPicFactory.setBlackListCallback(object : GetBlackListInterface {

            // The list is read from config each time the library asks for it. A missing array
            // yields an empty list, and an array of "a" and "b" yields a two-element list.
            override fun getBlackList(): List<String> {
                val stringArray: Array<String>? =
                    ConfigUtil.getConfigCenterStringArray("amapBlackList")
                return stringArray?.let { listOf(*it) } ?: arrayListOf()
            }
        });

        LogUtil.logDebug(tag, "aMapLocation:" + LocationPicFactory.createLocator().getLastKnownLocation())
        // The last known fix seeds the shared location before any new fix arrives. When it is
        // null, LocationInfoSingleton is left unchanged.
        val aMapLocation = LocationPicFactory.createLocator().getLastKnownLocation()
        if (aMapLocation != null) {
            LocationInfoSingleton.location =
                LocationInfoPic(aMapLocation.latitude, aMapLocation.longitude)
            // 当前定位时间
            LocationInfoSingleton.lastLocationTime = SystemClock.elapsedRealtime()
        }
    }

}
