/*
 * Toggles want-to-see for one show and sends a WantToSeeClick event for it. ItemClickListener
 * wraps it in LoginHelper.runWithLogin, so the toggle is meant to run after login. The holder's
 * favor view model gets the show id and its current status. A progress dialog opens first, and the
 * success and failure actions receive this runnable to finish the flow.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.integration.oscar.model.ShowMo
import unnamed.UtTracker
import unnamed.ShowWantHelper

class FavorRunnable(
    val itemListener: ItemClickListener,
    val data: ShowMo,
    private val position: Int
) : Runnable {

    override fun run() {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17187")) {
            change!!.`ipc$dispatch`("17187", arrayOf(this))
            return
        }

        val viewModel = itemListener.holder.changeFavorViewModel
        // Without a view model, or when the lifecycle owner is not a BaseFragment, the toggle and
        // dialog are skipped, but the tracking below still runs.
        if (viewModel != null && itemListener.holder.getLifecycleOwner() is BaseFragment) {
            val fragment = itemListener.holder.getLifecycleOwner() as BaseFragment
            fragment.baseActivity.showProgressDialog("")

            viewModel.changeFavor(
                data.id,
                data.getUserShowStatus()
            )
                .doOnSuccess(FavorSuccessAction(viewModel, fragment, this))
                .doOnFail(FavorFailureAction(fragment, this))
        }

        UtTracker.getInstance().newClickEvent().eventName("WantToSeeClick")// 普通控件点击
            .controlName("comingsoon.dbutton_$position")// 空间名称必填，用于标识控件位置。越详细越好
            .param("position", "soonshow")// 业务扩展参数
            .param("show_id", data.id)// 业务扩展参数
            .param(
                "status", ShowWantHelper.getWantStatus(
                    data
                )
            )
            .send() // 返回埋点
    }

    companion object {
        var ipChange: IpChange? = null
    }
}
