/*
 * Holds one SmartVideoMo prefetched for a cold start, keyed by a video id persisted in
 * MovieCacheSet. saveVideoId stores the id under a back-play key or a home key. scheduleRequest
 * prefers the back-play id and, after 500 ms, fetches the related videos, keeping the first one.
 * getSmartVideoMo hands out that result and deletes both stored ids. requestPending stops
 * scheduleRequest from starting a second fetch while one is in flight.
 */
package com.taobao.movie.android.app.presenter.video

import android.os.Handler
import com.taobao.movie.android.app.oscar.biz.mtop.GetQuickLookVideosByIDRequest
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.MovieCacheSet
import unnamed.RequestDispatcher

class VideoColdStartManager private constructor() {
    /**
     * Non-null once a fetch has returned at least one related video. scheduleRequest does nothing
     * while it is set, until clearSmartVideoMo runs.
     */
    private var smartVideoMo: SmartVideoMo? = null
    private var requestPending = false
    private var videoId: String? = null
    private var quickLookRequest = GetQuickLookVideosByIDRequest()
    private val regionService = RegionExtServiceImpl()


    fun getSmartVideoMo(): SmartVideoMo? {
        MovieCacheSet.getInstance().removeKey(QUICK_VIDEO_KEY)
        MovieCacheSet.getInstance().removeKey(VIDEO_HOME_KEY)
        return smartVideoMo
    }

    fun clearSmartVideoMo() {
        smartVideoMo = null
    }

    fun saveVideoId(videoId: String, isBackPlay: Boolean) {
        // A home id is not saved while a back-play id is stored, so the back-play id keeps
        // priority. A back-play id is always written.
        if (!isBackPlay && MovieCacheSet.getInstance().getString(QUICK_VIDEO_KEY).isNotEmpty()) {
            return
        }
        this.videoId = videoId
        MovieCacheSet.getInstance().putString(if (isBackPlay) QUICK_VIDEO_KEY else VIDEO_HOME_KEY, videoId)
    }

    fun scheduleRequest() {
        // 如果有数据，或者已经在加载中，直接返回
        if (smartVideoMo != null || requestPending) return

        // 解析videoId，优先quickLook，其次首页
        if (this.videoId.isNullOrEmpty()) {
            this.videoId = MovieCacheSet.getInstance().getString(QUICK_VIDEO_KEY)
            if (this.videoId.isNullOrEmpty()) {
                this.videoId = MovieCacheSet.getInstance().getString(VIDEO_HOME_KEY)
            }
        }

        val videoIds = this.videoId
        if (videoIds.isNullOrEmpty()) return

        requestPending = true
        // Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread. requestPending is set before the delay, so calls during those 500 ms return
        // early.
        Handler().postDelayed({ requestData(videoIds) }, 500)
    }


    private fun requestData(videoIds: String) {
        quickLookRequest.apply {
            // xx,xx2,xx3
            this.videoIds = videoIds
            cityCode = regionService.userRegion.cityCode
        }
        RequestDispatcher.dispatch(quickLookRequest)
            .doOnKTSuccess {
                // An empty or missing list leaves smartVideoMo unchanged. requestPending is still
                // cleared, so a later scheduleRequest can retry.
                val videos = it?.relatedVideos?.takeIf { data -> data.isNotEmpty() }
                if (videos != null) {
                    smartVideoMo = videos.first()
                }
                requestPending = false
            }
            .doOnKTFail {
                requestPending = false
            }
    }


    companion object {
        private const val QUICK_VIDEO_KEY: String = "VideoColdStart_QUICK_Video_ID"
        private const val VIDEO_HOME_KEY: String = "VideoColdStart_Home_Video_ID"


        /**
         * Created lazily, once, under a lock. The private constructor makes this the only
         * instance.
         */
        @JvmStatic
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { VideoColdStartManager() }

    }

}
