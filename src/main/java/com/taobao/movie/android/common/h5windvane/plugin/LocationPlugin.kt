/*
 * Serves the getLocation and getCurrentLocation bridge actions. Once the page URL passes
 * H5Utils.isPluginAllowed, a locator from LocationPicFactory runs one region lookup. Its listener
 * then answers the callback context with the city code, city name and coordinates as JSON.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.taobao.windvane.jsbridge.WVCallBackContext

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.piclocation.LocationPicFactory
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener
import com.taobao.movie.android.common.h5windvane.resourcehandler.H5Utils
import unnamed.LocationInfo2
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin

/**
 * tpp locationPlugin
 */
class LocationPlugin : GalveMexApiPlugin() {

    companion object {

    }

    override fun execute(action: String?, params: String?, context: WVCallBackContext?): Boolean {
        var handled = false
        // Both action names take the same path, and both count as handled even when the URL check
        // fails or no locator exists.
        if ("getLocation" == action || "getCurrentLocation" == action) {
            handled = true
            // only pages whose url passes the check may read the location
            if (H5Utils.isPluginAllowed(mWebView.url)) {
                val locator = LocationPicFactory.createLocator()
                // With no locator, d gets "{}" and the ?. call below is skipped, so the page gets
                // only that one answer.
                if (locator == null) {
                    context?.d("{}")
                }
                locator?.startLocationRegion(object : LocateRegionPicListener {
                    override fun onRegionSuccess(info: LocationInfo2?) {
                        val jsonObject = JSONObject()
                        // A null info leaves the object empty, so k receives "{}".
                        info?.run {
                            jsonObject["citycode"] = cityCode
                            jsonObject["city"] = cityName
                            jsonObject["latitude"] = latitude
                            jsonObject["longitude"] = longitude
                        }
                        context?.k(jsonObject.toJSONString())
                    }

                    override fun onFailed(errorCode: Int, errorMsg: String?) {
                        context?.d("{}")
                    }
                })
            } else {
                context?.d("{}")
            }
        }
        return handled
    }
}
