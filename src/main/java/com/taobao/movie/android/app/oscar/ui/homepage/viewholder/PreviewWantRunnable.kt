/*
 * Handles a want-to-see click on a preview video. When the holder has a favor view model and its
 * lifecycle owner is a BaseFragment, it shows a progress dialog and requests a favor change,
 * passing itself to the success and failure actions. The tracking event after that is committed in
 * every case.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.commonui.component.BaseFragment
import unnamed.UtTracker
import unnamed.ShowWantHelper

class PreviewWantRunnable(
    private val context: PreviewVideoClickContext
) : Runnable {

    /**
     * context.position must be a valid index into adapter.videos, because the tracking code
     * indexes that list directly and would throw otherwise.
     */
    override fun run() {
        val viewModel = context.adapter.holder.changeFavorViewModel
        // The type check guards the cast on the next line; without a view model or a fragment
        // owner, no dialog is shown and no request is made.
        if (viewModel != null && context.adapter.holder.lifecycleOwner is BaseFragment) {
            val fragment = context.adapter.holder.lifecycleOwner as BaseFragment
            val absActivity = fragment.baseActivity
            absActivity.showProgressDialog("")
            val showId = context.showData.id
            val doLike = context.showData.getUserShowStatus()
            viewModel.changeFavor(showId, doLike)
                .doOnSuccess(FavorChangeSuccessAction(viewModel, fragment, this))
                .doOnFailure(FavorChangeFailureAction(fragment, this))
        }
        // report the want-to-see click, whether or not the favor change was sent
        UtTracker.getInstance()
            .newEvent()
            .setEventId("NewAndHotTrailerWantToSeeClick")
            .setControlName("NewAndHotTrailer.dwantosee_${context.position}")
            .addArg("index", (context.position + 1).toString())
            .addArg("show_id", context.showData.id)
            .addArg("video_id", context.adapter.videos[context.position].id)
            .addArg("is_want", ShowWantHelper.isWant(context.showData))
            .commit()
    }

}
