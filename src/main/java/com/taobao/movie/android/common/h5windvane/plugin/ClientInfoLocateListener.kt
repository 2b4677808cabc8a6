/*
 * Relays a region-locate result to a WindVane callback, sending the found city and coordinates as
 * JSON, or an empty JSON object through another callback method on failure.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener
import unnamed.LocationInfo2

class ClientInfoLocateListener(private val callback: WVCallBackContext?) : LocateRegionPicListener {
    override fun onRegionSuccess(locationInfo: LocationInfo2?) {
        val result = JSONObject()
        // A null location still goes through k, as an empty object.
        locationInfo?.let {
            result.put("citycode", it.cityCode)
            result.put("city", it.city)
            result.put("latitude", it.latitude)
            result.put("longitude", it.longitude)
        }
        callback?.k(result.toJSONString())
    }

    override fun onFailed(i: Int, s: String?) {
        callback?.d("{}")
    }
}
