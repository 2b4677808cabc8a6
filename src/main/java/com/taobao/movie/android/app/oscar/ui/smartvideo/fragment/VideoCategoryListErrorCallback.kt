/*
 * When a category list fails to load, stops the fragment's refresh spinner and shows the given
 * message as a toast.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment

import com.taobao.movie.appinfo.util.ToastUtil

import kotlin.jvm.functions.Function1

class VideoCategoryListErrorCallback(private val fragment: VideoListVerticalFragment) : Function1<String, Unit> {
    override fun invoke(message: String) {
        fragment.refreshLayout.isRefreshing = false
        ToastUtil.g(0, message, false)
    }
}
