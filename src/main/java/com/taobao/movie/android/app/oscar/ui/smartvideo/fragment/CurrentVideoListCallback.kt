/*
 * Takes a loaded category video list and an optional title, stores the list on the view model,
 * posts its first video as current, toasts the category title and ends the pull-to-refresh
 * spinner.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment

import com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist.VideoCategoryListViewModel
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo

import kotlin.jvm.functions.Function2

import unnamed.ToastHelper2

/**
 * Applies a freshly loaded category video list and stops the refresh indicator.
 */
class CurrentVideoListCallback(
    private val model: VideoCategoryListViewModel,
    private val fragment: VideoListVerticalFragment
) : Function2<List<SmartVideoMo>, String?, Unit> {

    override fun invoke(videoList: List<SmartVideoMo>, title: String?) {
        model.currentVideoList = videoList
        // The list must be non-empty, because first() throws on an empty list.
        model.currentVideoLiveData.postValue(videoList.first())

        title?.let {
            ToastHelper2.showToast(0, "切换至${it}分类", false)
        }

        fragment.refreshLayout.isRefreshing = false
    }
}
