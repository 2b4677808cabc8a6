/*
 * Issues a first-page cinema-list request ahead of need and only logs the outcome. preload first
 * checks a lazily read config switch, then requires a city code and a usable, recent location.
 * Only then does it build the request and hand it to DoloresRequestBuilder.preload with 300000 and
 * a CinemaListPreloadListener, whose callbacks at most write debug logs.
 */
package com.taobao.movie.android.common.preload

import com.alibaba.pictures.dolores.preload.IPreloadListener
import com.taobao.movie.android.app.oscar.biz.mtop.CinemasPageRequest
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult
import com.taobao.movie.android.integration.orange.ConfigUtil
import unnamed.ApiResult
import unnamed.DoloresRequestBuilder
import unnamed.LocationInfo2
import unnamed.Logger

object PreloadCinemaList {


    /**
     * 是否打开预加载（opero 的开关）
     */
    val isOpen by lazy {
        "true".equals(
            ConfigUtil.getConfigCenterString(
                "config_switch_preload_cinema_list_banner",
                "true"
            ), true
        )
    }

    /**
     * 影院列表预加载
     */
    fun preload(
        cityCode: String?,
        locationInfo: LocationInfo2?
    ) {
        Logger.debug("PreloadCinemaList=", "isOpen:${isOpen}")
        if (!isOpen) {
            Logger.debug("PreloadCinemaList=", "影院列表预加载已关闭")
            return
        }
        // Stays 0 when locationInfo is null, but that case returns at the null check below before
        // the age is ever used.
        var lastLocationTime = 0L

        locationInfo?.run {
            lastLocationTime = locationInfo.locateTime
        }
        Logger.debug("PreloadCinemaList=", "cityCode:${cityCode} ,lastLocationTime:${lastLocationTime},locationInfoPic:${locationInfo}")
        // The debug log above runs first, so a missing city code or location still leaves a trace
        // before this silent return.
        if (cityCode.isNullOrEmpty() || locationInfo == null) {
            return
        }
        Logger.debug("PreloadCinemaList=","VALID_TIME:${System.currentTimeMillis() - lastLocationTime}")
        // A coordinate of exactly -1.0 counts as no fix, and the fix must be at most 300000 ms
        // old: located 200000 ms ago passes, 400000 ms ago skips the preload with no log.
        if (locationInfo.longitude != -1.0 && locationInfo.latitude != -1.0 && (System.currentTimeMillis() - lastLocationTime <= 300000L)) {
            Logger.debug("PreloadCinemaList=", "影院列表预加载开始...")
            // 构建MtopRequest
            val mtopRequest = CinemasPageRequest().apply {
                this.cityCode = cityCode
                longitude = locationInfo.longitude
                latitude = locationInfo.latitude
                // The request is fixed to scenario 0 and showDate 0, asking for page 1 with 10
                // items.
                scenarioType =  0
                pageSize = 10
                pageIndex = 1
                showDate = 0
                pageCode = "APP_CINEMA"
            };
            // 执行预加载
            DoloresRequestBuilder.of(mtopRequest).preload(
                300000L,
                CinemaListPreloadListener()
            )
        }
    }

    /**
     * 预加载回调
     */
    class CinemaListPreloadListener : IPreloadListener<CinemasPageResult> {
        override fun onFail() {
            Logger.debug("PreloadCinemaList=", "影院列表预加载失败")
        };

        override fun onHitCache(response: CinemasPageResult?) {
            response.also {

            }
        }

        /**
         * Success is logged only when both the ApiResult and its data are non-null; the refreshed
         * flag is not read.
         */
        override fun onPreloadOver(response: ApiResult<CinemasPageResult>?, refreshed: Boolean) {
            //预加载结束，response不为null说明数据缓存成功
            response?.run {
                response.data?.apply {
                    Logger.debug("PreloadCinemaList=", "影院列表预加载成功")
                }

            }
        }
    }


}
