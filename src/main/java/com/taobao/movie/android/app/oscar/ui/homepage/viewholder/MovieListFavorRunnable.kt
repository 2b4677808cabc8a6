/*
 * Handles a tap on a list item's want-to-see button. It asks the holder's view model to toggle the
 * show's favor status behind a progress dialog, then logs a "WantToSeeClick" tracking event.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.integration.oscar.model.ShowMo
import unnamed.UtTracker
import unnamed.ShowWantHelper

class MovieListFavorRunnable(
    val listener: MovieListClickListener2, val data: ShowMo, val position: Int
) : Runnable{
    override fun run() {
        val movieListHolder = listener.holder
        val vm = movieListHolder.changeFavorViewModel
        // The favor change runs only when the holder has a view model and its lifecycle owner is a
        // BaseFragment, since the dialog needs that fragment's activity.
        if (vm != null && movieListHolder.lifecycleOwner is BaseFragment) {
            val baseFragment = movieListHolder.lifecycleOwner as BaseFragment
            baseFragment.baseActivity.showProgressDialog("")
            // Sends the show's current status so the view model can toggle it; both result actions
            // get this runnable.
            vm.changeFavor(data.id, data.userShowStatus)
                .doOnSuccess(FavorSuccessAction2(vm, baseFragment, this))
                .doOnFailure(FavorFailureAction(baseFragment, this))
        }
        // Logged even when the favor request was skipped; position 3 gives control name
        // "comingsoon.dbutton_3".
        UtTracker.getInstance().newBuilder().eventName("WantToSeeClick")
            .controlName("comingsoon." + "dbutton_" + position)
            .addParam("position", "soonshow")
            .addParam("show_id", data.id)
            .addParam("status", ShowWantHelper.getWantStatus(data))
            .commit()
    }
}
