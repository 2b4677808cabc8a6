package unnamed

import com.alibaba.pictures.piclocation.LocationProvider
import com.alibaba.pictures.piclocation.listener.LocateSystemListener

class SystemLocationListener internal constructor(private val owner: LocationClient) : LocateSystemListener {

    override fun onSystemLocationSuccess(locationInfo: LocationInfo2?) {
        // A fix with latitude or longitude exactly 0.0 is dropped, and neither success nor failure
        // is reported.
        if (locationInfo != null && locationInfo.latitude != 0.0 && locationInfo.longitude != 0.0) {
            LocationClient.getCache(owner).save(locationInfo)
            // The located flag is set before onLocationSuccess is called.
            LocationClient.getCallback(owner)?.setSystemLocated(true)
            LocationClient.getCallback(owner)?.onLocationSuccess(locationInfo)
        }
    }

    override fun onSystemLocationFailed(errorCode: Int, desc: String) {
        LocationClient.getCallback(owner)?.onLocationFailed(LocationProvider.SYSTEM.value, errorCode, desc)
    }
}
