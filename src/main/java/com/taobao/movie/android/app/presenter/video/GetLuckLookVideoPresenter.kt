/*
 * Loads pages of quick-look videos for one scene and shows them through an LCEE view. requestData
 * records the query parameters, fills a single reused GetQuickLookVideosRequest and sends it bound
 * to the view model's lifecycle. requestNextPage repeats that query with the stored parameters.
 * The loading flag is set on start and cleared on success or failure, which keeps a second request
 * from starting while one runs. pageIndex advances only after a non-empty page.
 */
package com.taobao.movie.android.app.presenter.video

import com.taobao.movie.android.app.oscar.biz.mtop.GetQuickLookVideosRequest
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.commonui.component.lcee.ILceeView
import unnamed.RequestDispatcher

class GetLuckLookVideoPresenter : LceeDefaultPresenter<ILceeView>() {

    /**
     * Starts at 1 and is never reset by requestData, so a call with new parameters continues from
     * the current page.
     */
    private var pageIndex = 1
    private var loading = false
    private var sceneCode: Int = 8
    private var videoId: String? = null
    private var sceneId: Long? = null
    private var tbVideoId: String? = null
    private var showId: String? = null
    private var videoRequest: GetQuickLookVideosRequest = GetQuickLookVideosRequest()
    private var regionService = RegionExtServiceImpl()

    fun requestNextPage() {
        if (loading) return
        requestData(videoId = videoId,tbVideoId = tbVideoId,sceneCode = sceneCode,sceneId = sceneId,showId = showId)
    }


    /**
     * @param sceneCode 场景code
     */
    @JvmOverloads
    fun requestData(videoId: String? = null, tbVideoId: String? = null, sceneCode: Int = 8, sceneId: Long? = null, showId: String? = null) {
        this.videoId = videoId
        this.sceneCode = sceneCode
        this.sceneId = sceneId
        this.tbVideoId = tbVideoId
        this.showId = showId
        videoRequest.cityCode = regionService.userRegion.cityCode
        videoRequest.pageIndex = pageIndex
        videoRequest.sceneCode = sceneCode
        // sceneId is sent only when positive; zero, a negative value or null leaves the request's
        // previous value in place.
        sceneId?.takeIf { it > 0 }?.run { videoRequest.sceneId = this }
        // Only the first non-null id is set, in the order videoId, tbVideoId, showId; each run
        // returns Unit, which ends the chain. With none present, the scene code falls back to 8 in
        // both the stored state and the request.
        videoId?.run { videoRequest.videoId = this } ?: tbVideoId?.run { videoRequest.tbVideoId = this } ?: showId?.run { videoRequest.showId = this } ?: run {
            //无视频id时使用默认场景code
            this@GetLuckLookVideoPresenter.sceneCode = 8
            videoRequest.sceneCode = 8
        }
        RequestDispatcher.bindLifecycle(videoRequest, viewModel)
                .doOnKTStart {
                    loading = true
                    view?.showLoadingView(true)
                }
                .doOnKTSuccess {
                    loading = false
                    if (it != null) {
                        if (it.relatedVideos.isNullOrEmpty()) {
                            view?.showEmpty()
                        } else {
                            // Advanced before the follow-up below, so a one-item page fetches the
                            // next page at once; loading was already cleared, so requestNextPage's
                            // guard lets it through.
                            pageIndex++
                            if (it.relatedVideos.size==1){
                                requestNextPage()
                            }
                            // The last video's id is saved to VideoColdStartManager with the flag
                            // true.
                            it.relatedVideos?.last()?.apply {
                                VideoColdStartManager.instance.saveVideoId(id, true)
                            }
                            view?.showContentView(false, it)
                        }
                    }
                }
                .doOnKTFail {
                    loading = false
                    // resultCode is passed for both code arguments.
                    view?.showError(true, it.resultCode, it.resultCode, it.errorMessage)
                }
    }

}
