/*
 * Stores a loaded category's videos in the view model, publishes the first video, toasts the
 * category title if one is given, and stops the fragment's refresh spinner.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment

import com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist.VideoCategoryListViewModel
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.appinfo.util.ToastUtil

import kotlin.jvm.functions.Function2

class VideoCategoryListCallback(private val viewModel: VideoCategoryListViewModel, private val fragment: VideoListVerticalFragment) : Function2<List<SmartVideoMo>, String?, Unit> {

    override fun invoke(videoList: List<SmartVideoMo>, title: String?) {
        viewModel.currentVideoList = videoList
        // first() throws on an empty list, so callers must pass at least one video.
        viewModel.currentVideoLiveData.postValue(videoList.first())

        title?.let {
            ToastUtil.g(0, "切换至" + it + "分类", false)
        }
        fragment.refreshLayout.isRefreshing = false
    }
}
