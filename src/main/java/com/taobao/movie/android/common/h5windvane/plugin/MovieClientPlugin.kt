/*
 * Answers two web-page queries with host data as JSON strings through the bridge callback.
 * getClientInfo gathers the app version, ttid, OS, device id, logged-in user id and, when known,
 * the user's city. getTitleAndStatusbarHeight reports title-bar and status-bar heights converted
 * from pixels to density-independent units. Any other action returns false and is left unhandled.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.model.RegionMo
import com.taobao.movie.android.utils.DeviceUtil
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.shawshank.service.ShawshankServiceManager
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.DisplayUtil

/**
 * 客户端数据
 */
class MovieClientPlugin : GalveMexApiPlugin() {

    override fun execute(action: String?, param: String?, context: WVCallBackContext?): Boolean {
        return when (action) {
            "getClientInfo" -> {
                val result = JSONObject()
                result["client.version"] = MovieAppInfo.getInstance().getAppVersion()
                result["client.ttid"] = MovieAppInfo.getInstance().getTtid()
                result["os.name"] = "Android"
                result["os.version"] = MovieAppInfo.getInstance().getOsVersion()
                result["device.id"] = DeviceUtil.getDeviceId()
                val loginInfo = LoginHelper.getLoginInfo()
                // A missing user id is sent as an empty string, so the key is always present.
                result["client.uid"] = loginInfo.userId ?: ""

                val region: RegionMo? =
                    ShawshankServiceManager.getService<RegionExtService<*>>(RegionExtService::class.java.name)!!.userRegion
                // With no region, the city keys are left out of the result entirely rather than
                // sent as null.
                region?.let {
                    result["client.citycode"] = region.cityCode
                    result["client.cityname"] = region.regionName
                }

                context?.success(result.toJSONString())

                true
            }

            "getTitleAndStatusbarHeight" -> {
                // Heights are divided by density, so a 168 px title bar at density 3.0 is reported
                // as 56.0. The density is sent alongside so the page can convert back.
                val displayMetrics =
                    MovieAppInfo.getInstance().getContext().resources.displayMetrics
                val out: JSONObject = JSONObject()
                out.put(
                    "titleBarHeight",
                    DisplayUtil.getActionBarHeight(getContext()) / displayMetrics.density
                )
                out.put("density", displayMetrics.density)
                out.put(
                    "statusBarHeight",
                    com.taobao.movie.android.utils.DisplayUtil.getDeviceTopInset() / displayMetrics.density
                )
                context?.success(out.toJSONString())
                true
            }
            else -> false
        }
    }
}
