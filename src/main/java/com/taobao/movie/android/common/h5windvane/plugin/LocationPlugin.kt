package com.taobao.movie.android.common.h5windvane.plugin

import android.taobao.windvane.jsbridge.WVCallBackContext

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.piclocation.LocationInfoPic
import com.alibaba.pictures.piclocation.LocationPicFactory
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener
import com.taobao.movie.android.common.h5windvane.resourcehandler.H5Utils
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin

/**
 * tpp locationPlugin
 */
class LocationPlugin : GalveMexApiPlugin() {

    companion object {

    }

    override fun execute(action: String?, params: String?, context: WVCallBackContext?): Boolean {
        var handled = false
        if ("getLocation" == action || "getCurrentLocation" == action) {
            handled = true
            // only pages whose url passes the check may read the location
            if (H5Utils.isTrustedUrl(mWebView.url)) {
                val locator = LocationPicFactory.getLocationInterface()
                locator?.startLocationRegion(object : LocateRegionPicListener {
                    override fun onRegionSuccess(info: LocationInfoPic?) {
                        val jsonObject = JSONObject()
                        info?.run {
                            jsonObject["citycode"] = cityId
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
            }
        }
        return handled
    }
}
