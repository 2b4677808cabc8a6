package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.home.R
import com.alibaba.pictures.dolores.business.FailAction
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo

import unnamed.ToastHelper

/**
 * Failure callback for a want-to-see change, made for FavorChangeRunnable or FavorRunnable: hides
 * the progress dialog and shows a generic error toast.
 */
class FavorFailureAction private constructor(
    private val fragment: BaseFragment,
    private val outer: FavorChangeRunnable?,
    private val favorRunnable: FavorRunnable?
) :
    FailAction<ShowResultIndexMo> {

    constructor(fragment: BaseFragment, outer: FavorChangeRunnable) : this(fragment, outer, null)

    constructor(fragment: BaseFragment, favorRunnable: FavorRunnable) : this(fragment, null, favorRunnable)

    /**
     * Any failure, even a null response, shows the same generic error toast. When the view has no
     * resources, no toast is shown.
     */
    override fun onFail(e: DoloresResponse<ShowResultIndexMo>?) {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17039")) {
            change!!.`ipc$dispatch`("17039", arrayOf(this, e))
            return
        }
        // Dismissed before the toast so the dialog closes even when no message can be shown.
        fragment.baseActivity.dismissProgressDialog()
        val resources = if (favorRunnable != null) favorRunnable.itemListener.holder.resources
        else outer!!.outer.view.resources
        resources
            ?.getString(R.string.error_system_failure)
            ?.apply {
                ToastHelper.showToast(this)
            }
    }

    companion object {
        var ipChange: IpChange? = null
    }
}
