/*
 * Forwards location results to the host client's listener: failures are tagged with the HUAWEI
 * provider value, and accepted fixes are saved to the host's store before being reported.
 */
package unnamed

import com.alibaba.pictures.piclocation.LocationProvider
import com.alibaba.pictures.piclocation.listener.LocateHWListener

class HuaweiLocationListener(private val host: LocationClient) : LocateHWListener {
    override fun onHWLocationFailed(errorCode: Int, desc: String) {
        host.getLocationListener()?.onLocationFailed(LocationProvider.HUAWEI.value, errorCode, desc)
    }

    override fun onHWLocationSuccess(location: LocationInfo2?) {
        // A null fix, or one with a latitude or longitude of exactly 0.0, is dropped, so nothing
        // is saved or reported.
        if (location != null && location.latitude != 0.0 && location.longitude!=0.0){
            host.getLBSStore().saveLocation(location)
            host.getLocationListener()?.setLocateSuccess(true)
            host.getLocationListener()?.onLocationSuccess(location)
        }
    }
}
