/*
 * Serves the "getLatestLocation" bridge action by asking LocationSdk for the current region and
 * replying with city code, city name and coordinates as a JSON string. execute sends that action
 * to getClientInfo, which starts one location request. Its listener fills a shared result object
 * and replies through the callback's d or k.
 */
package com.galvemex.android.h5container.api

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import unnamed.LocationInfo2
import unnamed.LocationSdk

class TMLastLocationPlugin : GalveMexApiPlugin() {

    companion object {
        const val BRIDGE_NAME = "TMLatestLocation"
        const val ACTION_GET_LATEST_LOCATION = "getLatestLocation"
        /**
         * Millisecond values passed to startLocationRegion: 15000 when the caller turns the cache
         * off, 300000 (five minutes) when cached locations are allowed.
         */
        const val DEFAULT_TIME = 15 * 1000L
        const val CACHE_TIME = 5 * 60 * 1000L
    }

    override fun execute(
        action: String?,
        options: String?,
        callback: WVCallBackContext?
    ): Boolean {
        return when (action) {
            ACTION_GET_LATEST_LOCATION -> {
                getClientInfo(options, callback)
            }
            else -> {
                false
            }
        }
    }

    fun getClientInfo(options: String?, callback: WVCallBackContext?): Boolean {
        val json = options?.fastJSONfy()
        // With no options, or with no "useCache" key, the cached time is used; {"useCache":false}
        // selects DEFAULT_TIME instead.
        val useLastLocation = json?.getBoolean("useCache") ?: true
        // Every reply carries ret "HY_SUCCESS" and status "SUCCESS"; only "result" and the
        // location fields differ.
        val result = JSONObject()
        result["ret"] = "HY_SUCCESS"
        LocationSdk.getLocationClient().startLocationRegion(object : LocateRegionPicListener {
            override fun onRegionSuccess(location: LocationInfo2?) {
                // A null location is treated like onFailed: "result" is "failed" and the reply
                // goes to d rather than k.
                if (location == null) {
                    result["result"] = "failed"
                    result["status"] = "SUCCESS"
                    callback?.d(result.toJSONString())
                } else {
                    result["result"] = "success"
                    result["status"] = "SUCCESS"
                    result.apply {
                        put("citycode", location.cityCode)
                        put("city", location.city)
                        put("latitude", location.latitude)
                        put("longitude", location.longitude)
                    }
                    callback?.k(result.toJSONString())
                }

            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                result["result"] = "failed"
                result["status"] = "SUCCESS"
                callback?.d(result.toJSONString())
            }
        }, if (useLastLocation) CACHE_TIME else DEFAULT_TIME)
        // The answer is sent from the listener, not through this return value.
        return true
    }
}
