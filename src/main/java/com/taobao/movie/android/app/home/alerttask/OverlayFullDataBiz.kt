/*
 * Builds and sends the home popup preload request. fetchFullData collects the user's city code and
 * last known location, then adds extra arguments for each supported window type. It serialises all
 * of them as JSON into an OverlayFullDataRequest and runs it asynchronously. It also changes the
 * caller's map, removing the share-token window when no token exists, so the popupBizCodes it
 * sends then leave that window out.
 */
package com.taobao.movie.android.app.home.alerttask

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.dolores.business.AsyncResult
import com.alibaba.pictures.piclocation.LocationPicFactory
import com.alibaba.pictures.piclocation.impl.AmapLocateImpl
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.cms.model.CMSResponse
import com.taobao.movie.android.common.sharetoken.ShareTokenService
import com.taobao.movie.android.commonui.utils.SqmKeeper
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.profile.service.ProfileExtService
import com.taobao.movie.android.net.mtop.request.AutomaticResource
import com.taobao.movie.android.utils.FastJsonTools
import com.taobao.movie.shawshank.service.ShawshankServiceManager
import com.taobao.movie.shawshank.utils.ShawshankLog
import java.util.concurrent.Future
import unnamed.DoloresRequestBuilder

object OverlayFullDataBiz : AutomaticResource {
    /**
     * 首页弹窗的预加载请求，参数按所支持的弹窗类型拼装
     */
    fun fetchFullData(supportWindows: HashMap<Int, OverlayWindowType>): AsyncResult<CMSResponse> {
        val locationPic = LocationPicFactory.createLocator() as AmapLocateImpl
        val location = locationPic.getLastKnownLocation()
        val regionService = ShawshankServiceManager.getService<RegionExtService<*>>(RegionExtService::class.java.name)
        val request = OverlayFullDataRequest()
        val args = HashMap<String, String>()
        args["comboAlipayCityId"] = regionService?.getUserRegion()?.cityCode ?: ""
        args["platform"] = "4"

        // With no last known location, the safe call gives null, and toString turns it into the
        // text "null", which is sent as is.
        args["longitude"] = location?.longitude.toString()
        args["latitude"] = location?.latitude.toString()
        if (supportWindows.containsValue(OverlayWindowType.ShareToken)) {
            // A null or empty token is treated the same as having no token.
            val shareToken = ShareTokenService.getInstance().getShareToken().let {
                if (it.isNullOrEmpty()) null else it
            }
            if (shareToken != null) {
                args["token"] = shareToken//分享token
            } else {
                // This removes the entry whose key is the share-token bizCode from the caller's
                // map, so the popupBizCodes built below no longer include it.
                supportWindows.remove(OverlayWindowType.ShareToken.bizCode)
            }
        }
        if (supportWindows.containsValue(OverlayWindowType.HomePageTips)) {
            args["bizCodes"] = "3,5"
        }
        if (supportWindows.containsValue(OverlayWindowType.ZhiFuBaoLotteryDraw)) {
            args["promotionType"] = ProfileExtService.LOTTERY.ALIPAY_DIRECT.value.toString()
            val dataPointObj = JSONObject()
            dataPointObj["sqm"] = SqmKeeper.getInstance().getSqm()
            dataPointObj["spm"] = DogCat.getSpmPrefix() + ".0.0"
            args["dataPoint"] = dataPointObj.toString()
        }

        // This must run after the share-token removal above, because it reads the map at this
        // point.
        args["popupBizCodes"] = generateWindowsBizCodes(supportWindows)
        request.args = FastJsonTools.safeToJsonString(args)
        ShawshankLog.log(TAG, "request.args=${request.args}")
        val result = DoloresRequestBuilder.of(request).executeAsync()
        return result
    }

    /**
     * Joins the bizCode of each map value with commas, in the map's iteration order. For example,
     * codes 1 and 4 give ",1,4", and removing the first comma leaves "1,4". An empty map gives "".
     */
    private fun generateWindowsBizCodes(supportWindows: HashMap<Int, OverlayWindowType>): String {
        val types = StringBuilder()
        for (i in supportWindows.entries) {
            types.append(",").append(i.value.bizCode)
        }
        return types.toString().replaceFirst(",", "")
    }

    /**
     * Empty, so futures passed in are not tracked.
     */
    override fun add(future: Future<*>?) {
    }

    override fun clear() {
    }

    const val TAG = "OverlayFullDataBiz"
}
