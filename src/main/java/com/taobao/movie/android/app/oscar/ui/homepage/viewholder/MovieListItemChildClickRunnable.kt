/*
 * Handles a tap on a list item's want-to-see control: it reads the ShowMo at the stored position,
 * has the holder's favor view model change that show's status behind a progress dialog, and sends
 * an immediate click event.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.ut.ClickBuilder

import unnamed.ShowWantHelper

/**
 * 点击想看
 */
internal class MovieListItemChildClickRunnable(private val clickListener:MovieListClickListener,private val position: Int) : Runnable {
    override fun run() {
        val holder = clickListener.holder
        val data = holder.listAdapter.getItemData(position).data as ShowMo
        // 变更Favor
        holder.changeFavorViewModel?.run {
            val activity = holder.lifecycleOwner
            // Only a BaseFragment owner starts the change, because the dialog needs its activity;
            // the click event is still sent otherwise.
            if (activity is BaseFragment) {
                activity.baseActivity.showProgressDialog("")
                changeFavor(data.id, data.userShowStatus).doOnSuccess(ChangeFavorSuccessAction(this, activity, this@MovieListItemChildClickRunnable, data))
                        .doOnFailure(ChangeFavorFailureAction(activity, this@MovieListItemChildClickRunnable, data))
            }
        }
        ClickBuilder().apply {
            setControlName(if (holder.currentTabIndex == 0) "NewComingSoonMovieWantToSeeClick" else "WantToSeeRankWantToSeeClick")
            setSpm("${holder.getSpmCByTab()}.dwanttosee_$position")
            setImmediate(true)
            // Index is one-based, so position 0 is reported as "1".
            addArg { "index" to "${position + 1}"}
            addArg { "show_id" to data.id }
            addArg { "status" to ShowWantHelper.getWantStatus(data)}
            send()
        }
    }
}
