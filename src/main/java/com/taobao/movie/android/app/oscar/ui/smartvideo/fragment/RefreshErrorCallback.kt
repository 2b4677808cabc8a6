/*
 * When a refresh fails, this callback first stops the fragment's refresh spinner and then shows
 * the given message as a toast.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function1

import unnamed.ToastHelper2

class RefreshErrorCallback(private val fragment: VideoListVerticalFragment) : Function1<String,Unit> {

    override fun invoke(msg: String) {
        fragment.refreshLayout.isRefreshing = false
        ToastHelper2.showToast(0, msg, false)
    }
}
