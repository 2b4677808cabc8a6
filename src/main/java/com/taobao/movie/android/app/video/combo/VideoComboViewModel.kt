/*
 * Loads pages of CMS layers for a video combo feed and hands the results or an error message to
 * callbacks. refresh cancels any running request and loads the first page. loadMore starts a
 * request only when none is active. The shared job field tracks the in-flight coroutine.
 */
package com.taobao.movie.android.app.video.combo

import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.dolores.expection.DoloresResponseException
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.cms.model.CMSLayer
import com.taobao.movie.android.cms.request.CMSRequest
import com.taobao.movie.android.commonutil.kotlin.flowRequest
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.common.service.RegionExtService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import unnamed.BooleanUtil
import unnamed.ResourceUtils
import unnamed.ServiceLocator

class VideoComboViewModel : BaseViewModel() {

    private var job: Job? = null

    /**
     * The non-null assertion makes construction throw if no RegionExtService is registered.
     */
    val regionExtService: RegionExtService<*> =
        ServiceLocator.getService<RegionExtService<*>>(RegionExtService::class.java.name)!!

    /**
     * Starts at 0, so comboId is sent as 0 unless a caller sets another value or null.
     */
    var videoComboId: Long? = 0L

    private fun cancelLast() {
        if (job != null && job?.isActive == true) {
            job?.cancel()
        }
    }

    private fun getVideoList(
        lastVideoId: Long?,
        onSuccess: (ArrayList<CMSLayer>) -> Unit,
        onFailed: (String) -> Unit
    ) {
        job = viewModelScope.launch {
            // The launched coroutine's Job is captured so that onCompletion can check whether this
            // request is still the one stored in job.
            val current = coroutineContext[Job]
            val request = CMSRequest()
            request.patternName = "kuaikan_combo_home"
            request.patternVersion = "1.0"

            val extra = JSONObject()
            extra["comboAlipayCityId"] = regionExtService.getUserRegion().cityCode
            extra["platform"] = "4"
            extra["version"] = "1.0"

            // comboId is left out of the arguments only when videoComboId is null.
            videoComboId?.let {
                extra["comboId"] = videoComboId
            }

            // refresh passes null, so lastFeedId is omitted and the first page is requested.
            lastVideoId?.let {
                extra["lastFeedId"] = it
            }

            request.args = extra.toJSONString()

            flowRequest(request)
                .catch {
                    if (it is DoloresResponseException) {
                        onFailed.invoke(it.bizReturnMessage)
                    } else {
                        onFailed.invoke(ResourceUtils.getString(R.string.busy_and_tired))
                    }
                }
                .onCompletion {
                    // A request that was cancelled by refresh finishes after job has been
                    // reassigned, so this identity check stops it from clearing the newer
                    // request's job.
                    if (job === current) {
                        job = null
                    }
                }
                .collect {
                    onSuccess(it.layers)
                }
        }
    }

    fun loadMore(
        lastVideoId: Long?,
        onSuccess: (ArrayList<CMSLayer>) -> Unit,
        onFailed: (String) -> Unit
    ) {
        // Only start a new page request when no request is still running
        if (job == null || !BooleanUtil.isTrue(job?.isActive)) {
            getVideoList(
                lastVideoId,
                onSuccess,
                onFailed
            )
        }
    }

    fun refresh(
        onSuccess: (ArrayList<CMSLayer>) -> Unit,
        onFailed: (String) -> Unit
    ) {
        // Cancelling first stops an older page from delivering results after the refreshed list.
        cancelLast()
        getVideoList(
            null,
            onSuccess,
            onFailed
        )
    }
}
