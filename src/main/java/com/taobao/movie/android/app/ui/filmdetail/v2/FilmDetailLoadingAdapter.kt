/*
 * Loading view adapter that shows a fixed system-failure toast on the failure-with-data callback,
 * ignoring the message passed in.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import com.taobao.movie.android.home.R
import unnamed.ResourceUtils
import unnamed.ToastHelper2
import com.youku.arch.v3.loader.LoadingViewAdapter

class FilmDetailLoadingAdapter : LoadingViewAdapter() {

    override fun onFailureWithData(message: String?) {
        ToastHelper2.showToast(
            0,
            ResourceUtils.getString(R.string.error_system_failure),
            false
        )
    }
}
