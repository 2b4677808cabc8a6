package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.home.R
import com.taobao.movie.android.net.mtop.AsyncResult
import com.taobao.movie.android.net.mtop.rx.ApiException
import unnamed.ToastHelper

/**
 * Failure callback for a want-to-see change: hides the progress dialog and shows a generic error
 * toast.
 */
class FavorFailureAction(
    private val fragment: BaseFragment,
    private val favorRunnable: FavorRunnable
) : AsyncResult.FailureAction {


    override fun onAction(e: ApiException) {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17039")) {
            change!!.`ipc$dispatch`("17039", arrayOf(this, e))
            return
        }

        // Dismissed before the toast so the dialog closes even when no message can be shown.
        fragment.baseActivity.dismissProgressDialog()
        // When the holder has no resources, the action returns and no toast is shown.
        ToastHelper.showToast(
            favorRunnable.itemListener.holder.getResources()?.getString(R.string.error_system_failure)
                ?: return
        )
    }

    companion object {
        var ipChange: IpChange? = null
    }

}
