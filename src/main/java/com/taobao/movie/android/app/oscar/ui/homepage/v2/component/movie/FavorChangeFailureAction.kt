/*
 * Failure callback for the favor-change request that FavorChangeRunnable starts; it ignores the
 * response and shows a generic system-failure toast.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie

import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import com.alibaba.pictures.dolores.business.FailAction
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.utils.ResourceUtil
import unnamed.ToastHelper

class FavorChangeFailureAction(private val activity: BaseActivity) : FailAction<ShowResultIndexMo> {
    override fun onFail(e: DoloresResponse<ShowResultIndexMo>?) {
        // Closes the progress dialog the runnable showed before sending the request.
        activity.dismissProgressDialog()
        ToastHelper.show(ResourceUtil.getString(R.string.error_system_failure))
    }
}
