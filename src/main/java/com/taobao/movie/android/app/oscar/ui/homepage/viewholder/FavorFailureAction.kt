package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.home.R
import com.taobao.movie.android.net.mtop.AsyncResult
import com.taobao.movie.android.net.mtop.rx.ApiException

import unnamed.ToastHelper

class FavorFailureAction(
    private val fragment: BaseFragment,
    private val outer:FavorChangeRunnable
) :
    AsyncResult.FailureAction {
    /**
     * Closes the progress dialog from FavorChangeRunnable. Any failure, even a null exception,
     * shows the same generic error toast.
     */
    override fun onAction(e: ApiException?) {
        fragment.baseActivity.dismissProgressDialog()
        outer.outer.view.resources
            ?.getString(R.string.error_system_failure)
            ?.apply {
                ToastHelper.showToast(this)
            }
    }
}
