/*
 * Answers two web-page bridge actions by sending back a JSON string through the callback.
 * "getClientInfo" gathers app, OS, device, login and region data, and "getTitleAndStatusbarHeight"
 * reports bar heights in density-independent units.
 */
package unnamed

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.utils.DeviceUtil
import com.taobao.movie.appinfo.MovieAppInfo
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.DisplayUtil

class ClientInfoPlugin: GalveMexApiPlugin() {
    /**
     * Returns true only for the two handled actions; any other action returns false without
     * touching the callback.
     */
    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        //<editor-fold desc="客户端信息和客户端status信息">
        if ("getClientInfo" == action) {
            val data = JSONObject()
            data["client.version"] = MovieAppInfo.getInstance().productVersion2
            data["client.ttid"] = MovieAppInfo.getInstance().cacheKey
            data["os.name"] = "Android"
            data["os.version"] = MovieAppInfo.getInstance().osVersion
            data["device.id"] = DeviceUtil.getDeviceId()
            val pair = LoginHelper.getLoginInfo()
            // A missing user id becomes an empty string, so "client.uid" is always present.
            data["client.uid"] = pair.userId ?: ""
            val regionExtService = ServiceLocator.getService<RegionExtService<*>>(RegionExtService::class.java.name) as RegionExtService<*>
            val region = regionExtService.userRegion
            // The city fields are left out entirely when no user region is set.
            if (region != null) {
                data["client.citycode"] = region.cityCode
                data["client.cityname"] = region.regionName
            }
            callback?.k(data.toJSONString())
            return true
        } else if ("getTitleAndStatusbarHeight" == action) {
            val ratio = MovieAppInfo.getInstance().application.resources.displayMetrics.density
            val jsonObject = JSONObject()
            // Heights are converted from pixels to dp by dividing by density, e.g. 144 px at
            // density 3.0 gives 48.0.
            jsonObject["titleBarHeight"] = DisplayUtil.getActionBarHeight(context) / ratio
            jsonObject["density"] = ratio
            jsonObject["statusBarHeight"] = DensityUtil.getStatusBarHeight() / ratio
            // The callback may be null; the action still counts as handled.
            callback?.k(jsonObject.toJSONString())
            return true
        }
        //</editor-fold>
        return false
    }
}
