/*
 * Receives location results from the SDK, logs each one under the delegate's log tag, and forwards
 * a success or a failure to SeatLocationHelper.
 */
package com.taobao.movie.android.app.home.launch

import com.alibaba.pictures.piclocation.listener.GetLocationInfoInterface
import unnamed.LocationInfo2
import unnamed.Logger4
import unnamed.SeatLocationHelper

class LocationInfoListener(private val locationDelegate: LocationDelegateImpl) :
    GetLocationInfoInterface {

    override fun onLocationInfoSuccess(locationInfoPic: LocationInfo2, time: Long) {
        Logger4.info(locationDelegate.getLogTag(), "onLocationInfoSuccess:${locationInfoPic}")
        SeatLocationHelper.reportLocationSuccess(locationInfoPic)
    }

    override fun onLocationInfoFail(code: String?, msg: String?) {
        // Either value may be null; the template then prints the text null.
        Logger4.info(locationDelegate.getLogTag(), "onLocationInfoFail:[${code}],${msg}")
        SeatLocationHelper.reportLocationFailure(code, msg)
    }
}
