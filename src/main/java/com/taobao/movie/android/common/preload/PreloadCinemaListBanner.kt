/*
 * Preloads the cinema-list banner request and turns the returned banners into bitmaps held in
 * memory. preloadBanner returns early when the lazily read switch is off; otherwise it builds the
 * request from city and advertise code. On a completed preload with data, the listener downloads
 * each banner image on an IO coroutine and appends it to the list that banners exposes.
 */
package com.taobao.movie.android.common.preload

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.pictures.dolores.preload.IPreloadListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.taobao.movie.android.app.oscar.biz.mtop.CinemaListBannerRequest
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.orange.ConfigUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ApiResult
import unnamed.DispatcherHolder
import unnamed.DoloresRequestBuilder
import unnamed.Logger

object PreloadCinemaListBanner {

    /**
     * 是否打开预加载（opero 的开关）
     */
    private val isOpen by lazy {
        "true".equals(
            ConfigUtil.getConfigCenterString(
                "config_switch_preload_cinema_list_banner",
                "true"
            ), true
        )
    }


    /**
     * Nothing here clears this list, so every completed preload appends to what earlier preloads
     * left.
     */
    private var _banners: MutableList<Bitmap> = mutableListOf()
    /**
     * Returns the same list instance, not a copy, so callers see bitmaps added later.
     */
    val banners: List<Bitmap>
        get() = _banners

    /**
     * 影院列表 首页 banner 图 预加载
     */
    fun preloadBanner(activity: FragmentActivity, city: String?, advertiseCode: String?, showDate: String?) {
        if (!isOpen) {
            Logger.debug("PreloadCinemaListBanner=", "影院列表banner预加载已关闭")
            return
        }
        val mtopRequest = CinemaListBannerRequest().apply {
            this.setCity(city)
            this.setAdvertiseCode(advertiseCode)
            this.setShowId(null)
        }
        // 执行预加载
        DoloresRequestBuilder.of(mtopRequest).preload(
            300000L,
            object : IPreloadListener<List<BannerMo>> {
                override fun onFail() {
                    Logger.info(
                        "CinemaTabFragment===",
                        "preloadBanner onFail..."
                    )
                }

                // A cache hit is only logged, so no bitmaps are fetched on this path.
                override fun onHitCache(response: List<BannerMo>?) {
                    Logger.info(
                        "CinemaTabFragment===",
                        "preloadBanner onHitCache..."
                    )
                }

                // refreshed is not read; the downloads run only when both the ApiResult and its
                // data list are non-null.
                override fun onPreloadOver(response: ApiResult<List<BannerMo>>?, refreshed: Boolean) {
                    Logger.info(
                        "CinemaTabFragment===",
                        "onPreloadOver"
                    )
                    //预加载结束，response不为null说明数据缓存成功
                    response?.apply {
                        response.data?.apply {

                            Logger.info(
                                "CinemaTabFragment===",
                                "doloresResponse?.bizResponse${response.data}"
                            )

                            // lifecycleScope ties the work to the activity's lifecycle, and
                            // runBlocking holds this IO thread until the loop finishes.
                            activity.lifecycleScope.launch(DispatcherHolder.getIoDispatcher()) {
                                runBlocking {
                                    //获取位图对象
                                    for (bannerMo in this@apply) {
                                        val bitMap: Bitmap? =
                                            MoImageDownloader.getInstance().load(bannerMo.picUrl).fetchBitmap()
                                        // A failed download that returns null skips only this
                                        // banner.
                                        if (bitMap == null) {
                                            continue
                                        }
                                        // A non-positive size stops the loop: with three banners
                                        // where the second has width 0, only the first is kept.
                                        if (bitMap.width <= 0 || bitMap.height <= 0) {
                                            break
                                        } else {
                                            //图片下载成功，添加到集合
                                            _banners.add(bitMap)
                                            Logger.info(
                                                "CinemaTabFragment===",
                                                "onPreloadOver success=$bitMap",
                                            )
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
